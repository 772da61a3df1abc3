// Stand-in for the identity-authorisation SDK's result (not served).
package authmodel;

/**
 * Immutable result made of a code, a message and a result string; AuthTask builds it with its -1
 * or -2 code and a null result.
 */
public class AuthResult {

    private final String code;
    private final String message;
    private final String result;

    public AuthResult(String code, String message, String result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
