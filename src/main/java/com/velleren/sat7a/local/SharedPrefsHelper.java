/*
 * Persists the app's user session, settings and a few loose values in one private
 * SharedPreferences file, reached through a lazily created singleton. The helper holds no data of
 * its own: every getter and setter reopens the file by name from the Context it is given, so any
 * Context of the app sees the same values. Setters write with apply, so the in-memory value
 * changes at once and the disk write follows in the background, while clearSharedPreferences wipes
 * the whole file with a synchronous commit. Each getter supplies its own default when the key is
 * absent, and that default is what callers see before the first write and after a clear.
 */
package com.velleren.sat7a.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SharedPrefsHelper {
    /**
     * Created on the first getInstance call and then shared; it holds no per-user state, so one
     * instance serves every caller.
     */
    private static SharedPrefsHelper instance;
    /**
     * Name of the preferences file that every method below opens; changing it makes all previously
     * saved values unreachable.
     */
    private static final String PREFS_NAME = "layalina.MY_FILE";

    /**
     * Key names for the stored entries; a key must keep the same value type on every write, since
     * reading a key written as a boolean with getString throws ClassCastException.
     */
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_PASSWORD = "USER_PASSWORD";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String USER_PHONE = "USER_PHONE";
    private static final String USER_ID = "USER_ID";
    private static final String USER_TOKEN = "USER_TOKEN";
    private static final String USER_IMAGE = "USER_IMAGE";
    private static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    private static final String LANG = "LANG";
    private static final String FAV_LIST = "FAV_LIST";
    private static final String CART_COUNT = "CART_COUNT";
    private static final String APP_THEME = "APP_THEME";
    private static final String CLIENT_AVAILABLE ="CLIENT_AVAILABLE";
    private static final String COUNTRY_CODE ="COUNTRY_CODE";
    private static final String WHATSAPP ="WHATSAPP";
    private static final String SERVICE_TYPE ="SERVICE_TYPE";
    private static final String SERVICES ="SERVICES";

    /**
     * Synchronized so two threads calling this at once cannot each create an instance; later calls
     * take the lock but return the same object.
     */
    public static synchronized SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    /**
     * Stores the country code under COUNTRY_CODE; until this is called, getCountryCode returns the
     * string "0".
     */
    public  void setCountryCode(Context context,String token) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        sharedPreferences.putString(COUNTRY_CODE, token);
        sharedPreferences.apply();
    }

    public  String getCountryCode(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(COUNTRY_CODE, "0");
    }
    /**
     * Latitude and longitude are kept as strings under the literal keys latti and longi rather
     * than named constants; both getters default to "0" when nothing has been saved.
     */
    public  void setLatti(Context context,String token) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        sharedPreferences.putString("latti", token);
        sharedPreferences.apply();
    }

    public  String getLatti(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("latti", "0");
    }
    public  void setLongi(Context context,String token) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        sharedPreferences.putString("longi", token);
        sharedPreferences.apply();
    }

    public  String getLongi(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("longi", "0");
    }

    /**
     * Services, WhatsApp number and service type default to null rather than an empty string, so
     * callers must null-check them before use.
     */
    public  void setServices(Context context,String token) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        sharedPreferences.putString(SERVICES, token);
        sharedPreferences.apply();
    }

    public  String getServices(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(SERVICES, null);
    }


    public  void setWhatsappNumber(Context context,String token) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        sharedPreferences.putString(WHATSAPP, token);
        sharedPreferences.apply();
    }

    public  String getWhatsappNumber(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(WHATSAPP, null);
    }

    public  void setServiceType(Context context,String token) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        sharedPreferences.putString(SERVICE_TYPE, token);
        sharedPreferences.apply();
    }

    public  String getServiceType(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(SERVICE_TYPE, null);
    }
    /**
     * The availability flag is stored as a string under the literal key isAval, not as a boolean,
     * and isAvailable returns null until it is set.
     */
    public  void setAvailable(Context context,String token) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        sharedPreferences.putString("isAval", token);
        sharedPreferences.apply();
    }

    public  String isAvailable(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString("isAval", null);
    }


    /**
     * Private so that getInstance is the only way to obtain the helper.
     */
    private SharedPrefsHelper() {
    }

    /**
     * The login getters default to an empty string, so a user who never logged in shows as ""
     * rather than null.
     */
    public String getLoginUserName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(USER_NAME, "");
    }

    public String getLoginUserPassword(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(USER_PASSWORD, "");
    }

    public String getLoginUserEmail(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(USER_EMAIL, "");
    }

    public String getLoginUserPhone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(USER_PHONE, "");

    }

    public String getLoginUserImage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(USER_IMAGE, "");
    }

    public String getLoginUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(USER_ID, "");
    }

    /**
     * Writes the same USER_PASSWORD key as setPassword, and both getLoginUserPassword and
     * getUserPassword read it back, so these setter and getter pairs are interchangeable.
     */
    public void setLoginUserPassword(Context context, String loginUserPassword) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(USER_PASSWORD, loginUserPassword).apply();
    }

    public void setLoginUserName(Context context, String loginUserName) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(USER_NAME, loginUserName).apply();
    }

    public void setLoginUserEmail(Context context, String LoginUserEmail) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(USER_EMAIL, LoginUserEmail).apply();
    }

    public void setLoginUserId(Context context, String LoginUserId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(USER_ID, LoginUserId).apply();
    }

    public void setPassword(Context context, String password) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(USER_PASSWORD, password).apply();
    }

    public String getUserPassword(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(USER_PASSWORD, "");
    }

    /**
     * Cart count is kept as a string; callers that need a number must parse it, and
     * Integer.parseInt on the empty-string default throws NumberFormatException.
     */
    public void setCartCount(Context context, String count) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(CART_COUNT, count).apply();
    }

    public String getCartCount(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(CART_COUNT, "");
    }

    public void setLoginUserPhone(Context context, String LoginUserPhone) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(USER_PHONE, LoginUserPhone).apply();
    }

    /**
     * Stored as a real boolean defaulting to false, so a fresh install or a cleared file reads as
     * logged out.
     */
    public boolean getLoggedIn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_LOGGED_IN, false);
    }

    public void setLoggedIn(Context context, boolean loggedIn) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(IS_LOGGED_IN, loggedIn).apply();
    }

    public void setLoginUserImage(Context context, String image) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(USER_IMAGE, image).apply();
    }


    /**
     * Saves a list under a caller-chosen key by joining its items with the same separator used for
     * the favourites list; a null key or list returns early and leaves any stored value unchanged.
     * Example: a list of "a" and "b" is stored as "a", then the separator, then "b".
     */
    public void saveList(String arrayName, ArrayList<String> arrList, Context context) {
        if (arrayName == null)
            return;

        if (arrList == null)
            return;

        //      Create the array
        String[] stringArray = arrList.toArray(new String[arrList.size()]);

        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(arrayName, TextUtils.join("‚‗‚", stringArray)).apply();
    }

    /**
     * Same encoding as saveList, fixed to the FAV_LIST key; an item that itself contains the
     * separator would come back as two items when read by getFavListString.
     */
    public void putFavListString(ArrayList<String> list, Context context) {
        if (list == null) {
            return;
        }
        String[] stringArray = list.toArray(new String[list.size()]);

        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(FAV_LIST, TextUtils.join("‚‗‚", stringArray)).apply();
    }

    /**
     * Reverses putFavListString; TextUtils.split returns an empty array for empty text, so with no
     * saved list the result is an empty list rather than null, and the copy into a new ArrayList
     * is needed because Arrays.asList alone is fixed-size and rejects add or remove.
     */
    public ArrayList<String> getFavListString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return new ArrayList<String>(Arrays.asList(TextUtils.split(prefs.getString(FAV_LIST, ""), "‚‗‚")));
    }

    public void putLanguage(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(LANG, token).apply();
    }

    /**
     * Defaults to "ar" when no language has been chosen, including right after
     * clearSharedPreferences.
     */
    public String getLanguage(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(LANG, "ar");
    }

    public void setUserToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(USER_TOKEN, token).apply();
    }

    public String getUserToken(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(USER_TOKEN, "");
    }

    public void setAppTheme(Context context,String theme){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(APP_THEME,theme).apply();
    }

    /**
     * Returns "def" until a theme is saved.
     */
    public String getAppTheme(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(APP_THEME,"def");
    }

    /**
     * Removes every key in the file, including language, theme and login state, so afterwards each
     * getter returns its default; commit blocks until the write finishes, unlike the apply used
     * elsewhere, and its boolean result is discarded.
     */
    public void clearSharedPreferences(Context context) {
        SharedPreferences.Editor settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        settings.clear();
        settings.commit();
    }
}
