package glide.option;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {

    /** The CacheKey charset. */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Adds the data that identifies this key to the given digest.
     *
     * @param messageDigest The MessageDigest to update.
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
