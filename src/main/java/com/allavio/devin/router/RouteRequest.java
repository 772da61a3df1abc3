package com.allavio.devin.router;

import android.content.Context;
import android.os.Bundle;

/**
 * A route on its way: made by {@link Router#build(String)}, set up with a request code or
 * animations, then sent with {@link #go(Context)}. Interceptors see it with its extras filled:
 * the typed query parameters and the raw uri under {@link Router#RAW_URI}.
 */
public class RouteRequest {
    private final String uri;
    private final Bundle extras = new Bundle();
    private int requestCode = -1;
    private boolean hasAnim;
    private int enterAnim;
    private int exitAnim;

    RouteRequest(String uri) {
        this.uri = uri;
    }

    /** Opens the target with startActivityForResult when the context is an Activity. */
    public RouteRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Transition of the target (enter) and the current page (exit). */
    public RouteRequest anim(int enterAnim, int exitAnim) {
        this.hasAnim = true;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void go(Context context) {
        Router.go(context, this);
    }

    String getUri() {
        return uri;
    }

    int getRequestCode() {
        return requestCode;
    }

    boolean hasAnim() {
        return hasAnim;
    }

    int getEnterAnim() {
        return enterAnim;
    }

    int getExitAnim() {
        return exitAnim;
    }
}
