/*
 * Generic interface; an implementation receives the data, a target file and load options.
 */
package glide.option;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 把数据写入缓存文件，成功时返回 true
 */
public interface Encoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull LoadOptions options);
}
