/*
 * Callback interface with four methods, each receiving the clicked view.
 */
package listener;

import android.view.View;

/**
 * 标题栏点击：返回、标题、右侧按钮（第二个右侧按钮为 RightListener1）
 */
public interface HeadClickListener {
    void BackListener(View v);

    void TitleListener(View v);

    void RightListener(View v);

    void RightListener1(View v);
}
