/*
 * Translates each LoadMoreStatus constant into a fixed small integer through a table indexed by
 * ordinal, so a switch can branch on these numbers.
 */
package w1;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/**
 * Maps each {@link LoadMoreStatus} to its switch case index.
 */
public final class LoadMoreStatusSwitch {
    /**
     * The table is sized to all constants; any status not assigned below stays 0, which matches no
     * case.
     */
    public static final int[] $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus = new int[LoadMoreStatus.values().length];

    static {
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Complete.ordinal()] = 1;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Loading.ordinal()] = 2;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Fail.ordinal()] = 3;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.End.ordinal()] = 4;
    }
}
