/*
 * Maps a category JSON object, with its subcategories, into a tree of Category objects, and
 * flattens that tree into a Parcel and back. listOf drives the recursion for JSON, and
 * createTypedArrayList with CREATOR drives it for Parcels, so the depth of nesting follows the
 * data.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One node of the category tree; it travels in a SubCatFragment's arguments.
 */
public class Category implements Parcelable {
    public String id;
    public String cat_name;
    public String short_code;
    public int count;
    public String image_type;
    public String default_sort;
    public String show_subcat;
    public String cat_story_img;
    public ArrayList<Category> subcategories;

    /**
     * The opt getters do not throw on missing keys: absent strings become empty and count becomes
     * 0.
     */
    public Category(JSONObject json) {
        id = json.optString("id");
        cat_name = json.optString("cat_name");
        short_code = json.optString("short_code");
        count = json.optInt("count");
        image_type = json.optString("image_type");
        default_sort = json.optString("default_sort");
        show_subcat = json.optString("show_subcat");
        cat_story_img = json.optString("cat_story_img");
        // Recurses through listOf, whose null check in the loop condition turns a missing array
        // into an empty list, so leaves get an empty list from JSON.
        subcategories = listOf(json.optJSONArray("subcategories"));
    }

    public static ArrayList<Category> listOf(JSONArray array) {
        ArrayList<Category> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new Category(array.optJSONObject(i)));
        }
        return list;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, so a new field has to go
     * into both at the same place.
     */
    protected Category(Parcel in) {
        id = in.readString();
        cat_name = in.readString();
        short_code = in.readString();
        count = in.readInt();
        image_type = in.readString();
        default_sort = in.readString();
        show_subcat = in.readString();
        cat_story_img = in.readString();
        subcategories = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cat_name);
        dest.writeString(short_code);
        dest.writeInt(count);
        dest.writeString(image_type);
        dest.writeString(default_sort);
        dest.writeString(show_subcat);
        dest.writeString(cat_story_img);
        // Each child is written in full, so a parcelled top-level category carries its whole
        // subtree, for example Rings with Gold Rings and Diamond Rings.
        dest.writeTypedList(subcategories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
