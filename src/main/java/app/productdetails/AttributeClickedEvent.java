/*
 * Click event for a product attribute, carrying its id and name; equality, hash and text form all
 * derive from those two strings.
 */
package app.productdetails;

import app.navigation3.LogMessages;

public final class AttributeClickedEvent extends ProductDetailsClickEvent {
    public final String attributeId;
    public final String attributeName;

    public AttributeClickedEvent(String attributeId, String attributeName) {
        this.attributeId = attributeId;
        this.attributeName = attributeName;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        // Both strings must be non-null, since equals and hashCode call methods on them.
        return this == other || (other instanceof AttributeClickedEvent && this.attributeId.equals(((AttributeClickedEvent) other).attributeId) && this.attributeName.equals(((AttributeClickedEvent) other).attributeName));
    }

    @Override
    public int hashCode() {
        // Name hash plus 31 times id hash; for example, an id hash of 1 and a name hash of 2 give
        // 33.
        return this.attributeName.hashCode() + this.attributeId.hashCode() * 31;
    }

    @Override
    public java.lang.String toString() {
        return LogMessages.concat5("AttributeClicked(id=", this.attributeId, ", name=", this.attributeName, ")");
    }
}
