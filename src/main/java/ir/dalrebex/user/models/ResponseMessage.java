package ir.dalrebex.user.models;

/**
 * The generic envelope of the comment, report, share, city and similar-files calls. code is the
 * HTTP status as text ("200" on success); payLoad is whatever JSON the call returns, which callers
 * turn back into their own types through Gson.
 */
public class ResponseMessage {
    private String code;
    private Object payLoad;

    public String getCode() {
        return code;
    }

    public Object getPayLoad() {
        return payLoad;
    }
}
