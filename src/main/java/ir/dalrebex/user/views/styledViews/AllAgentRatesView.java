/*
 * Groups four AgentRateView rows, a caption and a date, all inflated from view_rate_agent_all.
 * setRating routes each CommentMeasureModel in a list to one row according to its code.
 * setIndicator and setMeasureTitlePosition pass the same value to all four rows.
 * repositionCommentMeasureName here moves the caption and date, not the rows' own captions.
 */
package ir.dalrebex.user.views.styledViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.comment.CommentMeasureModel;

import java.util.List;

public class AllAgentRatesView extends LinearLayout {

    Context mContext;

    AgentRateView rateviewResponsibility, rateviewBehaviour, rateviewNegotioation, rateviewDomination;
    TextView txtRatingCaption, txtDate;


    public AllAgentRatesView(Context context) {
        super(context);
        init(context);
    }

    public AllAgentRatesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AllAgentRatesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.view_rate_agent_all, this);

        txtRatingCaption = (TextView) findViewById(R.id.txtRatingCaption);
        txtDate = (TextView) findViewById(R.id.txtDate);

        rateviewResponsibility = (AgentRateView) findViewById(R.id.rateviewResponsibility);
        rateviewBehaviour = (AgentRateView) findViewById(R.id.rateviewBehaviour);
        rateviewNegotioation = (AgentRateView) findViewById(R.id.rateviewNegotioation);
        rateviewDomination = (AgentRateView) findViewById(R.id.rateviewDomination);

    }

    /**
     * Sets all four rows together, so they are either all editable or all display-only.
     */
    public void setIndicator(Boolean bool){
        rateviewBehaviour.setIndicator(bool);
        rateviewDomination.setIndicator(bool);
        rateviewNegotioation.setIndicator(bool);
        rateviewResponsibility.setIndicator(bool);
    }

    public void setMeasureTitlePosition(boolean inCenter){
        rateviewBehaviour.repositionCommentMeasureName(inCenter);
        rateviewDomination.repositionCommentMeasureName(inCenter);
        rateviewNegotioation.repositionCommentMeasureName(inCenter);
        rateviewResponsibility.repositionCommentMeasureName(inCenter);
    }

    public void setCaption(String txt){
        txtRatingCaption.setText(txt);
    }

    public void setTxtDate ( String str){
        txtDate.setText(str);
    }

    public void setRating(List<CommentMeasureModel> commentMeasureModel){
        // A null list changes nothing, and any row that no model names keeps whatever values it
        // had before.
        if(commentMeasureModel != null){
            for (CommentMeasureModel model : commentMeasureModel) {

                AgentRateView view ;

                // Codes 1 to 4 select responsibility, behaviour, rateviewNegotioation and
                // domination, in that order. If two models share a code, the later one in the list
                // overwrites that row.
                switch (model.getCode()){
                    case 1:
                        view = rateviewResponsibility;
                        break;
                    case 2:
                        view = rateviewBehaviour;
                        break;
                    case 3:
                        view = rateviewNegotioation;
                        break;
                    case 4:
                        view = rateviewDomination;
                        break;
                    // An unknown code skips only that model, so the models after it in the list
                    // are still applied.
                    default:
                        continue;
                }

                // The score goes through AgentRateView.setRating, so it also updates that row's
                // level label. The model's title then replaces the row's caption.
                view.setRating(model.getScore());
                view.setTextCommentMeasure(model.getTitle());
            }
        }
    }

    public void repositionCommentMeasureName(boolean alignCenter){

        RelativeLayout.LayoutParams lp_position_caption = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        RelativeLayout.LayoutParams lp_position_date = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // Centred: the caption goes to the top centre and the date is shown centred below it.
        if(alignCenter){
            lp_position_caption.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp_position_caption.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            lp_position_date.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // BELOW refers to the caption's id, so the caption and the date must be siblings in
            // the same RelativeLayout.
            lp_position_date.addRule(RelativeLayout.BELOW , R.id.txtRatingCaption);
            txtDate.setVisibility(VISIBLE);

        } else {

            // Otherwise the caption sits at the right, vertically centred, and the date is hidden.
            // lp_position_date gets no rules but is still applied below.
            lp_position_caption.addRule(RelativeLayout.CENTER_VERTICAL);
            lp_position_caption.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            txtDate.setVisibility(GONE);

        }

        txtRatingCaption.setLayoutParams(lp_position_caption);
        txtDate.setLayoutParams(lp_position_date);
    }
}
