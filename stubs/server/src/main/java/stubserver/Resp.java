package stubserver;

/** A raw response: status, content type and bytes. Handlers return it, or any object, which is sent as JSON. */
final class Resp {
    final int status;
    final String contentType;
    final byte[] body;

    Resp(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A status with no body (Content-Length 0), which RestTemplate reads as a null body. */
    static Resp empty(int status) {
        return new Resp(status, null, new byte[0]);
    }
}
