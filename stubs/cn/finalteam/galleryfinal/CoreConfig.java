// Stand-in for GalleryFinal's global setup (library not served).
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.widget.AbsListView;

import java.io.File;

public class CoreConfig {
    private final Context context;
    private final ImageLoader imageLoader;
    private final File takePhotoFolder;
    private final FunctionConfig functionConfig;

    private CoreConfig(Builder b) {
        context = b.context;
        imageLoader = b.imageLoader;
        takePhotoFolder = b.takePhotoFolder;
        functionConfig = b.functionConfig;
    }

    Context getContext() {
        return context;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Folder for camera shots; null means the app's cache. */
    File getTakePhotoFolder() {
        return takePhotoFolder;
    }

    FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private File takePhotoFolder;
        private FunctionConfig functionConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.imageLoader = imageLoader;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setTakePhotoFolder(File folder) {
            this.takePhotoFolder = folder;
            return this;
        }

        /** The system picker scrolls its own list, so the listener is not used. */
        public Builder setPauseOnScrollListener(AbsListView.OnScrollListener listener) {
            return this;
        }

        /** The stand-in picker has no transition animations to switch off. */
        public Builder setNoAnimcation(boolean noAnimation) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
