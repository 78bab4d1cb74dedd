package ir.dalrebex.user.managers;

import ir.dalrebex.user.models.network.FileCompactListResponseList;

import java.util.List;
import java.util.UUID;

/**
 * Callback of FileListHelper, the file twin of AgentListHelperInterface.
 */
public interface FileListHelperInterface {

    /**
     * Called on a background thread. Null means no data for that page (an empty body or an
     * error), and the current list is kept.
     */
    FileCompactListResponseList getFileList(int page, int size, List<UUID> regionIds);

    /**
     * Called on the UI thread, only after a non-empty page.
     */
    void setActivityView(List<UUID> regionIds);
}
