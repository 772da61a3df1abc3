/*
 * SkinManager.load calls onStart first, then either onFailed or onSuccess.
 */
package cn.seldato.skin.manager.listener;

/**
 * 皮肤包加载过程回调
 */
public interface ILoaderListener {
    void onStart();

    void onSuccess();

    void onFailed();
}
