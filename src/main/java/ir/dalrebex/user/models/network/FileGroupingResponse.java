package ir.dalrebex.user.models.network;

/**
 * How many files (hearted, requested or of an agent) there are of one file type.
 */
public class FileGroupingResponse {
    private Short fileType;
    private Integer count;

    public Short getFileType() {
        return fileType;
    }

    public Integer getCount() {
        return count;
    }
}
