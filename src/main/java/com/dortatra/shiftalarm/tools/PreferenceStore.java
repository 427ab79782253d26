/*
 * Wraps the default SharedPreferences for the given context, writing with apply so saves return
 * before they reach disk, and keeping a string list as a single string joined by a fixed
 * separator.
 */
package com.dortatra.shiftalarm.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PreferenceStore {

    private SharedPreferences sp;
    /**
     * Missing string keys read back as the empty string.
     */
    private String defValue = "";

    public PreferenceStore(Context context){
        this.sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String key, int defValue) { return sp.getInt(key, defValue);           }
    public String getString(String key)         { return sp.getString(key, defValue);        }
    public void putString(String key, String value) { this.sp.edit().putString(key, value).apply(); }

    //set
    public void putStringList(String key, ArrayList stringList) {
        // Every element must be a String, or filling the String array throws ArrayStoreException.
        String[] myStringList = (String[]) stringList.toArray(new String[stringList.size()]);
        // An element that contains the separator would come back as several elements.
        sp.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
    }

    //get
    public ArrayList getStringList(String key) {
        // A missing or empty value yields an empty, modifiable list.
        return new ArrayList<>(Arrays.asList(TextUtils.split(sp.getString(key, ""), "‚‗‚")));
    }

    public void putInt(String key, int value) { sp.edit().putInt(key, value).apply(); }

}
