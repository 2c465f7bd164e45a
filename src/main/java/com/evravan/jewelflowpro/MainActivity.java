/*
 * Reads the bundled app_data.json once at creation, keeps the whole object and a text copy of its
 * settings in SingletonClass, and parses its categories into a tree. It then shows the same top
 * level twice. A SubCatFragment in sideBar mode goes in the side container and one in home_screen
 * mode goes in the home container, both titled Categories. The singleton is filled before the
 * transaction is committed, so whatever the fragments later read from it is already in place.
 */
package com.evravan.jewelflowpro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.fragment.SubCatFragment;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;

/**
 * The launcher: loads app_data.json and shows the top-level categories in the side menu and on the
 * home screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<Category> categories;
        try (InputStream in = getAssets().open("app_data.json")) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one string.
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            SingletonClass.getinstance().appData = data;
            JSONObject settings = data.getJSONObject("settings");
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each value is stored as text, and a later launch puts every key again,
                // overwriting any earlier value for the same key.
                SingletonClass.getinstance().settings.put(key, settings.getString(key));
            }
            categories = Category.listOf(data.getJSONArray("categories"));
        } catch (IOException | JSONException e) {
            // A missing or malformed asset makes the launch fail here instead of showing an empty
            // menu.
            throw new IllegalStateException(e);
        }
        // On re-creation the fragment manager restores the earlier fragments, so adding new ones
        // is skipped.
        if (savedInstanceState == null) {
            // Each screen gets its own list: SubCatFragment may drop the leading "All" from it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainListFrame, topLevel(categories, "sideBar"))
                    .replace(R.id.subcatFragmentContiner, topLevel(new ArrayList<>(categories), "home_screen"))
                    .commit();
        }
    }

    /**
     * The list travels as parcelable arguments, so each Category goes through its Parcel methods
     * whenever the fragment's state is saved and restored.
     */
    private static SubCatFragment topLevel(ArrayList<Category> categories, String mode) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("subcat", categories);
        args.putString("selectedCatName", "Categories");
        args.putString("mode", mode);
        SubCatFragment fragment = new SubCatFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
