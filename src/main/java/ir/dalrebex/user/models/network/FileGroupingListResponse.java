/*
 * Wraps a list of FileGroupingResponse entries in one object; the getter returns the stored list,
 * null until set.
 */
package ir.dalrebex.user.models.network;

import java.util.List;

public class FileGroupingListResponse {
    private List<FileGroupingResponse> list;

    public List<FileGroupingResponse> getList() {
        return list;
    }

    public void setList(List<FileGroupingResponse> list) {
        this.list = list;
    }
}
