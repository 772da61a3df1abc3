// Stand-in for GalleryLayoutManager (hellocsl, not served): a gallery that snaps the nearest item to the centre and reports it as selected.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This stub extends LinearLayoutManager and adds a LinearSnapHelper, so LinearLayoutManager's own
 * methods are available on it; the library's GalleryLayoutManager extends
 * RecyclerView.LayoutManager and lays out its items itself.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    public interface ItemTransformer {
        /** fraction: the item's distance from the centre in item sizes (0 = centred, negative = before). */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private RecyclerView recyclerView;
    private ItemTransformer transformer;
    private OnItemSelectedListener listener;
    private int pendingCenter = RecyclerView.NO_POSITION;
    private int selected = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** Takes over the list and starts with the given position in the centre. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        pendingCenter = Math.max(0, selectedPosition);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportSelection();
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.transformer = transformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (pendingCenter != RecyclerView.NO_POSITION && !state.isPreLayout() && state.getItemCount() > 0 && getChildCount() > 0) {
            // second pass of the same layout: the first one measured an item, now centre the wanted one
            int position = Math.min(pendingCenter, state.getItemCount() - 1);
            pendingCenter = RecyclerView.NO_POSITION;
            View first = getChildAt(0);
            int itemSize = getOrientation() == HORIZONTAL ? first.getWidth() : first.getHeight();
            int space = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
            scrollToPositionWithOffset(position, (space - itemSize) / 2);
            super.onLayoutChildren(recycler, state);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
        reportSelection();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (transformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            transformer.transformItem(this, child, fraction(child));
        }
    }

    private float fraction(View child) {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float size = horizontal ? child.getWidth() : child.getHeight();
        float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        return size == 0 ? 0f : (childCenter - center) / size;
    }

    private void reportSelection() {
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float d = Math.abs(fraction(child));
            if (d < bestDistance) {
                bestDistance = d;
                best = child;
            }
        }
        if (best == null) {
            return;
        }
        int position = getPosition(best);
        if (position != selected) {
            selected = position;
            if (listener != null && recyclerView != null) {
                listener.onItemSelected(recyclerView, best, position);
            }
        }
    }
}
