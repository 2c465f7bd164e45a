/*
 * Callback for a tapped row, given the row's adapter position.
 */
package com.evravan.jewelflowpro.interfaces;

public interface OnDrawerCategoryItemClickListener {
    void onDrawerCategoryItemClicked(int position);
}
