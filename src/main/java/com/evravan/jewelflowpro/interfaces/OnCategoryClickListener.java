/*
 * Callback for a chosen category, given with its sibling list and its name.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;

public interface OnCategoryClickListener {
    void OnCategoryClick(Category category, ArrayList<Category> mydata, String catName);
}
