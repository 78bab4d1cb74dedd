/*
 * Binds a list of property snippets to fixed-size cards in a RecyclerView, optionally followed by
 * one footer card that opens the agent screen with the stored agent response. Each card shows a
 * thumbnail, the area and price text chosen by deal type, opens the file screen when tapped, and
 * toggles a heart through the advert service on a background task. A heart result is written back
 * into its snippet and, if the holder still shows that snippet, into its icon. The adapter keeps
 * the caller's list reference, and item counts and view types are read from its current size on
 * every call.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.AgentActivity_;
import ir.dalrebex.user.activities.FileActivity_;
import ir.dalrebex.user.models.PropertySnippet;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.SuccessResponse;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.utils.PriceUtils;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.utils.date.DateModifier;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

public class SearchResultFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    private static final int TYPE_HEADER = 0;
    /**
     * The footer type is given to the one position just past the last snippet; every other
     * position is an item.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    PriceUtils priceUtils;
    Utils utils;
    LoginDialog loginDialog;
    TrackerHelper trackerHelper;
    AdvertServiceInterface advertServiceInterface;
    DateModifier dateModifier;
    /**
     * Handed unchanged as an extra to the agent screen when the footer is tapped.
     */
    AgentListResponse agentListResponse;

    private List<PropertySnippet> fileCompactListResponse = new ArrayList<>();
    /**
     * Category for every tracker event this adapter sends; the ten-argument constructor replaces
     * this default.
     */
    private String AnalyticsCategory = "RESULT";

    /**
     * Leaves context and all helpers unset, while onCreateViewHolder and onBindViewHolder
     * dereference them, so they must be given before the adapter is used.
     */
    public SearchResultFileAdapter() {
    }
    /**
     * When true, getItemCount reserves one extra slot for the footer.
     */
    boolean showFooterView=true;

    public SearchResultFileAdapter(Context context, PriceUtils priceUtils, Utils utils, LoginDialog loginDialog, TrackerHelper trackerHelper, AdvertServiceInterface advertServiceInterface,AgentListResponse agentListResponse, List<PropertySnippet> fileCompactListResponse,boolean showFooterView) {
        this.context = context;
        this.priceUtils = priceUtils;
        this.utils = utils;
        this.loginDialog = loginDialog;
        this.trackerHelper = trackerHelper;
        this.advertServiceInterface = advertServiceInterface;
        this.agentListResponse=agentListResponse;
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show up here.
        this.fileCompactListResponse = fileCompactListResponse;
        this.showFooterView=showFooterView;
    }
    public SearchResultFileAdapter(Context context, PriceUtils priceUtils, Utils utils, LoginDialog loginDialog, TrackerHelper trackerHelper, AdvertServiceInterface advertServiceInterface,AgentListResponse agentListResponse, List<PropertySnippet> fileCompactListResponse,String analyticsCategory, boolean showFooterView) {
        // Runs all shared setup first, then overrides the default analytics category.
        this(context, priceUtils, utils, loginDialog, trackerHelper, advertServiceInterface, agentListResponse, fileCompactListResponse, showFooterView);
        this.AnalyticsCategory=analyticsCategory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        dateModifier = new DateModifier(context);
        RecyclerView.ViewHolder vh;
        if (viewType == TYPE_FOOTER) {
            // The footer is inflated against its parent, but setSize then replaces its layout
            // params with the more-file width.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_file_footer, parent, false);
            setSize(view,(int)context.getResources().getDimension(R.dimen.search_result__more_file_item_width));
            vh=new FooterViewHolder(view);
        } else {
            // Inflated with no parent, so the layout's root width and height are dropped; setSize
            // supplies the width, height and left margin instead.
            View view = LayoutInflater.from(context).inflate(R.layout.view_search_result_file_adapter, null, false);
            setSize(view,(int)context.getResources().getDimension(R.dimen.search_result_file_item_width));
            vh=new SearchResultFileViewHolder(view);
        }
        return vh;
    }

    /**
     * Both card kinds share the same height and left margin and differ only in the width the
     * caller passes; dimension values come back in pixels as floats and are truncated to int.
     */
    private void setSize(View view,int width){
        RecyclerView.LayoutParams params=new RecyclerView.LayoutParams(
                width,
                (int) context.getResources().getDimension(R.dimen.search_result_file_item_height)
        );

        int margin_left=(int)context.getResources().getDimension(R.dimen.search_result_file_item_margin_left);
        params.leftMargin=margin_left;
        view.setLayoutParams(params);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;
            // The listener is set again on every bind, so the footer always sends the current
            // agent response.
            footerHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackerHelper.sendEvent(AnalyticsCategory, "MORE_FILE_", "AGENTPROFILE");

                    Intent intent = new Intent(context, AgentActivity_.class);
                    intent.putExtra("AGENT_LIST_RESPONSE", agentListResponse);
                    context.startActivity(intent);
                }
            });
        } else {
            SearchResultFileViewHolder itemViewHolder = (SearchResultFileViewHolder) viewHolder;
            // Position is below the list size here, because the footer is the only view placed at
            // index size.
            final PropertySnippet item = fileCompactListResponse.get(position);

            // The image URL is the server prefix stored under SERVER_PHOTO_URL followed by the
            // snippet's thumbnail path; a null path shows the default drawable instead.
            if (item.getThumbnailUrl() != null) {
                try {
                    Glide.with(context)
                            .load(utils.loadString("SERVER_PHOTO_URL") + item.getThumbnailUrl())
                            .dontAnimate()
                            .into(itemViewHolder.imgFile);
                } catch (Exception ex) {
                    // Only exceptions thrown while the request is set up are caught; the view then
                    // keeps whatever image a recycled holder last showed.
                    Log.e("Error Loading", ex.getMessage());
                }
            } else
                itemViewHolder.imgFile.setImageResource(R.drawable.default_item);

            // The area is formatted by priceUtils and followed by the localized meter unit, for
            // example the formatted 120 plus a space and the unit string.
            itemViewHolder.txtMeter.setText(priceUtils.getNumber(item.getAreaInMeters()) + " " + context.getString(R.string.meter));

            // Deal type 1 shows mortgage and rent as two lines; any other value shows one
            // total-price line and hides the second line.
            if (item.getDealType() == 1) {
                itemViewHolder.txtTotalPriceOrMortgage.setText(context.getString(R.string.search_mortgage_title) + " " + priceUtils.getNumberWithComma(item.getTotalPriceOrMortgage()) + " " +context.getString(R.string.tuman));
                itemViewHolder.txtPricePerMeterOrRent.setText(context.getString(R.string.search_rent_title) + " " + priceUtils.getNumberWithComma(item.getPricePerMeterOrRent()) + " " + context.getString(R.string.tuman));
                // a recycled holder may have hidden this view for a sale item
                itemViewHolder.txtPricePerMeterOrRent.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.txtTotalPriceOrMortgage.setText(context.getString(R.string.search_total_price_title) + " " + priceUtils.getNumberWithComma(item.getTotalPriceOrMortgage()) + " " + context.getString(R.string.tuman));
                itemViewHolder.txtPricePerMeterOrRent.setVisibility(View.GONE);
            }

            // The listener captures this bind's snippet, so a tap opens that snippet's file id
            // even after the holder is reused.
            itemViewHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FileActivity_.class);
                    intent.putExtra("FILE_ID", item.getFileId());
                    trackerHelper.sendEvent(AnalyticsCategory, "FILE_", "FILE");
                    context.startActivity(intent);
                }
            });

            // The icon starts from the snippet's stored heart flag, so a recycled holder never
            // keeps the previous item's heart.
            if (item.getHeart())
                itemViewHolder.imgHeart.setImageResource(R.drawable.heart_filled);
            else
                itemViewHolder.imgHeart.setImageResource(R.drawable.heart);

            itemViewHolder.imgHeart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The login flag is read at tap time; when it is false only the login dialog
                    // opens and no request is sent, otherwise the current heart flag decides
                    // whether to unheart or heart.
                    if (utils.loadBoolean("IS_LOGGED_IN")) {
                        if (item.getHeart())
                            unHeartAdvert(itemViewHolder, item);
                        else
                            heartAdvert(itemViewHolder, item);
                    } else {
                        loginDialog.build(context.getString(R.string.dialog_login_heart_title));
                    }
                }
            });
        }
    }

    /**
     * Sends the unheart request off the main thread and turns the outcome into the new heart flag:
     * a successful body gives false and an unsuccessful body gives true, so the item stays
     * hearted. A caught client error, with a toast on 409, leaves the result false.
     */
    void unHeartAdvert(final SearchResultFileViewHolder itemViewHolder, final PropertySnippet item) {
        new AsyncTask<PropertySnippet, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(PropertySnippet... params) {
                Boolean result = false;
                try {
                    ResponseEntity<SuccessResponse> successResponse = advertServiceInterface.unHeartAdvert(params[0].getFileId());
                    result = !successResponse.getBody().isSuccess();
                } catch (HttpClientErrorException ex) {
                    if (ex.getStatusCode() == HttpStatus.CONFLICT)
                        utils.toast(context.getString(R.string.not_found_file_title));
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // Runs on the main thread; the snippet is updated even when its card has scrolled
                // away, so the next bind of that snippet shows the new state.
                item.setHeart(aBoolean);
                if (isBoundTo(itemViewHolder, item))
                    setHeartView(itemViewHolder, aBoolean);

                // The event is sent whatever the request's outcome was.
                trackerHelper.sendEvent(AnalyticsCategory, "UN_FAVOURITE_FILE_", "UNFAVOURITE_FILE");
            }
        }.execute(item);
    }

    /**
     * Sends the heart request off the main thread; the new heart flag equals the body's success
     * value. A 429 toasts the heart limit, a 409 toasts that the file was not found, and any
     * caught client error leaves the flag false, matching the earlier unhearted state.
     */
    void heartAdvert(final SearchResultFileViewHolder itemViewHolder, final PropertySnippet item) {
        new AsyncTask<PropertySnippet, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(PropertySnippet... params) {
                Boolean result = false;
                try {
                    ResponseEntity<SuccessResponse> responseEntity = advertServiceInterface.heartAdvert(params[0].getFileId());

                    result = responseEntity.getBody().isSuccess();
                } catch (HttpClientErrorException ex) {
                    if (ex.getStatusCode() == HttpStatus.TOO_MANY_REQUESTS)
                        utils.toast(context.getString(R.string.max_allowed_hearts_title));
                    else if (ex.getStatusCode() == HttpStatus.CONFLICT)
                        utils.toast(context.getString(R.string.not_found_file_title));
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // The snippet is updated first, so a later bind is correct even if the holder
                // check below fails.
                item.setHeart(aBoolean);
                if (isBoundTo(itemViewHolder, item))
                    setHeartView(itemViewHolder, aBoolean);

                trackerHelper.sendEvent(AnalyticsCategory, "FAVOURITE_FILE_", "FAVOURITE_FILE");
            }
        }.execute(item);
    }

    /**
     * Maps a heart flag to its icon: true gives the filled heart and false gives the outline.
     */
    void setHeartView(SearchResultFileViewHolder itemViewHolder, boolean success) {
        if (success) {
            itemViewHolder.imgHeart.setImageResource(R.drawable.heart_filled);
        } else {
            itemViewHolder.imgHeart.setImageResource(R.drawable.heart);
        }
    }

    /**
     * Keeps a late result off a recycled holder: a holder tapped at position 3 that now shows
     * position 10 gives false, because the snippet at 10 is a different object. The check uses
     * object identity, and NO_POSITION or the footer index, where pos equals the size, also give
     * false.
     */
    private boolean isBoundTo(SearchResultFileViewHolder itemViewHolder, PropertySnippet item) {
        int pos = itemViewHolder.getAdapterPosition();
        return pos != RecyclerView.NO_POSITION && pos < fileCompactListResponse.size()
                && fileCompactListResponse.get(pos) == item;
    }

    @Override
    public int getItemCount() {
        // For example, 5 snippets with the footer on give 6 positions, with the footer at position
        // 5; with the footer off they give 5.
        return showFooterView?fileCompactListResponse.size()+1:fileCompactListResponse.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the list size is compared; with the footer off, no position reaches the size, so
        // every position is an item.
        return position == fileCompactListResponse.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    public List<PropertySnippet> getFileCompactListResponse() {
        return fileCompactListResponse;
    }

    /**
     * Swaps the list reference only; no change notification is issued here.
     */
    public void setFileCompactListResponse(List<PropertySnippet> fileCompactListResponse) {
        this.fileCompactListResponse = fileCompactListResponse;
    }

    /**
     * Looks up the card's views once per holder so that binds reuse them.
     */
    public class SearchResultFileViewHolder extends RecyclerView.ViewHolder {

        private View mainView;
        private TextView txtMeter, txtTotalPriceOrMortgage, txtPricePerMeterOrRent;
        ImageView imgFile, imgHeart;

        public SearchResultFileViewHolder(View itemView) {
            super(itemView);

            mainView = itemView;
            txtMeter = (TextView) itemView.findViewById(R.id.txtMeter);
            txtPricePerMeterOrRent = (TextView) itemView.findViewById(R.id.txtPricePerMeterOrRent);
            txtTotalPriceOrMortgage = (TextView) itemView.findViewById(R.id.txtTotalPriceOrMortgage);
            imgFile = (ImageView) itemView.findViewById(R.id.imgFile);
            imgHeart = (ImageView) itemView.findViewById(R.id.imgHeart);
        }
    }

    /**
     * Holds only the root view, which receives the footer's click listener.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private View mainView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mainView = itemView;
        }
    }


}
