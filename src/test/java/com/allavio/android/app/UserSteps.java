package com.allavio.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import android.net.Uri;

import com.allavio.android.app.activity.ActivityWelcome;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.api.http.sql.CookieSql;
import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.widget.tag.core.TagItemView;
import com.allavio.android.app.basic.http.util.MyCookieUtil;
import com.allavio.android.app.util.MyCookie;
import com.allavio.android.user.utils.WeakDataHolder;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.util.AppPrefs;
import shopserver.Request;
import shopserver.ShopServer;

/**
 * Runs the program as a user does, for the start runner and the job tests: starts the shop server stand-in afresh and an
 * activity, lets the app's requests finish, opens what an activity starts (and hands a finished one's result back),
 * taps views by their visible text or id name, types into fields, goes back, and reads the top screen's text.
 */
public class UserSteps {

    private final List<Activity> stack = new ArrayList<>();
    private final List<Object[]> forResult = new ArrayList<>();
    /** The controllers of the activities started here, and those stopped under another, to restart when on top again. */
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    private final java.util.Set<Activity> paused = new java.util.HashSet<>();
    /** What a screen asked of another app of the phone (its picture picker), waiting for the user's pick there. */
    private final java.util.Map<Activity, Intent> asked = new java.util.HashMap<>();

    public UserSteps() {
        freshInstall();
        ShopServer.restart();
        // the app's crash handler ends the JVM at once; the run's log shows first what ended it
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("[test] uncaught on " + thread + ", the app's crash handler ends the JVM:");
            e.printStackTrace();
            if (app != null) app.uncaughtException(thread, e);
        });
    }

    /**
     * What a fresh install starts with: the app's process-wide holders (cookie stores, preferences, the pet type, the home manager, the
     * me tab's last answer, the pop-up queue, the search history) outlive Robolectric's reset between tests, so a test starts them anew.
     */
    private static void freshInstall() {
        MyCookieStore.instance = null;
        CookieSql.instance = null;
        MyCookieUtil.instance = null;
        org.robolectric.util.ReflectionHelpers.setStaticField(com.allavio.android.app.util.db.SqlManager.class, "instance", null); // the older client's view of the cookie table
        MyCookie.instance = null;
        MyCookie.Cookies.clear();
        AppPrefs.instance = null;
        MainManager.instance = null;
        MainManager.startAdv = "";
        BasicApplication.startedApp = false;
        BasicApplication.dialogMq.clear();
        AppConfig.epetType = "dog";
        AppConfig.petType = "dog";
        WeakDataHolder.getInstance().saveData("USER_CENTER_INFO", null);
        com.allavio.android.app.base.manager.MyActivityManager.instance = null;
        com.allavio.android.app.library.pic_library.ImagePicker.instance = null;
        com.allavio.android.app.manager.index.ManagerSearch.instance = null; // the search history
        com.allavio.android.app.goods.list.manager.ManagerSearchForGoods.instance = null;
        com.allavio.android.app.goods.list.sql.SqlKeyWords.instance = null;
        org.robolectric.util.ReflectionHelpers.setStaticField(com.allavio.android.app.base.manager.ManagerMessage.class, "instance", null);
        try { // the search history, where its table is there yet
            com.allavio.android.app.goods.list.sql.SqlKeyWords.getInstance(RuntimeEnvironment.getApplication()).ClearKeyWord();
        } catch (android.database.sqlite.SQLiteException noTableYet) { }
    }

    /**
     * The program's start as a user runs it: the launcher with a deep link to that server target ({"mode":..,"param":..},
     * or null for none), the privacy consent agreed, the start ad skipped, until the splash is gone.
     */
    public UserSteps startApp(String target) throws Exception {
        Intent intent = target == null ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse("epet://app?target=" + Uri.encode(target)));
        start(intent.setClassName(RuntimeEnvironment.getApplication(), TabActivity.class.getName()));
        for (int i = 0; i < 20 && top() instanceof ActivityWelcome; i++) {
            if (dialog() != null && dialog().findViewById(R.id.yseButton) != null) tap("yseButton");
            else if (text().contains("跳过")) run("tap:跳过;wait:1000", false);
            else run("wait:1000", false);
        }
        if (top() instanceof ActivityWelcome) throw new AssertionError("the start did not end:\n" + report());
        return this;
    }

    /** The same start with the target's mode and param (a JSON object's text or a plain string). */
    public UserSteps startApp(String mode, String param) throws Exception {
        return startApp("{\"mode\":\"" + mode + "\",\"param\":" + (param.startsWith("{") ? param : JSONObject.quote(param)) + "}");
    }

    /**
     * Test shortcut for the jobs that start logged in: a session of the store's account with that phone, its cookie in
     * the app's cookie store for the API host, and the app's login state, as the login answer leaves them.
     */
    public void logIn(String phone) throws Exception {
        BasicClientCookie cookie = new BasicClientCookie(Request.COOKIE, ShopServer.start().store().sessionFor(phone));
        cookie.setDomain("api.shop.example");
        cookie.setPath("/");
        MyCookieStore.getInstance(RuntimeEnvironment.getApplication()).addCookie(cookie);
        AppPrefs.getInstance().saveLoginState(null, true);
    }

    /** Starts an activity with its intent and lets the screen settle. */
    public Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        stack.add(activity);
        settle();
        return top();
    }

    /** Runs the main looper while the app's requests come back, opening the activities that get started. */
    public void settle() throws Exception {
        for (int quiet = 0, round = 0; quiet < 8 && round < 400; round++) {
            int served = ShopServer.start().served();
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            // the app still works off the main thread (a request not yet answered and handed back), or ends with an answer to run
            boolean changed = served != ShopServer.start().served() || working() || quiet == 7 && !ShadowLooper.shadowMainLooper().isIdle();
            for (Activity activity : new ArrayList<>(stack)) {
                ShadowActivity shadow = Shadows.shadowOf(activity);
                for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
                    // the started-activity queue is shared by all activities: the requester is the screen on top
                    if (next.intent.getComponent() != null) forResult.add(new Object[]{top(), next.intent});
                    else asked.put(top(), next.intent);
                }
                for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
                    if (next.getComponent() == null) continue;
                    Class<?> cls;
                    try {
                        cls = Class.forName(next.getComponent().getClassName());
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    Activity below = top();
                    if (controllers.containsKey(below) && !below.isFinishing() && paused.add(below)) controllers.get(below).pause().stop();
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup();
                    controllers.put(controller.get(), controller);
                    stack.add(controller.get());
                    changed = true;
                }
            }
            if (closeFinished()) changed = true;
            quiet = changed ? 0 : quiet + 1;
        }
    }

    /**
     * Whether the app is still at work off the main thread: a thread of its (the sandbox's thread group) that runs or waits
     * for a lock, as one does from sending a request until its answer is read and handed to the main looper, or while it
     * compresses a picture. The stand-in's dispatchers and the file watchers wait in a selector or a watch service all along.
     */
    private static boolean working() {
        Thread[] threads = new Thread[Thread.activeCount() + 16];
        for (int i = Thread.currentThread().getThreadGroup().enumerate(threads) - 1; i >= 0; i--) {
            Thread.State state = threads[i].getState();
            if (threads[i] == Thread.currentThread() || state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) continue;
            StackTraceElement[] at = threads[i].getStackTrace();
            if (at.length < 2 || !(at[0].getClassName() + at[1].getClassName()).matches(".*(SelectorImpl|WatchService).*")) return true;
        }
        return false;
    }

    /** Before each test (a Robolectric plugin, see META-INF/services): the work the last test left running ends first, so that its
     *  answers come back before Robolectric's reset drops them, not into the next test. */
    public static class Leftovers implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            for (int i = 0; i < 400 && working(); i++) java.util.concurrent.locks.LockSupport.parkNanos(25_000_000);
        }
    }

    /** Takes the finished activities off the stack, hands their results back and restarts the screen that comes to the front. */
    private boolean closeFinished() {
        boolean changed = false;
        for (Activity activity : new ArrayList<>(stack)) {
            if (!activity.isFinishing() || stack.indexOf(activity) == 0) continue;
            stack.remove(activity);
            changed = true;
            for (Object[] waiting : new ArrayList<>(forResult)) {
                ComponentName waited = ((Intent) waiting[1]).getComponent();
                if (waited != null && waited.getClassName().equals(activity.getClass().getName())) {
                    ShadowActivity done = Shadows.shadowOf(activity);
                    Shadows.shadowOf((Activity) waiting[0]).receiveResult((Intent) waiting[1], done.getResultCode(), done.getResultIntent());
                    forResult.remove(waiting);
                }
            }
            // the screen under it comes back to the front, as Android restarts it
            if (paused.remove(top())) controllers.get(top()).restart().resume();
        }
        return changed;
    }

    /** The activity on top. */
    public Activity top() {
        return stack.get(stack.size() - 1);
    }

    /** The dialog over the top screen, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && owner(shown.get(i)) == top()) return shown.get(i);
        }
        return null;
    }

    /** The activity a dialog shows over (a dialog of a screen under the top one is not on the screen). */
    private static Activity owner(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Taps the view with that id name, or else the first visible view showing that text (the dialog's first). */
    public void tap(String textOrId) throws Exception {
        View view = find(textOrId);
        if (view == null) throw new AssertionError("nothing to tap named '" + textOrId + "' on\n" + text());
        click(view);
        settle();
    }

    /** Types text into the field with that id name. */
    public void type(String idName, String text) throws Exception {
        View view = find(idName);
        if (view instanceof ViewGroup && field((ViewGroup) view) != null) view = field((ViewGroup) view); // a field a layout wraps
        if (!(view instanceof EditText)) throw new AssertionError("no field " + idName + " on\n" + text());
        ((EditText) view).setText(text);
        settle();
    }

    /** Presses the keyboard's search key in the field with that id name (its editor action). */
    public void search(String idName) throws Exception {
        View view = find(idName);
        if (!(view instanceof TextView)) throw new AssertionError("no field " + idName + " on\n" + text());
        ((TextView) view).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Scrolls the top screen's first shown list or scroll view down by its height, as a user's swipe up does. */
    public void scroll() throws Exception {
        View view = scrollable(top().getWindow().getDecorView());
        if (view == null) throw new AssertionError("nothing to scroll on\n" + text());
        if (view instanceof android.widget.AbsListView) ((android.widget.AbsListView) view).scrollListBy(view.getHeight() * 2 / 3);
        else view.scrollBy(0, view.getHeight() * 2 / 3);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged"); // as a frame drawn does
        settle();
    }

    private static View scrollable(View view) {
        if (!view.isShown()) return null;
        if (view.canScrollVertically(1)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Answers the system's permission question of the top screen as a user who allows: granted, the result handed back. */
    public void allow() throws Exception {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(top()).getLastRequestedPermission();
        if (asked == null) throw new AssertionError("no permission asked on\n" + text());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle();
    }

    /** In the phone's picker that the top screen asked for, the user picks that picture: its answer goes back to the screen. */
    public void pick(Uri picture) throws Exception {
        Intent request = asked.remove(top());
        if (request == null) throw new AssertionError("no picker asked for on\n" + text());
        Shadows.shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        closeFinished(); // a picking screen that ends with the pick gives the front back before the pick's work answers
        settle();
    }

    /** Goes back: closes the dialog, or presses back on the top screen. */
    public void back() throws Exception {
        Dialog dialog = dialog();
        if (dialog != null) dialog.dismiss();
        else top().onBackPressed();
        settle();
    }

    /** Runs a list of steps: "tap:TEXT_OR_ID", "type:ID=TEXT", "sms:ID=PHONE", "allow", "search:ID", "scroll", "back", "wait:MS", "pick:PICTURE" (in the phone's picker), separated by ';'. */
    public void run(String steps, boolean print) throws Exception {
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.startsWith("tap:")) tap(step.substring(4));
            else if (step.startsWith("type:")) type(step.substring(5, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
            else if (step.startsWith("sms:")) // the user types the SMS code the stand-in sent to that phone (printed in its log)
                type(step.substring(4, step.indexOf('=')), ShopServer.start().store().find("sms_codes", "phone", step.substring(step.indexOf('=') + 1)).getString("code"));
            else if (step.equals("allow")) allow();
            else if (step.startsWith("search:")) search(step.substring(7));
            else if (step.equals("scroll")) scroll();
            else if (step.startsWith("pick:")) pick(Uri.fromFile(PhonePictures.onPhone().get(step.substring(5))));
            else if (step.equals("back")) back();
            else if (step.startsWith("wait")) {
                Thread.sleep(step.contains(":") ? Long.parseLong(step.substring(5)) : 1000);
                settle();
            } else throw new IllegalArgumentException("unknown step " + step);
            if (print) System.out.println("After " + step + ":\n" + report());
        }
    }

    /** The top screen's name, its visible text, the dialog's and the latest toast. */
    public String report() {
        String toast = ShadowToast.getTextOfLatestToast();
        return "Screen: " + top().getClass().getName() + text() + (toast == null ? "" : "\n  [toast] " + toast)
                + (asked.containsKey(top()) ? "\n  [the phone's picker] " + PhonePictures.onPhone().keySet() : "");
    }

    /** The visible text of the top screen, and of the dialog over it. */
    public String text() {
        StringBuilder text = new StringBuilder();
        collectText(top().getWindow().getDecorView(), text);
        Dialog dialog = dialog();
        if (dialog != null) {
            text.append("\n  [dialog]");
            collectText(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    View find(String textOrId) {
        Dialog dialog = dialog();
        List<View> roots = new ArrayList<>();
        if (dialog != null) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        int id = top().getResources().getIdentifier(textOrId, "id", top().getPackageName());
        for (View root : roots) {
            View found = id == 0 ? null : root.findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        for (View root : roots) {
            View found = findText(root, textOrId);
            if (found != null) return found;
        }
        return null;
    }

    /** The first EditText inside a layout (a field that a layout of the app wraps, with no id of its own). */
    private static View field(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return child;
            View found = child instanceof ViewGroup ? field((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof TagItemView && text.equals(((TagItemView) view).getText())) return view; // a drawn option tag
        if (view instanceof android.widget.ImageView && text.equals(String.valueOf(view.getContentDescription()))) return view; // a picture button
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest clickable view holding it; a row of a list view gets its item click; a view that acts
     *  on touch rather than click (a touch listener, a drawn option tag) gets a finger's tap, down and up at its middle. */
    private static void click(View view) {
        for (View v = view; v != null; ) {
            ViewParent parent = v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners() || v instanceof android.widget.CompoundButton) { // a switch or box takes its own tap
                v.performClick();
                return;
            }
            if (v instanceof TagItemView || Shadows.shadowOf(v).getOnTouchListener() != null) {
                long now = android.os.SystemClock.uptimeMillis();
                float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
            v = parent instanceof View ? (View) parent : null;
        }
        view.performClick();
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.append("\n  ").append(t);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
