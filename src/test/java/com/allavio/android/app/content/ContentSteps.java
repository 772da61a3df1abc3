/*
 * Test helpers that read the text of adapter-backed lists and click a dialog list's row by its
 * text. Both walk views depth first. adapterView finds the first AdapterView under a root. collect
 * joins every non-empty TextView's text into one space-separated string, which rows and
 * tapDialogRow then compare.
 */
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

/** Reads list rows, and taps a dialog's list row. */
final class ContentSteps {

    private ContentSteps() {
    }

    /** The text of each row of a list (its adapter's views), headers left out. */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // The adapter's positions include headers and footers, so the loop covers only the data
        // rows. With one header, three rows and no footer the count is 4, and i runs from 1 to 3.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            StringBuilder text = new StringBuilder();
            // getView with a null convertView builds a new row view, so its text can be read even
            // though the list was never laid out.
            collect(list.getAdapter().getView(i, null, list), text);
            out.add(text.toString().trim());
        }
        return out;
    }

    /** Taps the row of the dialog's list that shows that text (the rows of a dialog's list are not laid out here). */
    static void tapDialogRow(UserSteps user, String text) throws Exception {
        android.widget.AdapterView<?> list = adapterView(user.dialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            View view = list.getAdapter().getView(i, null, list);
            collect(view, row);
            // The first row whose joined text contains the given text wins, so a short text can
            // match an earlier row that merely includes it.
            if (row.toString().contains(text)) {
                list.performItemClick(view, i, list.getAdapter().getItemId(i));
                user.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static android.widget.AdapterView<?> adapterView(View view) {
        // Searches in pre-order: the view itself, then each child in order. Returns null when the
        // tree holds no AdapterView.
        if (view instanceof android.widget.AdapterView) return (android.widget.AdapterView<?>) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.AdapterView<?> found = adapterView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void collect(View view, StringBuilder out) {
        // Each text is followed by a space, so a row with texts A and B yields "A B ", which
        // rows() trims to "A B".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
