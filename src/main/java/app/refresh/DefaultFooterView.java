/*
 * Footer drag handler for SpringView that inflates default_footer and switches between a title
 * text and an indeterminate progress bar. getView assigns the title and progress views, and the
 * animation callbacks use them, so getView must run before any of them. A load moves through
 * onLimitDes prompts, then onStartAnim shows the spinner, and onFinishAnim restores the title.
 */
package app.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.liaoinstan.springview.R;

public class DefaultFooterView extends SpringFooterDefaults {
    private TextView titleView;
    private ProgressBar progressBar;

    private Context context;
    private int progressRes;

    public DefaultFooterView(Context context) {
        // Uses the library's small progress drawable when none is given.
        this(context, R.drawable.progress_small);
    }

    public DefaultFooterView(Context context, int progressRes) {
        this.context = context;
        this.progressRes = progressRes;
    }

    @Override
    public void onDropAnim(View rootView, int y) {

    }

    @Override
    public void onStartAnim() {
        // INVISIBLE rather than GONE keeps the title's space, so the footer layout does not shift
        // while the spinner shows.
        titleView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLimitDes(View rootView, boolean upORstart) {
        // When true the footer shows "release to load more"; otherwise it shows "view more".
        if (upORstart) {
            titleView.setText("松开载入更多");
        } else {
            titleView.setText("查看更多");
        }
    }

    @Override
    public void onFinishAnim() {
        // Resets the text to "view more" as well, since onLimitDes may have left the release
        // prompt in place.
        titleView.setText("查看更多");
        titleView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPreDrag(View rootView) {

    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself rather than the inflated
        // layout, and the lookups below search within that parent.
        View rootView = inflater.inflate(R.layout.default_footer, viewGroup, true);

        titleView = (TextView) rootView.findViewById(R.id.default_footer_title);
        progressBar = (ProgressBar) rootView.findViewById(R.id.default_footer_progressbar);
        // The drawable is loaded from the stored context and resource id on each getView call.
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, progressRes));
        return rootView;
    }
}
