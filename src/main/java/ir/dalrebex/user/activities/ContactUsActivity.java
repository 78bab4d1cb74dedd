/*
 * Lets the user send a free-text message to the server: the send button rejects an empty field,
 * then a background call wraps the text in a creation request and posts it. On success it shows a
 * toast, closes the activity and logs a tracker event. On a 503 it offers a retry that resends the
 * field's current text; other client errors leave the screen open with nothing shown.
 */
package ir.dalrebex.user.activities;

import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.EditText;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.ContactUsMessageCreationRequest;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.ContactUsServiceInterface;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexToolbar;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;
import ir.dalrebex.user.views.styledViews.Justified.JustifiedTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

/**
 * the ContactUs activity
 */
@EActivity(R.layout.activity_contact_us)
public class ContactUsActivity extends AppCompatActivity {

    /**
     * get tools
     */
    @Bean Utils utils;
    @Bean TrackerHelper trackerHelper;
    @Bean DalrebexToolbar dalrebexToolbar;
    @Bean LoadingDialog loadingDialog;
    @Bean NetworkErrorDialog networkErrorDialog;
    @Bean DalrebexErrorHandler dalrebexErrorHandler;
    @RestService ContactUsServiceInterface contactUsServiceInterface;

    /**
     * get views
     */
    @ViewById(R.id.textContactUs)
    JustifiedTextView jtvContactUs;

    @ViewById(R.id.editContactUs)
    EditText etContactUs;

    /**
     * do whatever we want after loading
     */
    @AfterViews
    void afterView() {
        // Set before any send, so failures on this interface go through the shared handler.
        contactUsServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        dalrebexToolbar.setToolbar(this, null, getString(R.string.actionbar_title_contact_us));
        jtvContactUs.setText(getString(R.string.contact_us_title));
        // 12 scaled pixels, which follow the user's font size setting.
        jtvContactUs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        trackerHelper.sendScreen("CONTACT_US_");
    }

    /**
     * get the data from views and send it to SERVER
     */
    @Click
    void buttonSendContactUs() {
        // Only an exactly empty field is rejected; a message of only spaces is still sent.
        if(etContactUs.getText().toString().equals("")) {
            utils.toast(getString(R.string.contact_us_empty));
        } else {
            sendMessage();
        }
    }

    /**
     * send the user message to SERVER
     */
    @Background
    void sendMessage() {
        // Shown for the request and hidden after the try block on every path, including after a
        // successful finish.
        loadingDialog.show();
        try {
            ContactUsMessageCreationRequest contactUsMessageCreationRequest = new ContactUsMessageCreationRequest();
            // The text is read each time the request is built, so a retry sends whatever the field
            // holds at that point.
            contactUsMessageCreationRequest.setMessage(etContactUs.getText().toString());
            contactUsServiceInterface.sendMessage(contactUsMessageCreationRequest);
            successfulContactUs();
        }catch (HttpClientErrorException e) {
            // Only a 503 gets a retry dialog; its tryAgain reruns this method, which shows the
            // loading dialog again.
            if(e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        sendMessage();
                    }
                }, false);
            }
        }
        loadingDialog.hide();
    }

    /**
     * if success show a notice and close the activity
     */
    private void successfulContactUs() {
        utils.toast(getString(R.string.contact_us_sent_dialog));
        // The tracker event still fires after finish(), since finish only schedules the close.
        finish();
        trackerHelper.sendEvent("CONTACT","CONTACT_US_");
    }
}
