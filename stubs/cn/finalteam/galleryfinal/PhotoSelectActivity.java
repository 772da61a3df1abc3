// Stand-in for GalleryFinal's picker screen (library not served): hands over to the system picker or camera and returns the picks as files.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import top.zibin.luban.OnCompressListener;

/**
 * Unlike GalleryFinal, which shows its own grid of device photos, this stub opens the system
 * content picker (or the camera) and turns the result into PhotoInfo records: content URIs are
 * copied into a "picked" cache folder, and picks beyond the max count are dropped even when the
 * picker returns more. The camera intent carries no output file, so the shot is only the small
 * bitmap from the "data" extra, saved as a JPEG, rather than a full-size capture written straight
 * to the photo folder. Backing out gives no callback. Images are then compressed one at a time
 * before the success callback gets both lists.
 */
public class PhotoSelectActivity extends Activity {
    static final String EXTRA_MODE = "gf_mode";
    static final String EXTRA_MAX = "gf_max";
    static final String EXTRA_VIDEO = "gf_video";
    static final int MODE_GALLERY = 0;
    static final int MODE_CAMERA = 1;
    private static final int REQUEST_PICK = 1;

    private int mode;
    private int maxSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_GALLERY);
        maxSize = getIntent().getIntExtra(EXTRA_MAX, 1);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        if (mode == MODE_CAMERA) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            if (getIntent().getBooleanExtra(EXTRA_VIDEO, false)) {
                pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            } else {
                pick.setType("image/*");
            }
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize > 1);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            fail(mode == MODE_CAMERA ? "没有可用的相机" : "没有可用的相册");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // Backing out of the picker ends the request without a callback, as leaving the picker does.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<PhotoInfo> picked = mode == MODE_CAMERA ? fromCamera(data) : fromGallery(data);
            if (picked.isEmpty()) {
                fail("没有获取到图片");
            } else {
                deliver(picked);
            }
        }
        finish();
    }

    private ArrayList<PhotoInfo> fromGallery(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<PhotoInfo> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= maxSize) {
                break;
            }
            PhotoInfo info = toPhotoInfo(uri, result.size());
            if (info != null) {
                result.add(info);
            }
        }
        return result;
    }

    private PhotoInfo toPhotoInfo(Uri uri, int index) {
        String type = getContentResolver().getType(uri);
        boolean video = type != null && type.startsWith("video/");
        File file;
        if ("file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            file = new File(pickedDir(), "gf_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                return null;
            }
        }
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(file.getAbsolutePath());
        info.setImage(!video);
        if (video) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                info.setDuration(ms == null ? 0 : Integer.parseInt(ms));
            } catch (Exception ignored) {
                // Unknown length stays 0.
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // Nothing left to free.
                }
            }
        }
        return info;
    }

    private ArrayList<PhotoInfo> fromCamera(Intent data) {
        ArrayList<PhotoInfo> result = new ArrayList<>();
        Object shot = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(shot instanceof Bitmap)) {
            return result;
        }
        CoreConfig config = GalleryFinal.getCoreConfig();
        File dir = config != null && config.getTakePhotoFolder() != null ? config.getTakePhotoFolder() : pickedDir();
        if (!dir.exists() && !dir.mkdirs()) {
            dir = pickedDir();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            return result;
        }
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(file.getAbsolutePath());
        result.add(info);
        return result;
    }

    private File pickedDir() {
        File dir = new File(FileUtils.getCacheDirPath(this), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Compresses the picked images one after another (videos stay as they are), then reports both lists. */
    private void deliver(final ArrayList<PhotoInfo> picked) {
        final GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.getCallback();
        final int code = GalleryFinal.getRequestCode();
        if (callback == null) {
            return;
        }
        compressNext(getApplicationContext(), picked, new ArrayList<PhotoInfo>(), callback, code);
    }

    private static void compressNext(final Context context, final ArrayList<PhotoInfo> picked, final ArrayList<PhotoInfo> done,
                                     final GalleryFinal.OnHanlderResultCallback callback, final int code) {
        if (done.size() == picked.size()) {
            callback.onHanlderSuccess(code, picked, done);
            return;
        }
        final PhotoInfo source = picked.get(done.size());
        if (!source.isImage()) {
            done.add(source);
            compressNext(context, picked, done, callback, code);
            return;
        }
        GalleryFinal.compressPicture(context, java.util.Collections.singletonList(source.getPhotoPath()),
                FileUtils.getCacheDirPath(context), new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        PhotoInfo compressed = new PhotoInfo();
                        compressed.setPhotoPath(file.getAbsolutePath());
                        done.add(compressed);
                        compressNext(context, picked, done, callback, code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An image that cannot be compressed is passed on as it is.
                        done.add(source);
                        compressNext(context, picked, done, callback, code);
                    }
                });
    }

    private void fail(String message) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.getCallback();
        if (callback != null) {
            callback.onHanlderFailure(GalleryFinal.getRequestCode(), message);
        }
    }
}
