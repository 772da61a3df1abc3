package com.allavio.android.app;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program the way Android does: the Application of the manifest (Robolectric creates it), then the activity
 * that the manifest's MAIN/LAUNCHER intent resolves to; prints the visible text of the screen and writes a PNG of it to
 * target/start-screen.png. With -Dstart.uri=epet://app/... (or ...?target=...) the launcher gets that ACTION_VIEW intent.
 * Not part of the test command: run it with the README's start command.
 */
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Says plainly when the manifest's Application class is not in the build, before Robolectric tries to create it. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            String manifest;
            try {
                manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new InitializationError(e);
            }
            Matcher app = Pattern.compile("<application[^>]*?android:name=\"([^\"]+)\"", Pattern.DOTALL).matcher(manifest);
            if (app.find() && Runner.class.getClassLoader().getResource(app.group(1).replace('.', '/') + ".class") == null) {
                throw new InitializationError("The application " + app.group(1)
                        + " is not in the build yet (its source is in src/unbuilt): the program cannot start.");
            }
        }
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) fail("The manifest has no MAIN/LAUNCHER activity.");
        String launcher = found.get(0).activityInfo.name;
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            fail("The launcher " + launcher + " is not in the build yet (its source is in src/unbuilt): the program cannot start.");
            return;
        }
        Intent intent = new Intent(main).setClassName(app, launcher);
        String uri = System.getProperty("start.uri");
        if (uri != null && !uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(app, launcher);
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // what the launcher opened over itself, oldest first, so that the newest ends on top as on a device
        ShadowActivity.IntentForResult forResult = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) started.add(0, next);
        }
        List<Activity> stack = new ArrayList<>();
        stack.add(activity);
        Activity splash = null;
        for (Intent next : started) {
            System.out.println("Started: " + next.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            ShadowLooper.idleMainLooper();
            stack.add(opened);
            if (forResult != null && next.getComponent().equals(forResult.intent.getComponent())) splash = opened;
        }
        report(top(stack), "start-screen");
        if (splash != null) {
            // the splash: a first start asks for the privacy consent; agree, as a user does
            Dialog dialog = ShadowDialog.getLatestDialog();
            View agree = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.yseButton);
            if (agree != null) {
                System.out.println("Agree: " + ((TextView) agree).getText());
                agree.performClick();
            }
            for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            if (splash.isFinishing()) {
                ShadowActivity over = Shadows.shadowOf(splash);
                Shadows.shadowOf(activity).receiveResult(forResult.intent, over.getResultCode(), over.getResultIntent());
                ShadowLooper.idleMainLooper();
                report(top(stack), "start-screen-after-splash");
            }
        }
    }

    private static Activity top(List<Activity> stack) {
        for (int i = stack.size() - 1; i > 0; i--) {
            if (!stack.get(i).isFinishing()) return stack.get(i);
        }
        return stack.get(0);
    }

    /** Prints the screen's visible text (and that of a dialog over it) and writes a PNG of it to target/NAME.png. */
    private static void report(Activity shown, String name) throws IOException {
        System.out.println("Screen: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("\n  [dialog]");
            collectText(dialog.getWindow().getDecorView(), text);
        }
        System.out.println("Visible text:" + (text.length() == 0 ? " (none)" : text));
        int w = 480, h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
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
