/*
 * Reads a video's bitrate, duration, frame rate and size from a content URI or a file path into a
 * VideoInfo, storing every value as a string and tagging the type as short_video. Any Exception or
 * Error is printed and swallowed, so the caller receives whatever fields were set before the
 * failure.
 */
package app.util2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import media.UriUtils;
import model.VideoInfo;

public class VideoMetadataReader {
    public static VideoInfo extractVideoInfo(Context context, String filePath) throws IOException {
        VideoInfo videoInfo = new VideoInfo();

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            if (UriUtils.isContentUri(filePath)) {
                retriever.setDataSource(context, Uri.parse(filePath));
            } else {
                File file = new File(filePath);
                retriever.setDataSource(file.getAbsolutePath());
            }

            // 码率除以1024
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (bitrate != null) {
                // For example "2048000" becomes 2000; integer division drops the remainder.
                int i = Integer.parseInt(bitrate) / 1024;
                videoInfo.setBitrate(String.valueOf(i));
            }

            // 时长由毫秒换算为秒
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // "15500" ms becomes 15; a missing duration makes parseInt throw, which also leaves
            // frame rate, size and type unset.
            videoInfo.setDuration(String.valueOf(Integer.parseInt(duration)/1000));

            videoInfo.setFrameRate(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE));
            videoInfo.setWidth(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoInfo.setHeight(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoInfo.setType("short_video");

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            // The retriever is released on every path, including after a failed setDataSource.
            if (retriever != null) retriever.release();
        }

        return videoInfo;
    }
}
