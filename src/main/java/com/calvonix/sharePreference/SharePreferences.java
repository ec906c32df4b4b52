/*
 * Keeps session values (user name, term book, class, password, subtitle, subject and a login flag)
 * in one private SharedPreferences file, reached through a lazily created shared instance. Each
 * public setter forwards to a typed private helper that opens its own editor and applies, and each
 * getter returns its default unless the key is present. Application.getInstance() must be ready
 * when the first instance is built, and clearSharePreference wipes every key in the file.
 */
package com.calvonix.sharePreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvonix.application.Application;

public class SharePreferences {
    
    private static final String TAG = SharePreferences.class.getName();
    
    /**
     * File name passed to getSharedPreferences; every key below lives in this one file.
     */
    private static final String NAME = "pref_name";
    /**
     * Set on the first getInstance call; instances built with the public constructor open the same
     * file.
     */
    private static SharePreferences instance;
    private SharedPreferences preferences;
    /**
     * Created once in the constructor and used by clearSharePreference; the setters open a fresh
     * editor instead.
     */
    private SharedPreferences.Editor editor;
    
    public SharePreferences() {
        preferences = Application.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    
    public static SharePreferences getInstance() {
        if (instance == null) {
            instance = new SharePreferences();
        }
        return instance;
    }
    
    public static void clearSharePreference() {
        // clear() removes every key in this file, not only those in Keys, and apply() writes in
        // the background without reporting failure.
        getInstance().editor.clear().apply();
    }

    /**
     * Stored key strings; renaming one leaves values saved under the old string out of reach of
     * the getters.
     */
    private interface Keys {
        
        String USER_NAME = "user_name";
        String TERM_BOOK = "term_book";
        String CLASS_NAME = "class_name";
        String PASSWORD = "password";
        String SUB_TITLE = "subtitle";
        String SUBJECT = "subject";
        
        String IS_LOGIN = "is_login";
        
    }

    public void setUserName(String userName) {
        setString(Keys.USER_NAME, userName);
    }

    public String getUserName() {
        return getString(Keys.USER_NAME, "");
    }

    public void setTERM_BOOK(String termBook) {
        setString(Keys.TERM_BOOK, termBook);
    }

    public String getTERM_BOOK() {
        return getString(Keys.TERM_BOOK, "");
    }

    public void setClassName(String className) {
        setString(Keys.CLASS_NAME, className);
    }

    public String getClassName() {
        return getString(Keys.CLASS_NAME, "");
    }

    public void setUserPassword(String password) {
        setString(Keys.PASSWORD, password);
    }

    public String getUserPassword() {
        return getString(Keys.PASSWORD, "");
    }

    public void setSubTitle(String subTitle) {
        setString(Keys.SUB_TITLE, subTitle);
    }

    public String getSubTitle() {
        return getString(Keys.SUB_TITLE, "");
    }
    public void setSubject(String subject) {
        setString(Keys.SUBJECT, subject);
    }

    public String getSubject() {
        return getString(Keys.SUBJECT, "");
    }

    public void setIsLogin(boolean isLogin) {
        setBoolean(Keys.IS_LOGIN, isLogin);
    }

    /**
     * Defaults to false, so a fresh or cleared file reads as not logged in.
     */
    public boolean getIsLogin() {
        return getBoolean(Keys.IS_LOGIN, false);
    }

    private void setString(String key, String val) {
        try {
            // A null value is dropped, so setString(key, null) keeps the old value rather than
            // removing it.
            if (key != null && val != null) {
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(key, val);
                    // apply() updates memory at once and disk later, so a getter called right
                    // after sees the new value.
                    editor.apply();
                }
            }
        } catch (Exception e) {
            // Exceptions from the editor are only printed; the caller is not told the write
            // failed.
            e.printStackTrace();
        }
    }

    private String getString(String key, String defValue) {
        if (preferences != null) {
            // contains() is checked first so an absent key yields defValue, e.g. getUserName() on
            // an empty file returns ""; a key stored as another type would make getString throw
            // ClassCastException.
            if (key != null && preferences.contains(key)) {
                return preferences.getString(key, defValue);
            }
        }
        return defValue;
    }

    /**
     * Same steps as setString without a value null check, since a primitive cannot be null; the
     * boolean, float and long helpers follow this pattern too.
     */
    private void setInt(String key, int val) {
        try {
            if (key != null) {
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt(key, val);
                    editor.apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getInt(String key, int defValue) {
        if (preferences != null) {
            // Returns defValue when the key is absent, e.g. getInt("x", 7) on an empty file gives
            // 7; the float, long and boolean getters work the same way.
            if (key != null && preferences.contains(key)) {
                return preferences.getInt(key, defValue);
            }
        }
        return defValue;
    }

    private void setBoolean(String key, boolean val) {
        try {
            if (key != null) {
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(key, val);
                    editor.apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean getBoolean(String key, boolean defValue) {
        if (preferences != null) {
            if (key != null && preferences.contains(key)) {
                return preferences.getBoolean(key, defValue);
            }
        }
        return defValue;
    }

    private void setFloat(String key, float val) {
        try {
            if (key != null) {
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putFloat(key, val);
                    editor.apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private float getFloat(String key, float defValue) {
        if (preferences != null) {
            if (key != null && preferences.contains(key)) {
                return preferences.getFloat(key, defValue);
            }
        }
        return defValue;
    }

    private void setLong(String key, long val) {
        try {
            if (key != null) {
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong(key, val);
                    editor.apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long getLong(String key, long defValue) {
        if (preferences != null) {
            if (key != null && preferences.contains(key)) {
                return preferences.getLong(key, defValue);
            }
        }
        return defValue;
    }
}
