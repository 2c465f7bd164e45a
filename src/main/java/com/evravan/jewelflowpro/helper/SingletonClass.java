/*
 * Lazily created app-wide holder of the parsed app data and its settings as text; appData starts
 * as an empty object, so reads made before loading find nothing.
 */
package com.evravan.jewelflowpro.helper;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * App-wide state; MainActivity fills it from app_data.json.
 */
public class SingletonClass {
    private static SingletonClass instance;

    public HashMap<String, String> settings = new HashMap<>();
    public JSONObject appData = new JSONObject();
    public int backStackCount;
    public String whichMaster = "";

    public static SingletonClass getinstance() {
        if (instance == null) {
            instance = new SingletonClass();
        }
        return instance;
    }
}
