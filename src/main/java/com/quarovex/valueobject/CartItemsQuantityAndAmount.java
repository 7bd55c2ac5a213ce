/*
 * Immutable holder of four totals, all set once in the constructor. There are no setters, so a new
 * instance is needed whenever any total changes.
 */
package com.quarovex.valueobject;

public class CartItemsQuantityAndAmount {
    /**
     * Kept separately from quantity. Neither value is derived from the other here.
     */
    private final int skuQuantity;
    private final int quantity;
    private final double amount;
    private final double bonuses;

    public CartItemsQuantityAndAmount(int skuQuantity, int quantity, double amount, double bonuses) {
        this.skuQuantity = skuQuantity;
        this.quantity = quantity;
        this.amount = amount;
        this.bonuses = bonuses;
    }

    public int getSkuQuantity() {
        return skuQuantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getAmount() {
        return amount;
    }

    public double getBonuses() {
        return bonuses;
    }
}
