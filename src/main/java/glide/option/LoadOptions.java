/*
 * Holds per-load option values keyed by Option, falls back to each option's default when a value
 * is not set, and feeds the set values into a disk-cache digest. Equality and hash come from the
 * map alone, so two instances with the same entries act as the same cache key.
 */
package glide.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class LoadOptions implements CacheKey {
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // An entry that is present wins even if it holds null; the option's default is used only
        // when the key is absent.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(@NonNull LoadOptions other) {
        // Entries from other overwrite values here for equal keys, and Option equality compares
        // only the key string.
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @NonNull
    public <T> LoadOptions set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LoadOptions) {
            LoadOptions other = (LoadOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only entries that were set are digested, so an option left unset and one set to its
        // default value produce different keys.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateValue(key, value, messageDigest);
        }
    }

    private static <T> void updateValue(
            @NonNull Option<T> key, @NonNull Object value, @NonNull MessageDigest md) {
        // Each Option's updater decides which bytes, if any, reach the digest; the empty updater
        // adds nothing.
        key.updateDigest((T) value, md);
    }
}
