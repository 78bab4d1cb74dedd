/*
 * Shows a vertical list of user comments. Each row uses one AllAgentRatesView to display the
 * comment's rating measures, the user's name and a formatted date. Callers supply the list through
 * setCommentDTOs, which only swaps the reference and notifies nothing. A comment that is null, or
 * that has no measures, still takes a row, but its view is hidden.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.comment.CommentDTO;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.utils.date.DateModifier;
import ir.dalrebex.user.views.styledViews.AllAgentRatesView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class AllCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Bean
    Utils utils;
    @RootContext
    Context context;
    /**
     * getItemCount treats a null list as empty, so a null set here gives zero rows rather than an
     * exception.
     */
    List<CommentDTO> commentDTOs = new ArrayList<>();
    /**
     * Assigned in onCreateViewHolder. It is therefore ready before any bind, since RecyclerView
     * creates a holder before it binds one.
     */
    DateModifier dateModifier;


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new DateModifier is made for every holder created, and binds always use the one made
        // most recently.
        dateModifier = new DateModifier(context);
        // Inflated with a null parent. The params set next make each row full width, with its
        // height following the content.
        View view = LayoutInflater.from(context).inflate(R.layout.view_comment_adapter, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new AllCommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        AllCommentsViewHolder itemViewHolder = (AllCommentsViewHolder) holder;
        final CommentDTO commentDTO = commentDTOs.get(position);
        // Null entries and entries without measures are skipped, and the rates view is hidden
        // for them.
        if (commentDTO != null && commentDTO.getCommentMeasures() != null) {

            // Visibility is restored here because a recycled holder may have been hidden by an
            // earlier entry that had no measures.
            itemViewHolder.allAgentRatesView.setVisibility(View.VISIBLE);
            itemViewHolder.allAgentRatesView.repositionCommentMeasureName(true);

            itemViewHolder.allAgentRatesView.setRating(commentDTO.getCommentMeasures());
            itemViewHolder.allAgentRatesView.setCaption(commentDTO.getUserName());
            itemViewHolder.allAgentRatesView.setTxtDate(dateModifier.getStringTime(commentDTO.getCommentDate()));
        } else {
            itemViewHolder.allAgentRatesView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so onBindViewHolder is never called against a null list.
        return commentDTOs != null ? commentDTOs.size() : 0;
    }

    public List<CommentDTO> getCommentDTOs() {
        return commentDTOs;
    }

    public void setCommentDTOs(List<CommentDTO> commentDTOs) {
        this.commentDTOs = commentDTOs;
    }

    public class AllCommentsViewHolder extends RecyclerView.ViewHolder {

        private AllAgentRatesView allAgentRatesView;

        public AllCommentsViewHolder(View itemView) {
            super(itemView);
            allAgentRatesView = (AllAgentRatesView) itemView.findViewById(R.id.commentsView);
        }
    }
}
