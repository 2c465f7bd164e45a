/*
 * Turns a category list into DrawerItem tiles with the home_category_tile layout. It maps each
 * tapped position back to the Category at that index and reports it together with the full list
 * and its name. Positions line up because tilesOf keeps the list's order one to one.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnDrawerCategoryItemClickListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;

/** Home screen tiles of a category level, each with its name and count; a tap reports its category. */
public class HomeScreenCategoryTabAdapter extends DrawerCategoryAdapter {
    public HomeScreenCategoryTabAdapter(Context context, int spanCount, final ArrayList<Category> categories, String style, final OnCategoryClickListener listener) {
        super(R.layout.home_category_tile, tilesOf(categories), style, false, new OnDrawerCategoryItemClickListener() {
            @Override
            public void onDrawerCategoryItemClicked(int position) {
                // The position indexes tiles and categories alike, so tapping the second tile
                // reports categories.get(1) and its cat_name.
                listener.OnCategoryClick(categories.get(position), categories, categories.get(position).cat_name);
            }
        });
    }

    private static ArrayList<DrawerItem> tilesOf(ArrayList<Category> categories) {
        ArrayList<DrawerItem> tiles = new ArrayList<>();
        for (Category category : categories) {
            tiles.add(new DrawerItem(category.cat_name, category.count));
        }
        return tiles;
    }
}
