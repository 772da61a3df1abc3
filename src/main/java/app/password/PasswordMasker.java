/*
 * Masks text in a view. The singleton transformation wraps each source in a sequence that keeps
 * the source's length but returns the same fixed character at every index.
 */
package app.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMasker extends PasswordTransformationMethod {
    public static PasswordMasker instance = null;

    private PasswordMasker() {

    }

    public static synchronized PasswordMasker getInstance() {
        if (instance == null)
            instance = new PasswordMasker();

        return instance;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {
        private CharSequence mSource;

        public MaskedCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int i) {
            // The index is ignored, so any position yields the mask character.
            return '\u30FB';
        }

        @Override
        public int length() {
            // A null source is treated as empty, giving length 0.
            if (mSource != null)
                return mSource.length();
            return 0;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new MaskedCharSequence(mSource.subSequence(start, end));
        }

        @Override
        public String toString() {
            // For example, a 4-character source gives 4 copies of the mask character.
            StringBuilder sb = new StringBuilder(length());
            for (int k = 0; k < length(); k++)
                sb.append(charAt(k));
            return sb.toString();
        }
    }
}
