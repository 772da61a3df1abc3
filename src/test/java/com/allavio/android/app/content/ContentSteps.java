package com.allavio.android.app.content;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts the program with a server target as its deep link (agreeing to the privacy dialog), and reads list rows. */
final class ContentSteps {

    private ContentSteps() {
    }

    static UserSteps open(UserSteps user, String mode, String param) throws Exception {
        String target = "{\"mode\":\"" + mode + "\",\"param\":" + (param.startsWith("{") ? param : "\"" + param + "\"") + "}";
        user.start(new Intent(Intent.ACTION_VIEW, Uri.parse("epet://app?target=" + Uri.encode(target)))
                .setClass(RuntimeEnvironment.getApplication(), TabActivity.class));
        if (user.dialog() != null && user.dialog().findViewById(com.allavio.android.app.R.id.yseButton) != null) {
            user.tap("yseButton");
            user.run("wait:1000", false);
        }
        for (int i = 0; i < 3 && user.top().getClass().getSimpleName().equals("ActivityWelcome"); i++) user.run("wait:1000", false);
        if (user.top().getClass().getSimpleName().equals("ActivityWelcome")) {
            // a later start in this JVM waits for the start ad of the app-init answer: the splash ends as it does then
            user.top().setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("use_gps", "0"));
            user.top().finish();
            user.settle();
        }
        return user;
    }

    /** The text of each row of a list (its adapter's views), headers left out. */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            StringBuilder text = new StringBuilder();
            collect(list.getAdapter().getView(i, null, list), text);
            out.add(text.toString().trim());
        }
        return out;
    }

    static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
