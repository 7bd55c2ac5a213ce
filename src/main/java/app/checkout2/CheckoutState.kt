/*
 * Mutable view state for a checkout screen, whose equality and hash cover six fields: header data,
 * content items, collection ids, the message and authorization flags, and the shipping method. The
 * two flags below are left out of equals, hashCode and toString, so a state that differs only in
 * them still equals the previous one.
 */
package app.checkout2

import app.catalog.model.ItemProfitable
import app.sheet.ViewState
import shipping.presentation.ShippingMethodPresentation

class  CheckoutState : ViewState() {
    var headerData : HomeHeaderPresentationModel? = null
    var content : List<ItemProfitable> = emptyList()
    var collectionIds : List<String?> = emptyList()
    var hasNewMessage : Boolean = false
    var isAuthorized : Boolean = false
    var shippingMethod : ShippingMethodPresentation? = null

    /** Read by HomeFragment: until it is true, each state sends InitializeOnboarding. Not part of equals. */
    var isShowedOnboarding : Boolean = false

    /** Read by HomeFragment: shows the ethno mark on the chat button. Not part of equals. */
    var showOnMainScreenEthno : Boolean = false

    /**
     * Checks the six fields in declaration order and returns false at the first mismatch; the
     * lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        } else if(other !is CheckoutState) {
            return false
        } else if(this.headerData != other.headerData) {
            return false
        } else if(this.content != other.content) {
            return false
        } else if(this.collectionIds != other.collectionIds) {
            return false
        } else if(this.hasNewMessage != other.hasNewMessage) {
            return false
        } else if(this.isAuthorized != other.isAuthorized) {
            return false
        } else if(this.shippingMethod != other.shippingMethod) {
            return false
        }
        return true
    }

    /**
     * Folds the same six fields with the usual 31 multiplier, a null header or shipping method
     * counting as 0, so equal states hash alike.
     */
    override fun hashCode(): Int = (((((this.headerData?.hashCode() ?: 0) * 31 + this.content.hashCode()) * 31 + this.collectionIds.hashCode()) * 31 + this.hasNewMessage.hashCode()) * 31 + this.isAuthorized.hashCode()) * 31 + (this.shippingMethod?.hashCode() ?: 0)

    /**
     * Prints the label State and leaves out the two flags.
     */
    override fun toString(): String = "State(headerData=${this.headerData}, content=${this.content}, collectionIds=${this.collectionIds}, hasNewMessage=${this.hasNewMessage}, isAuthorized=${this.isAuthorized}, shippingMethod=${this.shippingMethod})"
}
