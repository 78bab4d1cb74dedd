/*
 * Lists property files for an agent, with FileListHelper handling paging and a switch choosing
 * between two sources. One source is the files agentRelatedFiles returns for the last saved simple
 * search, tied to this agent's id; the other is the agent's own files. FileListHelper calls back
 * into getFileList for each page, which reads showRelated to pick the service. An empty first
 * related page shows a no-related-files layout, a conflict shows a toast, and a
 * service-unavailable first page offers a retry dialog. The sort popup rewrites the saved search's
 * sort code and reloads from page 0, and setAgentListResponse must be called before the view is
 * created.
 */
package ir.dalrebex.user.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.AgentActivity;
import ir.dalrebex.user.managers.FileListHelper;
import ir.dalrebex.user.managers.FileListHelperInterface;
import ir.dalrebex.user.models.network.AgentListResponse;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.network.AgentServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.SearchServiceInterface;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;
import ir.dalrebex.user.views.styledViews.Popup.ListPopup;
import ir.dalrebex.user.views.styledViews.Popup.ListPopupInterface;

import java.util.List;
import java.util.UUID;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EFragment(R.layout.fragment_agent_files)
public class AgentFilesFragment extends Fragment {

    @ViewById(R.id.imageSortType)
    ImageView ivSortType;
    @ViewById(R.id.linearSortType)
    LinearLayout linearSortType;
    AgentActivity agentactivity;
    @Bean
    FileListHelper fileListHelper;
    private int fileType;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @ViewById(R.id.layout_agent_has_no_related_file)
    RelativeLayout layoutAgentHasNoRelated;
    @RestService
    AgentServiceInterface agentServiceInterface;
    @RestService
    SearchServiceInterface searchServiceInterface;
    @Bean
    NetworkErrorDialog networkErrorDialog;
    private OriginalFileSearchQueryRequest originalFileSearchQueryRequest;
    private AgentListResponse agentListResponse;
    @Bean
    TrackerHelper trackerHelper;
    @Bean
    Utils utils;
    Switch showRelatedFiles;
    /**
     * Selects the data source inside getFileList; it starts true and then follows the switch.
     */
    Boolean showRelated = true;
    RecyclerView rvFile;
    int previousScroll = 0;

    public AgentFilesFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_agent_files, container, false);
        rvFile = (RecyclerView) v.findViewById(R.id.listAdverts);
        showRelatedFiles = (Switch) v.findViewById(R.id.showRelatedFiles);
        // Routes errors from the agent service through the app's own error handler.
        agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        agentactivity = (AgentActivity) getActivity();
        // Reuses the last stored simple search as the related-files query, so a search must
        // already be stored under this key; the agent's id is then set on it.
        originalFileSearchQueryRequest = utils.loadObject("LAST_SIMPLE_SEARCH", OriginalFileSearchQueryRequest.class);
        originalFileSearchQueryRequest.setRelatedAgentUuid(agentListResponse.getRelatedAgentId());
        fileListHelper.setInitialInfo(v, new FileListHelperInterface() {
            @Override
            public void setActivityView(List<UUID> regions) {
            }

            @Override
            public FileCompactListResponseList getFileList(final int page, final int size,
                                                           final List<UUID> regionIds) {
                ResponseEntity<FileCompactListResponseList> responseEntity = null;
                FileCompactListResponseList body = null;
                try {
                    Log.e("test", agentListResponse.getRelatedAgentId().toString());
                    // Related mode carries paging inside the saved query, while own-files mode
                    // passes page and size as arguments.
                    originalFileSearchQueryRequest.setPage(page);
                    originalFileSearchQueryRequest.setSize(size);
                    // Hides the no-related layout before each request, so a later non-empty load
                    // clears an earlier empty state.
                    changeRelatedTextVisibility(View.GONE);
                    if (showRelated) {
                        responseEntity = searchServiceInterface.agentRelatedFiles(originalFileSearchQueryRequest);
                    } else {
                        responseEntity = agentServiceInterface.getAgentFiles(agentListResponse.getRelatedAgentId().toString(), page, size);
                    }
                    if (responseEntity != null && responseEntity.getBody() != null) {
                        // Only a related-mode first page with a null or empty list counts as
                        // having no related files.
                        if (showRelated && page == 0 && (responseEntity.getBody().getCompactFileList() == null || responseEntity.getBody().getCompactFileList().size() == 0)) {
                            changeRelatedTextVisibility(View.VISIBLE);
                        }
                        body = responseEntity.getBody();
                    }
                } catch (HttpClientErrorException e) {
                    // A conflict shows a toast, while a service-unavailable error shows the retry
                    // dialog only on page 0. Any other client error just returns a null body.
                    if (e.getStatusCode() == HttpStatus.CONFLICT) {
                        utils.toast(getString(R.string.login_not_found_user));
                    } else if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE && page == 0) {
                        networkErrorDialog.build(new NetworkErrorInterface() {
                            @Override
                            public void tryAgain() {
                                // Retrying re-enters FileListHelper with the same page, size and
                                // regions as the failed call.
                                fileListHelper.getFileList(page, size, regionIds);
                            }
                        }, true);
                    }
                }
                return body;
            }
        }, null, "AGENT_PROFILE");
        // Loads the first page of 20 with no region filter.
        fileListHelper.getFileList(0, 20, null);

        showRelatedFiles.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showRelated = b;
                trackerHelper.sendEvent("AGENT_PROFILE", "SWITCH_FILES_");
                // Switching source restarts from page 0, so pages from the two sources are not
                // mixed.
                fileListHelper.getFileList(0, 20, null);
            }
        });

        return v;
    }

    @UiThread
    void changeRelatedTextVisibility(Integer visibility) {
        layoutAgentHasNoRelated.setVisibility(visibility);
    }

    @Click
    void linearSortType() {
        // Map the current sort value to its position in the popup list
        int currentitem = 0;
        // Sort codes map to popup rows: 3 gives row 0, 0 gives row 1 and 2 gives row 2; any other
        // code falls back to row 0.
        if (originalFileSearchQueryRequest.getSort() == 3) {
            currentitem = 0;
        } else if (originalFileSearchQueryRequest.getSort() == 0) {
            currentitem = 1;
        } else if (originalFileSearchQueryRequest.getSort() == 2) {
            currentitem = 2;
        }

        new ListPopup(getActivity(), currentitem, originalFileSearchQueryRequest.getRegionLevel(), new ListPopupInterface() {
            @Override
            public void OnItemClickListener(ListPopup listPopup, int position) {
                // The reverse of the mapping above, with 3 as the default for unmatched rows.
                int sorted = 3;
                if (position == 0) {
                    sorted = 3;
                } else if (position == 1) {
                    sorted = 0;
                } else if (position == 2) {
                    sorted = 2;
                }
                originalFileSearchQueryRequest.setSort(sorted);
                // The new sort only affects related mode, since getAgentFiles takes just the id,
                // page and size.
                fileListHelper.getFileList(0, 20, originalFileSearchQueryRequest.getRegions());
            }
        }).showAsDropDown(linearSortType);
        trackerHelper.sendEvent("AGENT_PROFILE", "SORT_", "SORT");
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setAgentListResponse(AgentListResponse agentListResponse) {
        this.agentListResponse = agentListResponse;
    }

}
