// Stand-in for the identity-authorisation SDK's request (not served): holds what the caller passes.
package authmodel;

public class AuthRequest {

    private final String appId;
    private final String bizType;
    private final String authInfo;
    private final int mode;

    public AuthRequest(String appId, String bizType, String authInfo, int mode) {
        this.appId = appId;
        this.bizType = bizType;
        this.authInfo = authInfo;
        this.mode = mode;
    }

    public String getAuthInfo() {
        return authInfo;
    }
}
