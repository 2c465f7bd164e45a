package com.evravan.jewelflowpro.helper;

import android.graphics.Color;

/**
 * Colours of the loaded app data, by name.
 */
public class JfColors {
    public static int get(String name) {
        // parseColor throws IllegalArgumentException on text that is no colour.
        return Color.parseColor(SingletonClass.getinstance().appData.optJSONObject("colors").optString(name));
    }
}
