package com.evravan.jewelflowpro.models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A custom catalogue entry (size, purity, ...): its values and the one chosen. */
public class CustomCatalogue {
    public String name;
    public ArrayList<String> catalgueList = new ArrayList<>();
    /**
     * Null until a value is chosen.
     */
    public String selectedCustomCatalgueValue;

    public CustomCatalogue(JSONObject json) {
        name = json.optString("name");
        JSONArray values = json.optJSONArray("values");
        // Values keep their JSON order, and their indices are the button indices that
        // ToggleButtonGroup2 reports.
        for (int i = 0; i < values.length(); i++) {
            catalgueList.add(values.optString(i));
        }
    }
}
