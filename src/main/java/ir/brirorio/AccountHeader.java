package ir.brirorio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.brirorio.model.interfaces.IProfile;
import ir.dalrebex.user.R;

/**
 * The drawer's header: the profile's name and, when edit-profile is visible, its small icon as the
 * edit icon (R.drawable.edit_in_menu when the profile has none). A tap anywhere on it is reported
 * to the OnAccountHeaderSelectionViewClickListener. Made by AccountHeaderBuilder.
 */
public class AccountHeader {

    public interface OnAccountHeaderSelectionViewClickListener {
        /**
         * @return true when the click is consumed
         */
        boolean onClick(View view, IProfile profile);
    }

    private final View view;
    private final TextView tvName;
    private final ImageView ivEdit;
    private IProfile profile;
    private boolean editProfileVisible;

    AccountHeader(View view, IProfile profile, boolean editProfileVisible,
                  final OnAccountHeaderSelectionViewClickListener listener) {
        this.view = view;
        this.tvName = (TextView) view.findViewById(R.id.drawerHeaderName);
        this.ivEdit = (ImageView) view.findViewById(R.id.drawerHeaderEditIcon);
        this.profile = profile;
        this.editProfileVisible = editProfileVisible;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(v, AccountHeader.this.profile);
            }
        });
        show();
    }

    /**
     * Shows the given profile, or the changes made to the shown one.
     */
    public void updateProfile(IProfile profile) {
        this.profile = profile;
        show();
    }

    public void setEditProfileVisibility(boolean visible) {
        editProfileVisible = visible;
        show();
    }

    View getView() {
        return view;
    }

    private void show() {
        if (profile != null) {
            tvName.setText(profile.getName());
            tvName.setTextColor(profile.getTextColor());
        } else {
            tvName.setText("");
        }
        int icon = profile != null && profile.getIcon() != 0 ? profile.getIcon() : R.drawable.edit_in_menu;
        ivEdit.setImageResource(icon);
        ivEdit.setVisibility(editProfileVisible ? View.VISIBLE : View.GONE);
    }
}
