/*
 * Keeps a weakly keyed set of Glide targets and forwards the start, stop and destroy lifecycle
 * callbacks to each one. Every loop and getTargets work on a snapshot copy, so a target that adds
 * or removes itself during a callback does not disturb the iteration.
 */
package app.tracker;

import com.bumptech.glide.manager.LifecycleListener;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 追踪target
 */
public final class TargetTracker implements LifecycleListener {
    private final Set<Target<?>> targets =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    /**
     * Only forgets the targets; none of their callbacks are invoked.
     */
    public void clear() {
        targets.clear();
    }

    @NonNull
    public List<Target<?>> getTargets() {
        return Util.getSnapshot(targets);
    }

    public void addTarget(@NonNull Target<?> target) {
        targets.add(target);
    }

    public void removeTarget(@NonNull Target<?> target) {
        targets.remove(target);
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStop();
        }
    }
}
