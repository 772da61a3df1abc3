package glide.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
    private final T value;
    private final String key;
    private final Updater<T> updater;
    private volatile byte[] keyBytes;

    private Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    public static <T> Option<T> of(
            @NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    @NonNull
    private static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    @NonNull
    public static <T> Option<T> withKey(@NonNull String key) {
        return new Option<>(key, /*value=*/ null, emptyUpdater());
    }

    /**
     * Returns a new {@link Option} with the given key and the given default value.
     *
     * <p>The default value is used by {@link LoadOptions#get(Option)} if no other value is put using
     * {@link LoadOptions#set(Option, Object)} for this key.
     *
     * @param key A string that uniquely identifies this object within the application.
     * @param defaultValue A non-null default value to be used if no other value is put into a
     *     {@link LoadOptions}.
     * @param <T> The type of the value.
     */
    @NonNull
    public static <T> Option<T> withDefault(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, emptyUpdater());
    }


    @Nullable
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void updateDigest(@NonNull T value, @NonNull MessageDigest md) {
        updater.update(getKeyBytes(), value, md);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * An interface for subclasses to implement that allows {@link Option} to update {@link
     * MessageDigest}s.
     *
     * @param <T> The type of the value passed to an {@link Option}.
     */
    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {

        }
    };
}
