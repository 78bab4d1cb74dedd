/*
 * Maps a badge type to a title and a body string resource, then builds and shows a new Dialog from
 * dialog_badge_information with those texts and an OK button that dismisses it. Each build call
 * creates a new dialog and stores it in the field; nothing is reused between calls.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ir.dalrebex.user.R;

/**
 * Explains one of an agent's badges: 1 feedback, 2 activity, 3 premiere (as BadgeView labels
 * them). A plain class: BadgeView makes it with new, so nothing is injected.
 */
public class BadgeInformationDialog {

    /**
     * Holds the dialog from the latest build call; null before the first one.
     */
    Dialog dialog;

    public BadgeInformationDialog() {
    }

    /**
     * Any type other than 1, 2 or 3 shows nothing.
     */
    public void build(int badgeType, Context context) {
        // Resource ids, assigned in every case that does not return early.
        int title;
        int body;
        switch (badgeType) {
            case 1:
                title = R.string.badge_feedback;
                body = R.string.dlg_badge_feedback_information;
                break;
            case 2:
                title = R.string.badge_activity;
                body = R.string.dlg_badge_activity_information;
                break;
            case 3:
                title = R.string.badge_premiere;
                body = R.string.dlg_badge_premiere_information;
                break;
            default:
                return;
        }
        // Any exception while building or showing is printed and swallowed, so the caller gets no
        // signal and the dialog just does not appear.
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background lets the layout's own shape show in place of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            // Back and an outside touch close it too, the same as OK.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_badge_information);

            ((TextView) dialog.findViewById(R.id.textTitleBadgeInformationDialog)).setText(title);
            ((TextView) dialog.findViewById(R.id.textBodyBadgeInformationDialog)).setText(body);
            Button bOk = (Button) dialog.findViewById(R.id.buttonOkBadgeInformationDialog);
            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
