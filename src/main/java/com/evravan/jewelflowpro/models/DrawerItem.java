/*
 * Immutable row data: a label and the count shown beside it in the category lists.
 */
package com.evravan.jewelflowpro.models;

public class DrawerItem {
    private final String itemName;
    private final int count;

    public DrawerItem(String itemName, int count) {
        this.itemName = itemName;
        this.count = count;
    }

    public String getItemName() {
        return itemName;
    }

    public int getCount() {
        return count;
    }
}
