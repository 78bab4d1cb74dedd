/*
 * build runs on the UI thread and shows a dialog prefilled with the stored first name. Save trims
 * the text and either shows a toast for an empty name or hands it to editProfile, which runs on a
 * background thread between loadingDialog.show and hide. On a response, changedProfile is posted
 * back to the UI thread to store the name, close the dialog and call the listener. afterInject
 * must have run before any request, so the REST client already has its error handler.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.UserRequest;
import ir.dalrebex.user.models.network.UserResponse;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.UserServiceInterface;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.EditProfileInterface;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

/**
 * Lets a logged-in user change their first name (the drawer header's name). The name is sent with
 * UserServiceInterface.editProfile; on success it is stored under FIRST_NAME and
 * onChangedProfile() is called, so the drawer re-reads it.
 */
@EBean
public class EditProfileDialog {

    @RootContext
    Context context;
    @Bean
    Utils utils;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    LoadingDialog loadingDialog;
    /**
     * Generated REST client; its error handler is set once in afterInject.
     */
    @RestService
    UserServiceInterface userServiceInterface;

    /**
     * The dialog from the latest build; changedProfile closes it only if it is still showing.
     */
    Dialog dialog;
    EditProfileInterface editProfileInterface;

    @AfterInject
    void afterInject() {
        // Runs once after injection and before any build, so every editProfile request goes
        // through the app's error handler.
        userServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
    }

    @UiThread
    public void build(EditProfileInterface editProfileInterface) {
        // Kept for changedProfile, which runs later on the UI thread after the background request.
        this.editProfileInterface = editProfileInterface;
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            // Back closes it, but an outside touch does not.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_edit_profile);

            final EditText etName = (EditText) dialog.findViewById(R.id.editNameEditProfileDialog);
            Button bSave = (Button) dialog.findViewById(R.id.buttonSaveEditProfileDialog);
            Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelEditProfileDialog);
            // Prefilled with the name last stored under FIRST_NAME.
            etName.setText(utils.loadString("FIRST_NAME"));

            bSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed before the check, so a name of only spaces counts as empty and shows
                    // the toast without a request; e.g. "  ab " is sent as "ab".
                    String name = etName.getText().toString().trim();
                    if (name.equals(""))
                        utils.toast(context.getString(R.string.login_enter_username));
                    else
                        editProfile(name);
                }
            });
            bCancel.setOnClickListener(new View.OnClickListener() {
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

    @Background
    void editProfile(String name) {
        // show and hide are posted to the UI thread, so this background method can call them
        // directly.
        loadingDialog.show();
        try {
            UserRequest userRequest = new UserRequest();
            userRequest.setName(name);
            ResponseEntity<UserResponse> responseEntity = userServiceInterface.editProfile(userRequest);
            // A null entity means the error handler has already dealt with the failure.
            if (responseEntity != null) {
                UserResponse body = responseEntity.getBody();
                // Prefers the name the server returns, falling back to the typed one when the body
                // or its name is null.
                changedProfile(body != null && body.getName() != null ? body.getName() : name);
            }
        } catch (HttpClientErrorException e) {
            // A 4xx status that gets this far is shown as a generic server error; changedProfile
            // is not called, so the dialog stays open for another try.
            utils.toast(context.getString(R.string.server_error));
        }
        loadingDialog.hide();
    }

    @UiThread
    void changedProfile(String name) {
        // Saved before the callback, so onChangedProfile reads the new name.
        utils.saveString("FIRST_NAME", name);
        // The user may have closed the dialog with back while the request was running.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (editProfileInterface != null)
            editProfileInterface.onChangedProfile();
    }
}
