// Stand-in for Meituan Walle's channel reader (not served): reads the channel that Walle writes into the APK signing block.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    /** Id of the Walle payload in the APK signing block. */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    /** The channel written into this APK, or null when the APK carries none. */
    public static String getChannel(Context context) {
        try {
            byte[] payload = readSigningBlockValue(context.getApplicationInfo().sourceDir, CHANNEL_BLOCK_ID);
            if (payload == null) {
                return null;
            }
            return new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Finds the value stored under the given id in the APK signing block (v2 scheme), or null. */
    static byte[] readSigningBlockValue(String apkPath, int id) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apkPath, "r")) {
            long length = file.length();
            // End of central directory record: signature 0x06054b50, at most 64 KiB of comment after it.
            int tail = (int) Math.min(length, 0xFFFF + 22);
            byte[] end = new byte[tail];
            file.seek(length - tail);
            file.readFully(end);
            ByteBuffer eocd = ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN);
            int at = -1;
            for (int i = tail - 22; i >= 0; i--) {
                if (eocd.getInt(i) == 0x06054b50) {
                    at = i;
                    break;
                }
            }
            if (at < 0) {
                return null;
            }
            long centralDir = eocd.getInt(at + 16) & 0xFFFFFFFFL;
            if (centralDir < 32) {
                return null;
            }
            byte[] footer = new byte[24];
            file.seek(centralDir - 24);
            file.readFully(footer);
            ByteBuffer foot = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) {
                return null;
            }
            long blockSize = foot.getLong(0);
            long pairsStart = centralDir - blockSize;
            long pairsEnd = centralDir - 24;
            if (pairsStart < 8 || pairsEnd <= pairsStart) {
                return null;
            }
            byte[] pairs = new byte[(int) (pairsEnd - pairsStart)];
            file.seek(pairsStart);
            file.readFully(pairs);
            ByteBuffer buf = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            while (buf.remaining() >= 12) {
                long pairLength = buf.getLong();
                if (pairLength < 4 || pairLength > buf.remaining()) {
                    return null;
                }
                int pairId = buf.getInt();
                byte[] value = new byte[(int) pairLength - 4];
                buf.get(value);
                if (pairId == id) {
                    return value;
                }
            }
            return null;
        }
    }
}
