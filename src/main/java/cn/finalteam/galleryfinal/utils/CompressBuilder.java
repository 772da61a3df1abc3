package cn.finalteam.galleryfinal.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.InputStreamProvider;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * desc   : 使用 builder 模式来创建对象
 */
public final class CompressBuilder {
    private final String TAG = "CompressBuilder";

    private Luban.Builder mBuilder;

    private CompressBuilder(@NonNull Context context) {
        mBuilder = Luban.with(context);
    }

    public static CompressBuilder from(@NonNull Context context) {
        return new CompressBuilder(context);
    }

    /**
     * add a image file to luban launch queue
     *
     * @param file image file
     * @return CompressBuilder instance
     */
    public CompressBuilder add(@NonNull File file) {
        if (mBuilder != null) {
            mBuilder.load(file);
        }
        return this;
    }

    /**
     * add an image file from path to Luban launch queue
     *
     * @param path image file path
     * @return CompressBuilder instance
     */
    public CompressBuilder add(@NonNull String path) {
        if (TextUtils.isEmpty(path)) {
            Log.d(TAG, "\u538b\u7f29\u6587\u4ef6\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return this;
        }
        if (mBuilder != null) {
            mBuilder.load(path);
        }
        return this;
    }

    /**
     * add an image file from uri to Luban launch queue
     *
     * @param uri image file Uri
     * @return CompressBuilder instance
     */
    public CompressBuilder add(@NonNull Uri uri) {
        if (mBuilder != null) {
            mBuilder.load(uri);
        }
        return this;
    }

    /**
     * add one or more image files to Luban launch queue
     *
     * @param list image file paths, Files or Uris
     * @return CompressBuilder instance
     */
    public <T> CompressBuilder add(@NonNull List<T> list) {
        if (list.isEmpty()) {
            return this;
        }
        for (T src : list) {
            if (src instanceof String) {
                add((String) src);
            } else if (src instanceof File) {
                add((File) src);
            } else if (src instanceof Uri) {
                add((Uri) src);
            } else {
                throw new IllegalArgumentException("\u4f20\u5165\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u5fc5\u987b\u662f\u6587\u4ef6\u8def\u5f84\u3001File\u3001URI\uff01");
            }
        }
        return this;
    }

    /**
     * @param factory InputStreamProvider
     */
    private void add(@NonNull InputStreamProvider factory) {
        if (mBuilder != null) {
            mBuilder.load(factory);
        }
    }

    /**
     * set CompressionPredicate
     *
     * @param compressionPredicate predicate
     * @return CompressBuilder
     */
    public CompressBuilder filter(@NonNull CompressionPredicate compressionPredicate) {
        if (mBuilder != null) {
            mBuilder.filter(compressionPredicate);
        }
        return this;
    }

    /**
     * set target dir for the compressed files
     *
     * @param targetDir target dir
     * @return CompressBuilder
     */
    public CompressBuilder setTargetDir(String targetDir) {
        if (mBuilder != null) {
            mBuilder.setTargetDir(targetDir);
        }
        return this;
    }

    /**
     * preserve the alpha channel of the image
     *
     * @return CompressBuilder
     */
    public CompressBuilder setFocusAlpha(boolean focusAlpha) {
        if (mBuilder != null) {
            mBuilder.setFocusAlpha(focusAlpha);
        }
        return this;
    }

    /**
     * set an alias for the compressed file
     *
     * @param listener renameListener
     * @return CompressBuilder
     */
    public CompressBuilder setRenameListener(@NonNull OnRenameListener listener) {
        if (mBuilder != null) {
            mBuilder.setRenameListener(listener);
        }
        return this;
    }

    /**
     * set compress listener callback while compress done or error
     *
     * @param listener OnCompressListener
     * @return CompressBuilder
     */
    public CompressBuilder setCompressListener(@NonNull OnCompressListener listener) {
        if (mBuilder != null) {
            mBuilder.setCompressListener(listener);
        }
        return this;
    }

    /**
     * do not compress when the origin image file size less than one value
     *
     * @param size the value of file size, unit KB
     * @return CompressBuilder instance
     */
    public CompressBuilder ignoreBySize(int size) {
        if (mBuilder != null) {
            mBuilder.ignoreBy(size);
        }
        return this;
    }

    /**
     * start asynchronous compress thread
     */
    public void start() {
        mBuilder.launch();
    }
}
