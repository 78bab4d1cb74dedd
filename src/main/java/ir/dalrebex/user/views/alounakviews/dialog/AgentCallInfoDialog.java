/*
 * Builds and shows a dialog for contacting an agent: it shows the agent's name and photo, opens
 * the dialer or a messaging app prefilled with text, and adds or removes a request through an
 * AgentCallInfoInterface callback. The shorter build overload composes that text from the last
 * saved search and region list, then delegates to the full build. Each dismissal bumps a persisted
 * counter that may open the share or rate prompt. showNumber and getDoubleValue format amounts
 * with a scale word for the message. startPage, set by build, tags the analytics events sent by
 * call and message.
 */
package ir.dalrebex.user.views.alounakviews.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.DalrebexApp;
import ir.dalrebex.user.managers.DalrebexConfig;
import ir.dalrebex.user.models.adapters.RegionChildItem;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.utils.PegahImageLoader;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class AgentCallInfoDialog {

    /**
     * Preference key for the stored dismissal count; AgentCallInfoDialogOld uses the same string,
     * so both dialogs advance one shared count.
     */
    public static final String AGENT_CALL_INFO_DIALOG_VIEW_NUMBER = "AGENT_CALL_INFO_DIALOG_VIEW_NUMBER";
    @Bean
    Utils utils;
    @RootContext
    Context context;
    @Bean
    ShareDalrebexDialog shareDalrebexDialog;
    @Bean
    RateDalrebexDialog rateDalrebexDialog;
    /**
     * Most recently built dialog; dismiss and the cancel button act on this reference, so a later
     * build replaces it.
     */
    Dialog dialog;
    @Bean
    TrackerHelper trackerHelper;
    @Bean
    PegahImageLoader imageLoader;
    DisplayImageOptions agentImageOptions;
    /**
     * Analytics category, overwritten by every build; the request row is shown only when it equals
     * "FILE".
     */
    String startPage = "FILE";


    /**
     * Expects a search saved under "LAST_SIMPLE_SEARCH"; the message text is built from it before
     * delegating.
     */
    public Dialog build(final AgentListResponse agentListResponse, final AgentCallInfoInterface agentCallInfoInterface, final boolean isRequested, String startPage) {
        String message = getSMSContent();
        return build(agentListResponse, message, agentCallInfoInterface, isRequested, startPage);
    }

    public Dialog build(final AgentListResponse agentListResponse, final String message, final AgentCallInfoInterface agentCallInfoInterface, final boolean isRequested, String startPage) {
        // Rebuilt on every full build: photos are cached on disk but not in memory, and the
        // default agent photo stands in while loading, on failure and for an empty URI.
        agentImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(false)
                .showImageForEmptyUri(R.drawable.default_agent_photo)
                .showImageOnFail(R.drawable.default_agent_photo)
                .showImageOnLoading(R.drawable.default_agent_photo).build();
        this.startPage = startPage;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The back key closes the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.view_call_info_dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The persisted count rises on every dismissal, however the dialog was closed. The
                // 2nd dismissal may show the share prompt and the 3rd the rate prompt; later
                // counts never prompt. DalrebexApp.shareDalrebex allows one prompt per process, and
                // a prompt is skipped if its don't-ask flag is set.
                utils.saveInt(AGENT_CALL_INFO_DIALOG_VIEW_NUMBER, (utils.loadInt(AGENT_CALL_INFO_DIALOG_VIEW_NUMBER)) + 1);
                int agentCallInfoDialogViewNumber = utils.loadInt(AGENT_CALL_INFO_DIALOG_VIEW_NUMBER);
                if (agentCallInfoDialogViewNumber == 3 && DalrebexApp.shareDalrebex == false && !utils.loadBoolean("RATE_DALREBEX_DONT_ASK_AGAIN")) {
                    DalrebexApp.shareDalrebex = true;
                    rateDalrebexDialog.build();
                } else if (agentCallInfoDialogViewNumber == 2 && DalrebexApp.shareDalrebex == false && !utils.loadBoolean("SHARE_DALREBEX_DONT_ASK_AGAIN")) {
                    DalrebexApp.shareDalrebex = true;
                    shareDalrebexDialog.build();
                }
            }
        });

        final TextView tvAgentName = (TextView) dialog.findViewById(R.id.textAgentNameAgentDialog);


        View vCall = dialog.findViewById(R.id.viewCallAgentDialog);
        View vMessage = dialog.findViewById(R.id.viewMessageAgentDialog);
        LinearLayout vRequest = (LinearLayout) dialog.findViewById(R.id.viewRequestAgentDialog);
        if (!startPage.equals("FILE")) {
            vRequest.setVisibility(View.GONE);
        }
        ImageView ivRequest = (ImageView) dialog.findViewById(R.id.imageRequestAgentDialog);
        ImageView ivAgent = (ImageView) dialog.findViewById(R.id.imageAgentCallInfoDialog);
        TextView tvRequest = (TextView) dialog.findViewById(R.id.textRequestAgentDialog);


        // The photo URL is the saved server base followed by the agent's relative path; with no
        // path the loader gets an empty URI and shows the default photo.
        if (agentListResponse.getOriginalPhotoUrl() != null) {
            imageLoader.displayImage(utils.loadString("SERVER_PHOTO_URL") + agentListResponse.getOriginalPhotoUrl(), ivAgent, agentImageOptions);
        } else {
            imageLoader.displayImage("", ivAgent, agentImageOptions);
        }


        Button bCancel = (Button) dialog.findViewById(R.id.buttonCancelAgentDialog);


        // Text is the localized agent title, a space, then the agent's name.
        tvAgentName.setText(context.getString(R.string.file_item_agent_title) + " " + agentListResponse.getName());


        vMessage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                message(agentListResponse, message);

            }
        });


        vCall.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                call(agentListResponse);

            }
        });

        // Calls removeRequest or addRequest according to isRequested as passed to build, then
        // closes; the icon and label set below reflect the same flag.
        vRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRequested) {
                    agentCallInfoInterface.removeRequest();
                } else {
                    agentCallInfoInterface.addRequest();
                }
                // Goes through dismiss so the close happens on the main thread; this dismissal
                // still counts toward the prompts.
                dismiss();
            }
        });

        if (isRequested) {
            ivRequest.setImageResource(R.drawable.cancel_request);
            tvRequest.setText(context.getString(R.string.dialog_cancel_request));
        } else {
            ivRequest.setImageResource(R.drawable.request_dialog);
            tvRequest.setText(context.getString(R.string.dialog_request));
        }


        // Closes directly; like any other close, this runs the dismissal listener and raises the
        // count.
        bCancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();

        return dialog;


    }

    /**
     * Opens the dialer with the first listed number filled in, without placing the call, then
     * records a LEAD event under startPage; at least one phone number is expected.
     */
    private void call(AgentListResponse agentListResponse) {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", agentListResponse.getPhoneNumber().get(0), null));
        context.startActivity(phoneIntent);
        trackerHelper.sendEvent(startPage, "CALL_FILE_", "LEAD");
    }

    /**
     * Tries a messaging app with body and address extras first; if no app handles that type, falls
     * back to an sms: URI carrying only the number, and the fallback sends no analytics event.
     */
    private void message(AgentListResponse agentListResponse, String message) {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("sms_body", message);
            smsIntent.putExtra("address", agentListResponse.getPhoneNumber().get(0));
            context.startActivity(smsIntent);
            trackerHelper.sendEvent(startPage, "MESSAGE_FILE_", "LEAD");
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", agentListResponse.getPhoneNumber().get(0), null));
            context.startActivity(smsIntent);
        }
    }

    /**
     * Marked for the main thread; the subclass posts the call there.
     */
    @UiThread
    void dismiss() {
        dialog.dismiss();
    }

    /**
     * Lines are joined with "\n": intro text, a deal line (deal type 1 reads as rent, any other
     * value as buy) with the file type name, an optional region list, optional price limits,
     * optional minimum area, then closing text.
     */
    private String getSMSContent() {
        String smsContent = "";
        OriginalFileSearchQueryRequest originalFileSearchQueryRequest = utils.loadObject("LAST_SIMPLE_SEARCH", OriginalFileSearchQueryRequest.class);

        ArrayList<RegionChildItem> temp = utils.loadRegionChildItems("LAST_REGIONS_SEARCH");

        smsContent += context.getString(R.string.agent_sms_body);

        smsContent += "\n" + ((originalFileSearchQueryRequest.getDealType().shortValue() == 1) ? context.getResources().getString(R.string.search_rent_title) : (context.getResources().getString(R.string.search_buy_title)));

        // The file type value indexes R.array.file_type; a null type leaves only the trailing
        // space.
        smsContent += " " + ((originalFileSearchQueryRequest.getFileType() != null) ? context.getResources().getStringArray(R.array.file_type)[originalFileSearchQueryRequest.getFileType().shortValue()] : "");

        // Each region name is followed by ", ", so the list ends with a trailing comma.
        if (temp != null && temp.size() > 0) {
            smsContent += "\nدر محله های ";
            for (RegionChildItem regionChildItem : temp) {
                smsContent += regionChildItem.getRegionName() + ", ";
            }
        }

        // Deal type 2 shows only a nonzero max total price; deal type 1 shows mortgage and rent
        // limits, each only when nonzero. For example, rent with max mortgage 0 and max rent set
        // prints just the rent line.
        if ((originalFileSearchQueryRequest.getDealType().shortValue() == 2) && originalFileSearchQueryRequest.getMaxTotalPrice() != null && originalFileSearchQueryRequest.getMaxTotalPrice() != 0) {
            smsContent += "\nقیمت تا " + showNumber(originalFileSearchQueryRequest.getMaxTotalPrice());
        } else if ((originalFileSearchQueryRequest.getDealType().shortValue() == 1) && ((originalFileSearchQueryRequest.getMaxRent() != null) || (originalFileSearchQueryRequest.getMaxMortgage() != null))) {
            if ((originalFileSearchQueryRequest.getMaxMortgage() != null) && originalFileSearchQueryRequest.getMaxMortgage() != 0) {
                smsContent += "\nرهن تا" + showNumber(originalFileSearchQueryRequest.getMaxMortgage());
            }
            if ((originalFileSearchQueryRequest.getMaxRent() != null) && (originalFileSearchQueryRequest.getMaxRent() != 0)) {
                smsContent += "\nاجاره تا" + showNumber(originalFileSearchQueryRequest.getMaxRent());
            }
        }

        // The area line appears only for a positive minimum area.
        if ((originalFileSearchQueryRequest.getMinAreaInMeters() != null) && originalFileSearchQueryRequest.getMinAreaInMeters() > 0) {
            smsContent += "\nحداقل متراژ " + showNumber(originalFileSearchQueryRequest.getMinAreaInMeters());
        }

        smsContent += "\n" + context.getString(R.string.file_sms_body_2);

        return smsContent;
    }

    /**
     * Uses the largest unit the value reaches: below THOUSAND the digits print unchanged, from
     * THOUSAND up to below MILLION the value is divided by THOUSAND and followed by the thousand
     * word, and so on, with MILLIARD and above using the milliard word.
     */
    public String showNumber(long number) {
        String number_;
        if (number < DalrebexConfig.THOUSAND) {
            number_ = number + "";
        } else if (number < DalrebexConfig.MILLION) {
            number_ = getDoubleValue(number, DalrebexConfig.THOUSAND) + " " + context.getString(R.string.thousand);
        } else if (number < DalrebexConfig.MILLIARD) {
            number_ = getDoubleValue(number, DalrebexConfig.MILLION) + " " + context.getString(R.string.million);
        } else {
            number_ = getDoubleValue(number, DalrebexConfig.MILLIARD) + " " + context.getString(R.string.milliard);
        }
        return number_;
    }

    /**
     * Divides in floating point and keeps up to three fraction digits, dropping trailing zeros:
     * with a '.' separator, (1500, 1000) gives "1.5", (2000, 1000) gives "2" and (1234567, 1000)
     * gives "1234.567".
     */
    private static String getDoubleValue(long number, long unit) {
        return new DecimalFormat("#.###").format(number / (unit * 1.0));
    }

}
