package ir.brirorio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import ir.brirorio.model.interfaces.IProfile;
import ir.dalrebex.user.R;

/**
 * Builds the AccountHeader that DrawerBuilder.withAccountHeader puts at the top of the drawer.
 */
public class AccountHeaderBuilder {

    private Activity activity;
    private IProfile profile;
    private boolean editProfileIcon;
    private int headerBackground;
    private AccountHeader.OnAccountHeaderSelectionViewClickListener listener;

    public AccountHeaderBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * The header shows one profile: the first one given.
     */
    public AccountHeaderBuilder addProfiles(IProfile... profiles) {
        if (profiles != null && profiles.length > 0)
            this.profile = profiles[0];
        return this;
    }

    /**
     * The header has only the small image, so true is what it does anyway.
     */
    public AccountHeaderBuilder withOnlySmallProfileImagesVisible(boolean onlySmallProfileImagesVisible) {
        return this;
    }

    /**
     * The header has no list of profiles to choose from, so false is what it does anyway.
     */
    public AccountHeaderBuilder withSelectionListEnabled(boolean selectionListEnabled) {
        return this;
    }

    /**
     * Whether the edit icon shows at first; AccountHeader.setEditProfileVisibility changes it.
     */
    public AccountHeaderBuilder setEditProfileIcon(boolean editProfileIcon) {
        this.editProfileIcon = editProfileIcon;
        return this;
    }

    public AccountHeaderBuilder withOnAccountHeaderSelectionViewClickListener(
            AccountHeader.OnAccountHeaderSelectionViewClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * @param headerBackground a colour or drawable resource
     */
    public AccountHeaderBuilder withHeaderBackground(int headerBackground) {
        this.headerBackground = headerBackground;
        return this;
    }

    public AccountHeader build() {
        View view = LayoutInflater.from(activity).inflate(R.layout.drawer_header, null);
        if (headerBackground != 0)
            view.setBackgroundResource(headerBackground);
        return new AccountHeader(view, profile, editProfileIcon, listener);
    }
}
