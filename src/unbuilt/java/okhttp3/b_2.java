package okhttp3;

import java.io.IOException;

/**
 * Answers an authentication challenge.
 */
public interface b_2 {
    /**
     * An authenticator that knows no credentials:
     */
    b_2 d = new b_2() {
        @Override public a0_2 authenticate(e0_2 route, c0_2 response) {
            return null;
        }
    };

    /**
     * Returns a request that answers the challenge in {@code response}, or null if the challenge
     * cannot be answered.
     */
    a0_2 authenticate(e0_2 route, c0_2 response) throws IOException;
}
