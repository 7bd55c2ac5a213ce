package com.quarovex.valueobject;

/** An item of OrderItemsStore; no file reads a member of it or shows its fields. */
public class OrderItemStore {
}
