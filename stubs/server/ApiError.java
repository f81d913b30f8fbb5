// Stand-in for the shop's API server (stubs/server): an error reply, {"code":code,"message":message}.
package server;

/**
 * Thrown by a handler to answer an error. The app routes any code other than "0" to the screen's
 * onError(code, message), and "401" to its re-login; so the message is what the user sees.
 * Codes in use: "1" a refused request (wrong input, rule broken), "2" real-name/bank card needed,
 * "401" no valid session, "404" unknown path, "500" a fault in the server itself.
 */
public class ApiError extends Exception {
    private static final long serialVersionUID = 1L;
    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A refused request, code "1". */
    public static ApiError fail(String message) {
        return new ApiError("1", message);
    }
}
