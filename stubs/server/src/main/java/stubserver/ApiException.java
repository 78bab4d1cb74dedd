package stubserver;

/** Ends a request with this status; the body is a small JSON error object (status, error, message). */
final class ApiException extends RuntimeException {
    final int status;

    ApiException(int status, String message) {
        super(message);
        this.status = status;
    }
}
