package ir.dalrebex.user.managers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.FileCompactListResponse;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.views.adapters.AllRegionVerticalListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * Paged list of files, the file twin of AgentListHelper. setInitialInfo binds it to a root view
 * that holds R.id.listAdverts (RecyclerView) and, optionally, R.id.progressLinearLoading,
 * R.id.progressCircularLoading, R.id.textFileCount and R.id.linearSortType. getFileList fetches a
 * page through the callback off the main thread and shows it: page 0 replaces the list, later
 * pages are appended, and the next page is asked for when the list is scrolled to its end.
 */
@EBean
public class FileListHelper {

    @Bean
    AllRegionVerticalListAdapter fileListAdapter;

    private RecyclerView fileList;
    private View vMain;
    private View vLinearLoading;
    private View vCircularLoading;
    private TextView tvFileCount;
    private View vSortType;

    /**
     * True while another page may be asked for by scrolling. Cleared when a page is requested and
     * set again once a non-empty page (or a failed one, to allow a retry) has arrived.
     */
    private boolean loading = true;
    int pastVisibleItems, visibleItemCount, totalItemCount;

    int page = 0;
    int pageSize = 20;
    List<UUID> regionIds;

    /**
     * Raised by every page-0 request, so a page that arrives after a newer page 0 was asked for
     * is dropped instead of being mixed into the new list.
     */
    private int requestSerial = 0;

    private boolean showResultCount = true;
    /**
     * Whether the layout showed the sort control when setInitialInfo ran. Screens that hide it
     * themselves (hearted, requested) keep it hidden.
     */
    private boolean sortEnabled = false;
    private boolean countEnabled = false;

    private String analyticsCategory;
    private FileListHelper nextHelper;

    @RootContext
    Context context;

    private FileListHelperInterface fileListHelperInterface;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            if (loading && visibleItemCount + pastVisibleItems >= totalItemCount) {
                getFileList(page + 1, pageSize, regionIds);
            }
        }
    };

    /**
     * Call setInitialInfo first, because the views toggled here are set there. Page 0 starts a
     * fresh list: it empties the adapter and shows the full-screen spinner. Later pages keep the
     * existing rows and show the linear bar.
     */
    public void getFileList(int _page, int _pageSize, List<UUID> _regionIds) {

        page = _page;
        pageSize = _pageSize;
        regionIds = _regionIds;
        loading = false;

        vMain.setVisibility(View.VISIBLE);
        if (_page == 0) {
            requestSerial++;
            setVisibility(vLinearLoading, View.GONE);
            setVisibility(vCircularLoading, View.VISIBLE);
            fileListAdapter.getFileCompactListResponse().clear();
            fileListAdapter.notifyDataSetChanged();
        } else {
            setVisibility(vLinearLoading, View.VISIBLE);
            setVisibility(vCircularLoading, View.GONE);
        }

        asyncGetFileList(requestSerial, _page, _pageSize, _regionIds);
    }

    /**
     * Runs off the main thread through the generated subclass. The rows are handed to setFileList,
     * which changes the adapter's list on the main thread.
     */
    @Background
    public void asyncGetFileList(int serial, int _page, int _pageSize, List<UUID> _regionIds) {

        FileCompactListResponseList response = getFileListHelperInterface().getFileList(_page, _pageSize, _regionIds);
        List<FileCompactListResponse> files = null;
        if (response != null) {
            files = new ArrayList<>();
            if (response.getCompactFileList() != null) files.addAll(response.getCompactFileList());
        }
        setFileList(serial, _page, files);
    }

    /**
     * Null means the page failed: the list is kept and a later scroll may ask again. An empty page
     * ends the paging. Only a non-empty one reports the region ids to the interface.
     */
    @UiThread
    public void setFileList(int serial, int _page, List<FileCompactListResponse> files) {
        if (serial != requestSerial) return;

        if (files == null) {
            if (_page == page) page = _page - 1;
            loading = true;
        } else {
            if (_page == 0) fileListAdapter.getFileCompactListResponse().clear();
            fileListAdapter.getFileCompactListResponse().addAll(files);
            if (files.size() > 0) {
                getFileListHelperInterface().setActivityView(regionIds);
                loading = true;
            }
        }
        setVisibility(vLinearLoading, View.GONE);
        setVisibility(vCircularLoading, View.GONE);
        fileListAdapter.notifyDataSetChanged();
        updateControls();
    }

    /**
     * The third argument is the helper that the rows' "other files" action hands its region ids
     * to; every current caller passes null.
     */
    public void setInitialInfo(View _vMain, FileListHelperInterface onlineListInterface, FileListHelper _nextHelper,
                               String _analyticsCategory) {

        boolean newRoot = _vMain != vMain;
        setvMain(_vMain);
        fileList = (RecyclerView) _vMain.findViewById(R.id.listAdverts);
        vLinearLoading = _vMain.findViewById(R.id.progressLinearLoading);
        vCircularLoading = _vMain.findViewById(R.id.progressCircularLoading);
        tvFileCount = (TextView) _vMain.findViewById(R.id.textFileCount);
        vSortType = _vMain.findViewById(R.id.linearSortType);
        if (newRoot) {
            sortEnabled = vSortType != null && vSortType.getVisibility() == View.VISIBLE;
            countEnabled = tvFileCount != null && tvFileCount.getVisibility() == View.VISIBLE;
        }
        nextHelper = _nextHelper;
        analyticsCategory = _analyticsCategory;

        // Must be set before getFileList runs, because the background fetch calls it for data.
        setFileListHelperInterface(onlineListInterface);
        fileListAdapter.setInitValue(null, nextHelper, analyticsCategory);

        fileList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        fileList.setAdapter(fileListAdapter);
        fileList.removeOnScrollListener(scrollListener);
        fileList.addOnScrollListener(scrollListener);
        updateControls();
    }

    /**
     * The count shows the number of files listed; false keeps it hidden.
     */
    public void setShowResultCount(boolean showResultCount) {
        this.showResultCount = showResultCount;
        updateControls();
    }

    /**
     * The sort control and the count are shown only while the list has rows, and only when the
     * layout showed them at setInitialInfo.
     */
    private void updateControls() {
        int count = fileListAdapter.getFileCompactListResponse().size();
        if (vSortType != null && sortEnabled) {
            vSortType.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        if (tvFileCount != null) {
            if (showResultCount && countEnabled && count > 0) {
                tvFileCount.setText(String.valueOf(count));
                tvFileCount.setVisibility(View.VISIBLE);
            } else {
                tvFileCount.setVisibility(View.GONE);
            }
        }
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public RecyclerView getFileListView() {
        return fileList;
    }

    public View getvMain() {
        return vMain;
    }

    public void setvMain(View vMain) {
        this.vMain = vMain;
    }

    public FileListHelper getNextHelper() {
        return nextHelper;
    }

    public FileListHelperInterface getFileListHelperInterface() {
        return fileListHelperInterface;
    }

    public void setFileListHelperInterface(FileListHelperInterface fileListHelperInterface) {
        this.fileListHelperInterface = fileListHelperInterface;
    }
}
