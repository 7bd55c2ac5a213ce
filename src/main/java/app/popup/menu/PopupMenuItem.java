/*
 * Popup menu entry pairing a title resource, an address action and an icon resource, with value
 * equality over all three fields. hashCode uses the title's resource id rather than the title
 * object.
 */
package app.popup.menu;

import app.state4.ResourceText;

import app.addresses.selection.AddressEvent;

public final class PopupMenuItem {
    public final AddressEvent action;
    public final Integer iconRes;
    public final ResourceText title;

    public PopupMenuItem(ResourceText text, AddressEvent event, Integer iconRes2) {
        this.title = text;
        this.action = event;
        this.iconRes = iconRes2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupMenuItem)) {
            return false;
        }
        PopupMenuItem popupMenuItem = (PopupMenuItem) obj;
        if (!this.title.equals(popupMenuItem.title) || !this.action.equals(popupMenuItem.action) || !this.iconRes.equals(popupMenuItem.iconRes)) {
            return false;
        }
        return true;
    }

    /**
     * Computes (resId * 31 + action hash) * 31 + icon hash; for resId 1, action hash 2 and icon
     * hash 3 this gives 1054.
     */
    public final int hashCode() {
        return this.iconRes.hashCode() + ((this.action.hashCode() + (Integer.hashCode(this.title.getResId()) * 31)) * 31);
    }

    public final String toString() {
        return "PopupMenuItem(title=" + this.title + ", action=" + this.action + ", iconRes=" + this.iconRes + ")";
    }
}
