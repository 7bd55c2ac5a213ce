/*
 * Menu item type for a row ending in plain text; equality and hashing use only that resource text.
 */
package app.ui.models;

import app.state4.ResourceText;

import menu.MenuItemType;

/**
 * 普通文本
 */
public final class TextItem extends MenuItemType {

    public final ResourceText text;

    public TextItem(ResourceText text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TextItem) || !this.text.equals(((TextItem) other).text)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the text's resource id, so two items with the same text give the same hash.
        return Integer.hashCode(this.text.getResId());
    }

    @Override
    public String toString() {
        // Printed as String(...), not TextItem(...).
        return "String(text=" + this.text + ")";
    }
}
