// Stand-in for Luban image compression (library not served): scales each image down (long side at most 1280 px), fixes EXIF rotation and writes a JPEG.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects image sources in a builder and, on launch, compresses a snapshot of them one after
 * another on a single worker thread named luban; onStart runs on the calling thread, and each
 * success or error is posted to the main looper. A source comes back unchanged when the filter
 * rejects its path, or when it is a local file no larger than the ignore size (100 KB unless set).
 * Otherwise compress reads the bounds, picks a power-of-two sample size, decodes, and applies any
 * scale and EXIF rotation through one matrix. It writes the result to the target dir or a
 * luban_disk_cache folder, named by the rename hook or by time plus a random number.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<InputStreamProvider> sources = new ArrayList<>();
        private String targetDir;
        private boolean focusAlpha;
        private int ignoreKb = 100;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(final File file) {
            return load(new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(file);
                }

                @Override
                public String getPath() {
                    return file.getAbsolutePath();
                }
            });
        }

        public Builder load(String path) {
            return load(new File(path));
        }

        public Builder load(final Uri uri) {
            return load(new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    if (in == null) {
                        throw new IOException("cannot open " + uri);
                    }
                    return in;
                }

                @Override
                public String getPath() {
                    return uri.getPath();
                }
            });
        }

        public Builder load(InputStreamProvider provider) {
            sources.add(provider);
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Keep PNG (with its transparency) instead of JPEG for images that have alpha. */
        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Files up to this many KB are returned as they are. */
        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        /** Compresses every source on a worker thread; results arrive on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<InputStreamProvider> work = new ArrayList<>(sources);
            if (listener != null) {
                listener.onStart();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final InputStreamProvider source : work) {
                        try {
                            final File out = compress(source);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSuccess(out);
                                    }
                                }
                            });
                        } catch (final Exception e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onError(e);
                                    }
                                }
                            });
                        }
                    }
                }
            }, "luban").start();
        }

        File compress(InputStreamProvider source) throws IOException {
            String path = source.getPath();
            File original = path == null ? null : new File(path);
            boolean wanted = predicate == null || predicate.apply(path);
            if (original != null && original.isFile() && (!wanted || original.length() <= ignoreKb * 1024L)) {
                return original;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = source.open()) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            while (longSide / (opts.inSampleSize * 2) >= MAX_SIDE) {
                opts.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = source.open()) {
                bitmap = BitmapFactory.decodeStream(in, null, opts);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            Matrix matrix = new Matrix();
            if (side > MAX_SIDE) {
                float scale = MAX_SIDE / (float) side;
                matrix.postScale(scale, scale);
            }
            int degrees = rotation(source);
            if (degrees != 0) {
                matrix.postRotate(degrees);
            }
            if (!matrix.isIdentity()) {
                Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (transformed != bitmap) {
                    bitmap.recycle();
                    bitmap = transformed;
                }
            }
            boolean png = focusAlpha && bitmap.hasAlpha();
            File out = outputFile(path, png ? ".png" : ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private int rotation(InputStreamProvider source) {
            try (InputStream in = source.open()) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (Exception e) {
                return 0;
            }
        }

        private File outputFile(String sourcePath, String suffix) {
            File dir;
            if (!TextUtils.isEmpty(targetDir)) {
                dir = new File(targetDir);
            } else {
                File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                dir = new File(cache, "luban_disk_cache");
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String name = null;
            if (renameListener != null) {
                name = renameListener.rename(sourcePath);
            }
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + suffix;
            }
            return new File(dir, name);
        }
    }
}
