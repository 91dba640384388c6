/*
 * Stores and reads login state in a private SharedPreferences file named by PREF_NAME.
 * CreateLoginSession writes a login flag and five strings in one commit. getUserLogin reads the
 * strings back into a map, isLoggedIn reads the flag, and logoutUser empties the whole file.
 */
package com.evnoren.brondong.Session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class Session {
    public static final String IS_LOGIN = "success";
    public static final String KEY_NAMA = "nama";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_ID = "id";
    public static final String KEY_TOKEN_LOGIN = "tokenlogin";
    public static final String KEY_DEVICE_ID = "deviceid";

    public static final String PREF_NAME = "ss";

    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    Context _context;

    private static Session mInstance;

    public Session(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is taken at construction and reused by every write method. Its commit writes
        // synchronously and returns whether it succeeded.
        editor = pref.edit();
    }

    public void CreateLoginSession(String id, String email, String nama, String tokenlogin, String deviceid){
        // The flag is stored under the key held in IS_LOGIN, and isLoggedIn reads it with false as
        // the default.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_ID, id);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_NAMA, nama);
        editor.putString(KEY_TOKEN_LOGIN, tokenlogin);
        editor.putString(KEY_DEVICE_ID, deviceid);
        editor.commit();
    }

    public HashMap <String, String> getUserLogin(){
        HashMap <String, String> data = new HashMap<>();
        // A missing key maps to null, so the map holds all five keys even before any login.
        data.put(KEY_ID, pref.getString(KEY_ID, null));
        data.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        data.put(KEY_NAMA, pref.getString(KEY_NAMA, null));
        data.put(KEY_TOKEN_LOGIN, pref.getString(KEY_TOKEN_LOGIN, null));
        data.put(KEY_DEVICE_ID, pref.getString(KEY_DEVICE_ID, null));
        return data;
    }

    public void logoutUser(){
        // Clears every key in the file, not just the login ones, and that also resets the flag so
        // isLoggedIn returns false.
        editor.clear();
        editor.commit();
    }

    public boolean isLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }

}
