/*
 * Shows an agent's mean rating, a caption with the voter count and a list of comments that can be
 * collapsed, and lets a logged-in user rate the agent. onCreateView binds the views, gives both
 * REST clients the shared error handler and builds the Gson list type, then calls setMeanRateUI.
 * setMeanRateUI fills the rating view and starts getAllComments on a background thread, which
 * hands its result back to the UI thread through refreshAllComments. After a rating,
 * refreshAgentScores fetches the agent again, replaces agentListResponse and runs setMeanRateUI
 * again, which reloads the comments too. setAgentListResponse must be called before setMeanRateUI
 * runs, because that method reads agentListResponse without a null check.
 */
package ir.dalrebex.user.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.ResponseMessage;
import ir.dalrebex.user.models.comment.CommentDTO;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.network.AgentRateCommentInterface;
import ir.dalrebex.user.network.AgentServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.adapters.AllCommentsAdapter;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;
import ir.dalrebex.user.views.alounakviews.dialog.RateAgentDialogNew;
import ir.dalrebex.user.views.alounakviews.dialog.RatingAgentInterface;
import ir.dalrebex.user.views.styledViews.AllAgentRatesView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;

@EFragment(R.layout.fragment_comment)
public class CommentFragment extends Fragment {

    /**
     * The agent on display. Every method reads it, and refreshAgentScores swaps it for the copy
     * returned by the server.
     */
    AgentListResponse agentListResponse;

    @RestService
    AgentRateCommentInterface agentRateCommentInterface;
    @RestService
    AgentServiceInterface agentServiceInterface;

    AllAgentRatesView agentMeanRate;
    Button submitComment;

    @Bean
    AllCommentsAdapter allCommentsAdapter;

    //------------------------------ Comments Views
    Type dtoType;
    Gson gson;
    TextView txtAllComments;
    RecyclerView recycler_allcomments;

    @Bean
    RateAgentDialogNew rateAgentDialog;
    @Bean
    LoginDialog loginDialog;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    Utils utils;
    @Bean
    TrackerHelper trackerHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        /*Initialize All Views*/
        agentMeanRate = (AllAgentRatesView) view.findViewById(R.id.agentMeanRate);
        submitComment = (Button) view.findViewById(R.id.submitComment);
        txtAllComments = (TextView) view.findViewById(R.id.txtAllComments);
        recycler_allcomments = (RecyclerView) view.findViewById(R.id.recycler_allcomments);

        // Both clients get the same handler before the first request, which getAllComments issues.
        agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        agentRateCommentInterface.setRestErrorHandler(dalrebexErrorHandler);
        gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<CommentDTO> type. A plain class
        // literal would lose it, and Gson would then build maps instead of CommentDTO objects.
        dtoType = new TypeToken<List<CommentDTO>>() {
        }.getType();
        setMeanRateUI();
        return view;
    }

    /**
     * Runs on every comment refresh, so the adapter and a new LinearLayoutManager are attached
     * again each time.
     */
    void setRecyclerAdpter() {
        recycler_allcomments.setAdapter(allCommentsAdapter);
        recycler_allcomments.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @UiThread
    void setMeanRateUI() {
        agentMeanRate.setIndicator(true);
        agentMeanRate.setRating(agentListResponse.getAgentMeanScore());
        // A non-null, positive voter count is formatted into comment_counts; for example 5 gives
        // that string filled with 5. Null or 0 shows no_comments instead.
        agentMeanRate.setCaption(agentListResponse.getAgentVotersCount() != null && agentListResponse.getAgentVotersCount() > 0 ? String.format(getString(R.string.comment_counts), agentListResponse.getAgentVotersCount()) : getString(R.string.no_comments));
        // Chaining the comment load here means every score refresh also refreshes the list.
        getAllComments();
    }

    @Click
    void submitComment() {
        // If the stored IS_LOGGED_IN flag is false, only the login dialog opens. Otherwise a
        // tracking event is sent and the rating dialog is built for the current agent.
        if (!utils.loadBoolean("IS_LOGGED_IN")) {
            loginDialog.build(getString(R.string.not_login));
        } else {
            trackerHelper.sendEvent("AGENT_PROFILE", "RATE_POPUP_");
            rateAgentDialog.build(agentListResponse, new RatingAgentInterface() {
                @Override
                public void afterRating() {
                    // Runs after the dialog reports a rating, so the mean score and caption pick
                    // up the new vote.
                    refreshAgentScores();
                    trackerHelper.sendEvent("AGENT_PROFILE", "RATE_");
                }
            });
        }
    }


    public void setAgentListResponse(AgentListResponse agentListResponse) {
        this.agentListResponse = agentListResponse;
    }

    @Background
    void refreshAgentScores() {
        ResponseEntity<AgentListResponse> agentListResponseResponseEntity = null;
        // With no related agent id, no request is made and the entity stays null. The old
        // agentListResponse is kept, but the UI is still redrawn.
        if (agentListResponse.getRelatedAgentId() != null)
            agentListResponseResponseEntity = agentServiceInterface.getAgent(agentListResponse.getRelatedAgentId().toString());
        if (agentListResponseResponseEntity != null && agentListResponseResponseEntity.getBody() != null) {
            agentListResponse = agentListResponseResponseEntity.getBody();
        }
        setMeanRateUI();
    }


    @Background
    void getAllComments() {
        try {
            ResponseEntity<ResponseMessage> responseMessageResponseEntity = null;
            // Starts empty, so a missing id or an empty body still clears the adapter instead of
            // leaving old comments.
            List<CommentDTO> commentDTOs = new ArrayList<>();
            if (agentListResponse.getRelatedAgentId() != null)
                responseMessageResponseEntity = agentRateCommentInterface.getComments(agentListResponse.getRelatedAgentId().toString());
            if (responseMessageResponseEntity != null && responseMessageResponseEntity.getBody() != null) {
                ResponseMessage responseMessage = responseMessageResponseEntity.getBody();
                // The payload arrives untyped. Writing it back to JSON and parsing it with dtoType
                // turns it into CommentDTO objects.
                commentDTOs = gson.fromJson(gson.toJson(responseMessage.getPayLoad()), dtoType);

            }
            // Any exception thrown above, including one from the REST call, is caught below. In
            // that case refreshAllComments is skipped and the list keeps its earlier contents.
            refreshAllComments(commentDTOs);
        } catch (Exception e) {

        }
    }

    @UiThread
    void refreshAllComments(List<CommentDTO> commentDTOs) {
        setRecyclerAdpter();
        // The adapter's own list is replaced in place (clear, then addAll), and the notify call
        // makes the recycler redraw.
        allCommentsAdapter.getCommentDTOs().clear();
        allCommentsAdapter.getCommentDTOs().addAll(commentDTOs);
        allCommentsAdapter.notifyDataSetChanged();
    }

    @Click
    void txtAllComments() {
        // The header toggles the list. GONE takes the list out of the layout entirely, not just
        // out of sight.
        if (recycler_allcomments.getVisibility() == View.VISIBLE) recycler_allcomments.setVisibility(View.GONE);
        else recycler_allcomments.setVisibility(View.VISIBLE);
    }
}
