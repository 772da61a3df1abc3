/*
 * Closes a resource without losing a failure that is already pending. With no pending throwable, a
 * close exception propagates directly; otherwise it is attached as suppressed to the pending one.
 * Any throwable that escapes is rethrown unchecked through sneakyThrow.
 */
package app.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public final class CloseUtils {
    public static final void closeAndSuppress(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // The pending throwable is not rethrown here, so the caller must still throw
                    // it.
                    ExceptionsKt.addSuppressed(th, closeException);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
