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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the program the way Android does: the Application of the manifest (Robolectric creates it), then the activity
 * that the manifest's MAIN/LAUNCHER intent resolves to; prints the visible text of the screen and writes a PNG of it to
 * target/start-screen.png. With -Dstart.uri=epet://app/... (or ...?target=...) the launcher gets that ACTION_VIEW intent;
 * -Dstart.qualifiers sets the screen's resource qualifiers (a taller screen: h2000dp).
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
        try {
            Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            fail("The launcher " + launcher + " is not in the build yet (its source is in src/unbuilt): the program cannot start.");
            return;
        }
        Intent intent = new Intent(main).setClassName(app, launcher);
        String uri = System.getProperty("start.uri");
        if (uri != null && !uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(app, launcher);
        }
        // -Dstart.qualifiers (e.g. h2000dp): a taller screen, so that a long list's lower rows are on it without scrolling
        String qualifiers = System.getProperty("start.qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        // the phone as a user has it: a few photos in its pictures
        PhonePictures pictures = PhonePictures.install();
        pictures.add("Pictures/WeiXin", "bowl.png", 0xFF33CC99);
        pictures.add("DCIM/Camera", "dog.png", 0xFF3399CC);
        pictures.add("DCIM/Camera", "cat.png", 0xFFCC9933);
        // and a few contacts
        org.robolectric.Robolectric.setupContentProvider(com.allavio.android.app.activity.epetpartner.PartnerBindTest.Contacts.class, android.provider.ContactsContract.AUTHORITY);
        // the shop server stand-in first, then the launcher and what it opens over itself (the splash)
        UserSteps user = new UserSteps();
        user.start(intent);
        report(user, "start-screen");
        // a first start asks for the privacy consent: agree, as a user does, and let the splash end
        Dialog dialog = user.dialog();
        if (dialog != null && dialog.findViewById(R.id.yseButton) != null) {
            System.out.println("Agree: " + ((TextView) dialog.findViewById(R.id.yseButton)).getText());
            user.tap("yseButton");
            user.run("wait:3000", false);
            report(user, "start-screen-after-splash");
        }
        String steps = System.getProperty("start.steps");
        if (steps != null && !steps.isEmpty()) {
            user.run(steps, true);
            report(user, "start-screen-after-steps");
        }
    }

    /** Prints the screen's visible text (and that of a dialog over it) and writes a PNG of it to target/NAME.png. */
    private static void report(UserSteps user, String name) throws IOException {
        System.out.println(user.report());
        View root = user.top().getWindow().getDecorView();
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics(); // the phone's screen (-Dstart.qualifiers)
        int w = screen.widthPixels, h = screen.heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap)); // the first frame starts the animations that wait for one (a list's layout animation)
        endAnimations(root); // the runner draws no further frames: the picture shows the screen once they have run
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void endAnimations(View view) {
        view.clearAnimation();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) endAnimations(((ViewGroup) view).getChildAt(i));
    }
}
