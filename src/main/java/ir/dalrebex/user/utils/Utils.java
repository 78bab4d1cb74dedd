package ir.dalrebex.user.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.dalrebex.user.models.adapters.RegionChildItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * The app-wide store of settings, plus a few small device helpers. All values live in one
 * SharedPreferences file with a fixed name, so an activity, a bean and SearchService that were
 * built on different contexts read and write the same keys. Missing keys read as false, "", 0, or
 * null for objects and lists. Objects and lists are kept as Gson JSON strings.
 */
@EBean
public class Utils {

    public static final String PREFERENCES_NAME = "dalrebex_preferences";

    @RootContext
    Context context;

    private final Gson gson = new Gson();

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean loadBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Never null: a missing key, or a key saved as null, reads as "".
     */
    public String loadString(String key) {
        String value = getPreferences().getString(key, "");
        return value == null ? "" : value;
    }

    public void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public int loadInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public long loadLong(String key) {
        return getPreferences().getLong(key, 0);
    }

    public void saveLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * Returns null when the key is missing.
     */
    public <T> T loadObject(String key, Class<T> type) {
        String json = getPreferences().getString(key, null);
        if (json == null)
            return null;
        return gson.fromJson(json, type);
    }

    /**
     * Saving null removes the key, so a later loadObject returns null.
     */
    public void saveObject(String key, Object value) {
        if (value == null)
            getPreferences().edit().remove(key).apply();
        else
            getPreferences().edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * Returns null when the key is missing.
     */
    public ArrayList<RegionChildItem> loadRegionChildItems(String key) {
        String json = getPreferences().getString(key, null);
        if (json == null)
            return null;
        Type listType = new TypeToken<ArrayList<RegionChildItem>>() {
        }.getType();
        return gson.fromJson(json, listType);
    }

    /**
     * Stores the list as a JSON array; saving null removes the key.
     */
    public void saveArrayOfObjects(String key, List<?> values) {
        saveObject(key, values);
    }

    /**
     * Removes every stored value.
     */
    public void clearAll() {
        getPreferences().edit().clear().apply();
    }

    /**
     * Utils_ posts this to the main thread, so background work may call it.
     */
    @UiThread
    public void toast(String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null)
            view = new View(activity);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The device's ANDROID_ID, or "" when there is none.
     */
    public String getDeviceId() {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The phone's IMEI when READ_PHONE_STATE is granted and the system hands it out; "" otherwise.
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public String getImei() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED)
            return "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager == null ? null : telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
