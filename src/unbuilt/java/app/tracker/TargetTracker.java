package app.tracker;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.Target;

import app.cache.CollectionUtils;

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

    public void clear() {
        targets.clear();
    }

    @NonNull
    public List<Target<?>> getTargets() {
        return CollectionUtils.copyOf(targets);
    }

    public void addTarget(@NonNull Target<?> target) {
        targets.add(target);
    }

    public void removeTarget(@NonNull Target<?> target) {
        targets.remove(target);
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : CollectionUtils.copyOf(targets)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : CollectionUtils.copyOf(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : CollectionUtils.copyOf(targets)) {
            target.onStop();
        }
    }
}
