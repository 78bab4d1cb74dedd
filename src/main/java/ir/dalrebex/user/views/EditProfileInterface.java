/*
 * Callback that a listener implements to be told that the profile was changed.
 */
package ir.dalrebex.user.views;

public interface EditProfileInterface {

    void onChangedProfile();

}
