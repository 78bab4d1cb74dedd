package ir.dalrebex.user.models.network;

import java.util.List;

/**
 * A page of listings, as the search, agent-files, hearted and requested calls return it. The list
 * is null when the server sent none.
 */
public class FileCompactListResponseList {
    private List<FileCompactListResponse> compactFileList;

    public List<FileCompactListResponse> getCompactFileList() {
        return compactFileList;
    }
}
