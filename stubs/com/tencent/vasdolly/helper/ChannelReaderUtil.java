// Stand-in for Tencent VasDolly's channel reader (not served): reads the channel that VasDolly writes into the APK signing block.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    /** Id of the VasDolly channel entry in the APK signing block. */
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private ChannelReaderUtil() {
    }

    /** The channel written into this APK, or null when the APK carries none. */
    public static String getChannel(Context context) {
        try (RandomAccessFile file = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            byte[] value = findInSigningBlock(file, CHANNEL_BLOCK_ID);
            return value == null ? null : new String(value, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] findInSigningBlock(RandomAccessFile file, int id) throws Exception {
        long length = file.length();
        int tail = (int) Math.min(length, 0xFFFF + 22);
        byte[] end = new byte[tail];
        file.seek(length - tail);
        file.readFully(end);
        ByteBuffer eocd = ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = tail - 22; i >= 0; i--) {
            if (eocd.getInt(i) != 0x06054b50) {
                continue;
            }
            long centralDir = eocd.getInt(i + 16) & 0xFFFFFFFFL;
            if (centralDir < 32) {
                return null;
            }
            byte[] footer = new byte[24];
            file.seek(centralDir - 24);
            file.readFully(footer);
            if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) {
                return null;
            }
            long start = centralDir - ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN).getLong(0);
            long stop = centralDir - 24;
            if (start < 8 || stop <= start) {
                return null;
            }
            byte[] pairs = new byte[(int) (stop - start)];
            file.seek(start);
            file.readFully(pairs);
            ByteBuffer buf = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            while (buf.remaining() >= 12) {
                long size = buf.getLong();
                if (size < 4 || size > buf.remaining()) {
                    return null;
                }
                int pairId = buf.getInt();
                byte[] value = new byte[(int) size - 4];
                buf.get(value);
                if (pairId == id) {
                    return value;
                }
            }
            return null;
        }
        return null;
    }
}
