/*
 * Shows a paged list of the user's own requests of one type, built on FileListHelper for the list
 * UI and paging. onCreate restores fileType from the saved state. onCreateView binds the views,
 * hides the sort and count controls, attaches the error handler and gives the helper a callback
 * that loads one page from getCountRequestsByType, then asks for the first page of 20. HTTP client
 * errors make the callback return null, after a toast for 409 or a retry dialog for a 503 on the
 * first page. fileType is set with setFileType and written to the instance state.
 */
package ir.dalrebex.user.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.FileListHelper;
import ir.dalrebex.user.managers.FileListHelperInterface;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.RequestServiceInterface;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;

import java.util.List;
import java.util.UUID;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EFragment(R.layout.view_advert_helper)
public class RequestedFilesFragment extends Fragment {

    RecyclerView rvFile;
    LinearLayout linearSortType;
    TextView textFileCount;

    @RestService
    RequestServiceInterface requestServiceInterface;
    @Bean
    FileListHelper fileListHelper;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    Utils utils;
    @Bean
    NetworkErrorDialog networkErrorDialog;

    /**
     * The request-type filter sent with every page request. It survives recreation through
     * onSaveInstanceState and onCreate.
     */
    private int fileType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_advert_helper, container, false);
        rvFile = (RecyclerView) view.findViewById(R.id.listAdverts);
        linearSortType = (LinearLayout) view.findViewById(R.id.linearSortType);
        textFileCount = (TextView) view.findViewById(R.id.textFileCount);
        linearSortType.setVisibility(View.GONE);
        textFileCount.setVisibility(View.GONE);
        // The handler is attached before the first page request, which happens at the end of this
        // method.
        requestServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        fileListHelper.setInitialInfo(view, new FileListHelperInterface() {
            @Override
            public FileCompactListResponseList getFileList(final int page, final int size, final List<UUID> regionIds) {
                try {
                    ResponseEntity<FileCompactListResponseList> responseEntity = requestServiceInterface.getCountRequestsByType(RequestedFilesFragment.this.getFileType(), page, size);
                    // An empty response gives null, the same result the helper gets from the error
                    // paths.
                    if (responseEntity != null && responseEntity.getBody() != null) {
                        return responseEntity.getBody();
                    } else
                        return null;
                } catch (HttpClientErrorException e) {
                    // A 409 Conflict is reported with a toast that the user was not found.
                    if (e.getStatusCode() == HttpStatus.CONFLICT) {
                        utils.toast(getString(R.string.login_not_found_user));
                    } else if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                        // Only a 503 on page 0 opens the retry dialog, whose tryAgain reloads that
                        // page with the same size and regions. Later pages fail without a message.
                        if (page == 0) {
                            networkErrorDialog.build(new NetworkErrorInterface() {
                                @Override
                                public void tryAgain() {
                                    fileListHelper.getFileList(page, size, regionIds);
                                }
                            }, true);
                        }
                    }
                    return null;
                }

            }

            // Empty on purpose in this screen: region changes have no activity view to update.
            @Override
            public void setActivityView(List<UUID> regionIds) {

            }
        }, null, "MY_REQUESTS");

        // Asks for page 0 with 20 items and no region filter.
        fileListHelper.getFileList(0, 20, null);

        return view;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the saved type is restored in onCreate, before onCreateView builds the request
        // callback. The current value is the fallback if the key is missing.
        if (savedInstanceState != null) {
            fileType = savedInstanceState.getInt("fileType", fileType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putInt("fileType", fileType);
    }
}
