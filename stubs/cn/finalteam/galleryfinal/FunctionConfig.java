// Stand-in for GalleryFinal's per-request options (library not served).
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.Collection;

public class FunctionConfig {
    private final int maxSize;
    private final int videoNumber;

    private FunctionConfig(int maxSize, int videoNumber) {
        this.maxSize = maxSize;
        this.videoNumber = videoNumber;
    }

    /** Most items one request may return (1 = single choice). */
    int getMaxSize() {
        return maxSize;
    }

    /** Videos may be picked as well when above 0. */
    int getVideoNumber() {
        return videoNumber;
    }

    /**
     * The stand-in picks through the system picker, which has no crop, rotate, preview, AI or
     * preselection step; those options are accepted and have no effect.
     */
    public static class Builder {
        private int maxSize = 1;
        private int videoNumber;

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setVideoNumber(int videoNumber) {
            this.videoNumber = videoNumber;
            return this;
        }

        public Builder setSelected(Collection<PhotoInfo> photos) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setEnableAi(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(maxSize, videoNumber);
        }
    }
}
