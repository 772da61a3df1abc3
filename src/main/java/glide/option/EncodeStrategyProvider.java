package glide.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface EncodeStrategyProvider<T> extends Encoder<Resource<T>> {
    /**
     * Returns the {@link EncodeStrategy} to use for caching decoded data.
    */
     @NonNull
     EncodeStrategy getEncodeStrategy(@NonNull LoadOptions options);
}
