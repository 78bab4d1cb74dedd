/*
 * Declares the stored user profile entries: a login flag plus first name, last name and token
 * strings. ProfilePrefs_ implements each entry over Android SharedPreferences with the defaults
 * given here.
 */
package ir.dalrebex.user.models.sharedPref;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref
public interface ProfilePrefs {

    @DefaultBoolean(false)
    boolean isLoggedIn();

    @DefaultString("")
    String firstName();

    @DefaultString("")
    String lastName();

    @DefaultString("")
    String token();

}
