/*
 * Shows a paged list of the user's hearted files of one type, leaving the list UI and paging to
 * FileListHelper. onCreateView restores fileType, binds the views, hides the count and sort
 * controls, attaches the error handler and gives the helper a callback that loads one page from
 * getHeartedFilesByType. It then asks for the first page of 20. On an HTTP client error the
 * callback returns null after an optional message or retry dialog. fileType comes from setFileType
 * and is saved into the instance state.
 */
package ir.dalrebex.user.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.managers.FileListHelper;
import ir.dalrebex.user.managers.FileListHelperInterface;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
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
public class HeartedFilesFragment extends Fragment {
    RecyclerView rvFile;
    LinearLayout linearSortType;
    TextView textFileCount;
    ImageView ivSortType;
    @RestService
    AdvertServiceInterface advertServiceInterface;
    @Bean
    FileListHelper fileListHelper;
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    Utils utils;
    @Bean
    NetworkErrorDialog networkErrorDialog;

    /**
     * Sent as the type filter on every page request. Saved in onSaveInstanceState and read back in
     * onCreateView.
     */
    private int fileType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On recreation the saved type replaces the one from setFileType. The current value is the
        // fallback if the key is missing.
        if (savedInstanceState != null) {
            fileType = savedInstanceState.getInt("fileType", fileType);
        }
        View view = inflater.inflate(R.layout.view_advert_helper, container, false);
        rvFile = (RecyclerView) view.findViewById(R.id.listAdverts);
        ivSortType = (ImageView) view.findViewById(R.id.imageSortType);
        linearSortType = (LinearLayout) view.findViewById(R.id.linearSortType);
        textFileCount = (TextView) view.findViewById(R.id.textFileCount);
        textFileCount.setVisibility(View.GONE);
        advertServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        linearSortType.setVisibility(View.GONE);

        fileListHelper.setInitialInfo(view, new FileListHelperInterface() {
            @Override
            public FileCompactListResponseList getFileList(final int page, final int size, final List<UUID> regionIds) {
                try {
                    ResponseEntity<FileCompactListResponseList> responseEntity = advertServiceInterface.getHeartedFilesByType(HeartedFilesFragment.this.getFileType(), page, size);
                    // A null entity or null body returns null, the same result as the error paths
                    // below.
                    if (responseEntity != null && responseEntity.getBody() != null) {
                        return responseEntity.getBody();
                    } else
                        return null;
                } catch (HttpClientErrorException e) {
                    // A 409 Conflict shows a toast that the user was not found.
                    if (e.getStatusCode() == HttpStatus.CONFLICT) {
                        utils.toast(getString(R.string.login_not_found_user));
                    } else if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                        // The retry dialog appears only when the first page fails with 503, so a
                        // 503 on a later page returns null silently. tryAgain asks the helper for
                        // the same page, size and regions again.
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

            // Left empty: there is no activity view to update when regions change.
            @Override
            public void setActivityView(List<UUID> regionIds) {

            }
        }, null, "MY_FAVOURITE_FILES");

        // Loads the first page, page 0 with 20 items, with no region filter.
        fileListHelper.getFileList(0, 20, null);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the file type so onCreateView can restore it after the fragment is recreated.
        outState.putInt("fileType", fileType);
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
