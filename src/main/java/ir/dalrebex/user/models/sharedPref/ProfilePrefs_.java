/*
 * Implements ProfilePrefs over one SharedPreferences file and exposes each declared entry as a
 * typed field that reads with the interface's default. edit() returns ProfilePrefsEditor_, whose
 * field methods write the same keys in that same file. The file name comes from the runtime class
 * of the Context passed in. Two different Context classes therefore read and write separate files.
 */
package ir.dalrebex.user.models.sharedPref;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class ProfilePrefs_
        extends SharedPreferencesHelper {
    
    public ProfilePrefs_(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. With package "ir.dalrebex.user" and context class
        // "ir.dalrebex.user.MainActivity", the file is "MainActivity_ProfilePrefs".
        super(context.getSharedPreferences(getLocalClassName(context)+"_ProfilePrefs", 0));
    }

    /**
     * The editor wraps the same SharedPreferences as the readers. Changes are written only when
     * apply() is called on the returned editor.
     */
    public ProfilePrefsEditor_ edit() {
        return new ProfilePrefsEditor_(getSharedPreferences());
    }

    /**
     * Strips the app package from the context's class name. For example, package "ir.dalrebex.user"
     * and class "ir.dalrebex.user.MainActivity" give "MainActivity".
     */
    private static String getLocalClassName(Context context) {
        String packageName = context.getPackageName();
        String className = context.getClass().getName();
        int packageLen = packageName.length();
        // Keeps the full class name when it does not start with the package followed by the
        // separating character, or when the two are equal. For example, "com.other.X" is returned
        // unchanged.
        if ((!className.startsWith(packageName))||(className.length() <= packageLen)||(className.charAt(packageLen) != 0x2e)) {
            return className;
        }
        return className.substring((packageLen + 1));
    }

    /**
     * Each key string here must match the editor's key for the same entry, or writes and reads
     * would use different entries.
     */
    public BooleanPrefField isLoggedIn() {
        return booleanField("isLoggedIn", false);
    }

    public StringPrefField firstName() {
        return stringField("firstName", "");
    }

    public StringPrefField lastName() {
        return stringField("lastName", "");
    }

    public StringPrefField token() {
        // An unset token reads as "", so callers cannot tell it apart from a stored empty token.
        return stringField("token", "");
    }

    /**
     * Each field method returns a field typed on this editor, so puts can be chained before
     * apply().
     */
    public final static class ProfilePrefsEditor_
            extends EditorHelper<ProfilePrefsEditor_> {
        
        /**
         * Package-private, so it is built only through ProfilePrefs_.edit().
         */
        ProfilePrefsEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public BooleanPrefEditorField<ProfilePrefsEditor_> isLoggedIn() {
            return booleanField("isLoggedIn");
        }

        public StringPrefEditorField<ProfilePrefsEditor_> firstName() {
            return stringField("firstName");
        }

        public StringPrefEditorField<ProfilePrefsEditor_> lastName() {
            return stringField("lastName");
        }

        public StringPrefEditorField<ProfilePrefsEditor_> token() {
            return stringField("token");
        }

    }

}
