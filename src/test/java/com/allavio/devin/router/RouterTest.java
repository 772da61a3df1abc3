/*
 * Registers the "routertest" module, whose route, interceptor and target-interceptor tables are
 * helper classes in this package. Routes are then started from a live Robolectric activity, and
 * ShadowActivity records what that activity started. One test checks that query values reach the
 * target as typed extras, together with the request code, the raw URI and the enter animation. The
 * other checks that a route stopped by its interceptor, or one with no table entry, starts
 * nothing.
 */
package com.allavio.devin.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The "routertest" module's tables are test helpers in this folder, found by name like the generated ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    /**
     * Mapped to "app/typed" with int, long and boolean extra types.
     */
    public static class TypedTarget extends Activity {
    }

    /**
     * Routed to "app/stopped", which the target interceptors guard with StopInterceptor.
     */
    public static class StoppedTarget extends Activity {
    }

    public static class StopInterceptor implements RouteInterceptor {
        /**
         * Static so the test can read it without a handle on the instance Router creates; setUp
         * clears it.
         */
        static String seenRawUri;

        @Override
        public boolean intercept(Context context, RouteRequest request) {
            seenRawUri = request.getExtras().getString(Router.RAW_URI);
            // Returning true stops the route, so StoppedTarget is never started.
            return true;
        }
    }

    private Activity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // Cleared first so a value left by another test cannot make the check pass.
        StopInterceptor.seenRawUri = null;
        // Router is initialized again before each test with only the "routertest" module.
        Router.initialize(new Configuration.Builde().registerModules("routertest").builde());
        // setup() runs create, start and resume, giving an activity that can start others.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadow = Shadows.shadowOf(activity);
    }

    @Test
    public void queryParametersReachTheMappedActivityAsTypedExtras() {
        // The query holds an int, a long above the int maximum of 2147483647, a boolean, an
        // encoded space and a trailing "&" with nothing after it.
        String uri = "epet://app/typed?count=3&id=12345678901&vip=true&name=a%20b&";
        // A request code makes this a start for result, which is why
        // getNextStartedActivityForResult sees it.
        Router.build(uri).requestCode(7).anim(android.R.anim.fade_in, android.R.anim.fade_out).go(activity);

        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        Intent intent = started.intent;
        assertEquals(TypedTarget.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("count", 0));
        // 12345678901 only survives if "id" is read as a long as the mapping declares; read as an
        // int it would overflow.
        assertEquals(12345678901L, intent.getLongExtra("id", 0));
        assertTrue(intent.getBooleanExtra("vip", false));
        // "name" has no declared type, so it arrives as a string with "%20" decoded to a space.
        assertEquals("a b", intent.getStringExtra("name"));
        // The raw URI is passed on unchanged, trailing "&" included.
        assertEquals(uri, intent.getStringExtra(Router.RAW_URI));
        assertEquals(android.R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void stoppedOrUnknownRouteStartsNothing() {
        Router.build("epet://app/stopped?x=1").go(activity);
        // The interceptor saw the full raw URI, query included, before stopping the route.
        assertEquals("epet://app/stopped?x=1", StopInterceptor.seenRawUri);
        assertNull(shadow.getNextStartedActivity());

        // No table has this path, so nothing is started and nothing is thrown.
        Router.build("epet://app/no_such_route").go(activity);
        assertNull(shadow.getNextStartedActivity());
    }
}
