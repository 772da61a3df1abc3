package okhttp3;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import util.ByteUtils;

public abstract class b0_2 {
    /** Returns the Content-Type header for this body. */
    public abstract MediaType b();

    /**
     * Returns the number of bytes that will be written to {@code sink} in a call to {@link #f}.
     */
    public abstract long a() throws IOException;

    /** Writes the content of this request to {@code sink}. */
    public abstract void f(okio.d_2 sink) throws IOException;

    /**
     * Returns a new request body that transmits {@code content}. If {@code contentType} is non-null
     * and lacks a charset, this will use UTF-8.
     */
    public static b0_2 c(MediaType contentType, String content) {
        Charset charset = ByteUtils.UTF_8;
        if (contentType != null) {
            charset = contentType.charset();
            if (charset == null) {
                charset = ByteUtils.UTF_8;
                contentType = MediaType.d(contentType + "; charset=utf-8");
            }
        }
        byte[] bytes = content.getBytes(charset);
        return d(contentType, bytes);
    }

    /** Returns a new request body that transmits {@code content}. */
    public static b0_2 d(final MediaType contentType, final byte[] content) {
        return e(contentType, content, 0, content.length);
    }

    /** Returns a new request body that transmits {@code content}. */
    public static b0_2 e(final MediaType contentType, final byte[] content,
                                     final int offset, final int byteCount) {
        Objects.requireNonNull(content, "content == null");
        ByteUtils.checkOffsetAndCount(content.length, offset, byteCount);

        return new b0_2() {
            @Override public MediaType b() {
                return contentType;
            }

            @Override public long a() {
                return byteCount;
            }

            @Override public void f(okio.d_2 sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }
}
