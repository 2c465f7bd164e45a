/*
 * Checks the category menus of MainActivity as text under Robolectric. launch applies setting
 * overrides; level and list idle the main looper and find a container's fragment view and list;
 * screen reads the title and visible rows; tap clicks a row and returns any started intent. The
 * tests cover both containers, label and column settings, drill-down, the back arrow and leaf
 * intents.
 */
package com.evravan.jewelflowpro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CategoryBrowsingTest {
    static final int SIDE = R.id.mainListFrame;
    static final int HOME = R.id.subcatFragmentContiner;

    /** Starts the launcher; settings given as name, value pairs replace those of app_data.json. */
    static MainActivity launch(String... settings) {
        // create() alone runs onCreate, which loads the file's settings; the overrides go in after
        // that but before start brings the fragments up, so they win. Values are read as name,
        // value pairs, so an odd count throws.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        for (int i = 0; i < settings.length; i += 2) {
            SingletonClass.getinstance().settings.put(settings[i], settings[i + 1]);
        }
        return controller.start().resume().visible().get();
    }

    static View level(MainActivity activity, int container) {
        // Runs queued main-looper work so pending fragment transactions finish before the view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(container).getView();
    }

    static RecyclerView list(MainActivity activity, int container) {
        return level(activity, container).findViewById(R.id.rv_cat_list);
    }

    /** The title, then each row's or tile's name and count. */
    static String screen(MainActivity activity, int container) {
        // Only attached children are read, so rows scrolled off screen are left out.
        StringBuilder text = new StringBuilder(((TextView) level(activity, container).findViewById(R.id.toolbar_title)).getText());
        RecyclerView list = list(activity, container);
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(", ").append(((TextView) list.getChildAt(i).findViewById(R.id.tvItemName)).getText())
                    .append(' ').append(((TextView) list.getChildAt(i).findViewById(R.id.tvItemCount)).getText());
        }
        return text.toString();
    }

    static int columns(MainActivity activity) {
        return ((GridLayoutManager) list(activity, HOME).getLayoutManager()).getSpanCount();
    }

    /** Taps the row or tile at position; gives the intent it started, or null. */
    static Intent tap(MainActivity activity, int container, int position) {
        list(activity, container).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the next started intent, giving null when the tap started nothing, as on
        // drill-down.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sideMenuShowsTheTopLevel() {
        // Side rows keep their short codes and lead with All, whose 120 is 45 + 50 + 25.
        assertEquals("CATEGORIES, All 120, Rings (RG) 45, Necklaces (NK) 50, Earrings (ER) 25", screen(launch(), SIDE));
    }

    @Test
    public void homeScreenShowsTilesInTwoColumns() {
        MainActivity activity = launch();
        assertEquals("CATEGORIES, Rings 45, Necklaces 50, Earrings 25", screen(activity, HOME));
        assertEquals(2, columns(activity));
    }

    @Test
    public void categoryWithSubcategoriesDrillsDown() {
        MainActivity activity = launch();
        // Position 1 is Rings because All takes 0; inside Rings, 0 is Gold Rings(22K), which opens
        // a level of its own.
        tap(activity, SIDE, 1);
        tap(activity, SIDE, 0);
        assertEquals("GOLD RINGS(22K) (GR), Bands (BD) 18, Solitaires 12", screen(activity, SIDE));
        // The home screen has no All, so its tile 0 is Rings.
        tap(activity, HOME, 0);
        assertEquals("RINGS (RG), Gold Rings(22K) 30, Diamond Rings 15", screen(activity, HOME));
    }

    @Test
    public void leafOpensItsProducts() {
        MainActivity activity = launch();
        // Position 3 is Earrings, which starts ProductViewActivity with its id, name and filter
        // mode; All at 0 starts one in all_filter mode.
        Intent intent = tap(activity, SIDE, 3);
        assertEquals(ProductViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("cat_id"));
        assertEquals("filter", intent.getStringExtra("mode"));
        assertEquals("Earrings (ER)", intent.getStringExtra("cat_name"));
        assertEquals("all_filter", tap(activity, SIDE, 0).getStringExtra("mode"));
    }

    @Test
    public void backArrowReturnsToTheParentLevel() {
        MainActivity activity = launch();
        tap(activity, SIDE, 1);
        level(activity, SIDE).findViewById(R.id.ic_LeftNavBack).performClick();
        assertEquals("CATEGORIES", screen(activity, SIDE).split(",")[0]);
    }

    @Test
    public void labelSettings() {
        // Short codes off, no All in the side menu, All on the home screen. Rings moves to side
        // position 0, so two taps at 0 reach Gold Rings, whose title and cat_name lose the short
        // code too.
        MainActivity activity = launch("show_short_code_in_category", "no", "all_category_button", "No",
                "show_all_on_subcategory_imagebutton", "Yes");
        assertEquals("CATEGORIES, Rings 45, Necklaces 50, Earrings 25", screen(activity, SIDE));
        assertEquals("CATEGORIES, All 120, Rings 45, Necklaces 50, Earrings 25", screen(activity, HOME));
        tap(activity, SIDE, 0);
        tap(activity, SIDE, 0);
        assertEquals("GOLD RINGS, Bands 18, Solitaires 12", screen(activity, SIDE));
        assertEquals("Bands", tap(activity, SIDE, 0).getStringExtra("cat_name"));
    }

    @Test
    public void homeScreenColumnsFollowTheStyles() {
        // Home columns follow homescreen_category_display_style, and home rows follow
        // subcategory_view_style, where list makes them match the side menu.
        assertEquals(1, columns(launch("homescreen_category_display_style", "list")));
        assertEquals("CATEGORIES, All 120, Rings (RG) 45, Necklaces (NK) 50, Earrings (ER) 25",
                screen(launch("subcategory_view_style", "list"), HOME));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void largeLandscapeScreenHasThreeColumns() {
        // On an extra large landscape screen the list style gives three columns, not one.
        assertEquals(3, columns(launch("homescreen_category_display_style", "list")));
    }

    @Test
    public void showSubcatChoosesDrillDownOrProducts() {
        assertEquals("2", tap(launch(), SIDE, 2).getStringExtra("cat_id"));
        // By default Necklaces at side position 2 opens products; with use_show_subCat_in_menu at
        // No the side drills down and starts nothing, while home tile 1 still opens them.
        MainActivity activity = launch("use_show_subCat_in_menu", "No");
        assertNull(tap(activity, SIDE, 2));
        assertEquals("NECKLACES (NK), Chains (CH) 32, Chokers (CK) 18", screen(activity, SIDE));
        assertEquals("2", tap(activity, HOME, 1).getStringExtra("cat_id"));
    }
}
