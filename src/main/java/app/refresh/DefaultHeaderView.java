/*
 * Header drag handler for SpringView that inflates default_header with a title, a "last updated"
 * time, a flip arrow and a progress bar. getView assigns these views, and every callback that
 * touches them relies on getView having run first. onPreDrag shows how long ago the last refresh
 * started, based on lastUpdateTime. onLimitDes changes the prompt and flips the arrow as the drag
 * crosses its limit. onStartAnim marks the new refresh time and swaps the arrow for the spinner
 * until onFinishAnim swaps them back.
 */
package app.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.liaoinstan.springview.R;

public class DefaultHeaderView extends SpringHeaderDefaults {
    private TextView titleView;
    private TextView timeView;
    private ImageView arrowView;
    private ProgressBar progressBar;

    private RotateAnimation flipUpAnim;
    private RotateAnimation flipDownAnim;

    private Context context;

    /**
     * Wall-clock milliseconds when the last refresh started; 0 means no refresh or drag has been
     * seen yet.
     */
    private long lastUpdateTime;
    private int progressRes;
    private int arrowRes;

    public DefaultHeaderView(Context context) {
        this(context, R.drawable.progress_small, R.drawable.arrow);
    }

    public DefaultHeaderView(Context context, int progressRes, int arrowRes) {
        this.context=context;
        this.progressRes =progressRes;
        this.arrowRes=arrowRes;
        // The two rotations pivot on the arrow's centre and run 180 ms each. fillAfter keeps the
        // arrow in its end pose, so flipping up and then down returns it to 0°.
        flipUpAnim = new RotateAnimation(0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnim.setDuration(180);
        flipUpAnim.setFillAfter(true);
        flipDownAnim = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnim.setDuration(180);
        flipDownAnim.setFillAfter(true);
    }

    @Override
    public void onDropAnim(View rootView, int y) {

    }

    @Override
    public void onStartAnim() {
        // The refresh start time is what the next onPreDrag measures against.
        lastUpdateTime = System.currentTimeMillis();
        titleView.setText("正在刷新");
        arrowView.setVisibility(View.INVISIBLE);
        // Clearing the animation drops the kept rotation, so the arrow shows unrotated when
        // onFinishAnim makes it visible again.
        arrowView.clearAnimation();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLimitDes(View rootView, boolean upORstart) {
        // false shows "release to refresh" and turns the arrow to -180°; true shows "pull down to
        // refresh" and turns it back.
        if (!upORstart) {
            titleView.setText("松开刷新数据");
            // The arrow is invisible during a refresh, so the flip is skipped while the spinner is
            // showing.
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowView.startAnimation(flipUpAnim);
            }
        } else {
            titleView.setText("下拉刷新");
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowView.startAnimation(flipDownAnim);
            }
        }
    }

    @Override
    public void onFinishAnim() {
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPreDrag(View rootView) {
        // The first drag only records the current time and leaves the time text unchanged.
        if (lastUpdateTime == 0) {
            lastUpdateTime = System.currentTimeMillis();
        } else {
            // Elapsed whole minutes, truncated. For example, 150 s gives 2, shown as "2 minutes
            // ago".
            int mTime = (int) ((System.currentTimeMillis() - lastUpdateTime) / 1000 / 60);
            if (mTime >= 1 && mTime < 60) {
                timeView.setText(mTime + "分钟前");
            } else if (mTime >= 60 && mTime <= 24 * 60) {
                int h = mTime / 60;
                timeView.setText(h + "小时前");
            } else if (mTime > 24 * 60) {
                // Over 1440 minutes shows whole days: 2900 minutes gives 2900 / 24 / 60 = 2.
                int d = mTime / 24 / 60;
                timeView.setText(d + "天前");
            } else if (mTime == 0) {
                timeView.setText("刚刚");
            }
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot true makes inflate return viewGroup, and the lookups below search within
        // that parent.
        View rootView = inflater.inflate(R.layout.default_header, viewGroup, true);

        titleView = (TextView) rootView.findViewById(R.id.default_header_title);
        timeView = (TextView) rootView.findViewById(R.id.default_header_time);
        arrowView = (ImageView) rootView.findViewById(R.id.default_header_arrow);
        progressBar = (ProgressBar) rootView.findViewById(R.id.default_header_progressbar);
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, progressRes));
        arrowView.setImageResource(arrowRes);
        return rootView;
    }
}
