/*
 * Sends push tags and an alias to JPush through a single Handler, skipping the call when
 * preferences already hold the same value. setTagValue and setAlias compare against the stored
 * value, setTag and setAlis validate the input and queue a message, and the handler calls
 * JPushInterface with a callback. Each callback stores the value on code 0 and re-queues the same
 * request after 60 seconds on code 6002, so a request that keeps getting 6002 is retried every
 * minute. Because the Handler is built with no Looper argument, the instance must first be created
 * on a thread that has one.
 */
package com.allavio.android.app.third.jpush;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.base.utils.EpetLog;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * jpush工具类
 */
public class Jpushutils {

    /**
     * Preference keys for the last tag and alias reported as successful; the public setters read
     * them to skip repeat calls.
     */
    private final String SHARE_JPUSH_TAG_NAME = "JPUSH_TAG_NAME";// 存储的key
    private final String SHARE_JPUSH_ALIAS_NAME = "JPUSH_ALIAS_NAME";

    /**
     * Message codes the handler switches on; the payload travels in msg.obj.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    public static Jpushutils instance = null;
    // 设置别名回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            Log.d("推送别名设置结果", "code=" + code + ",s=" + alias);
            // Only codes 0 and 6002 are acted on; any other result is logged above, but the alias
            // is not stored or retried.
            switch (code) {
                case 0:// 设置成功
                    EpetLog.w("设置alisa成功:" + alias);
                    // Saves the alias the callback reports, which setAlias later compares against.
                    ShareperferencesUitl.getInstance().putStringDate(SHARE_JPUSH_ALIAS_NAME, alias);
                    break;
                case 6002:
                    // 延迟60秒来调用 Handler 设置别名
                    EpetLog.w("设置slias失败:" + alias);
                    // Re-posts the same alias after 1000 * 60 = 60000 ms; if that call also
                    // returns 6002, it is posted again, once a minute.
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }
    };

    public Jpushutils() {
    }

    /**
     * Builds the instance on the first call and returns the same one afterwards; synchronized so
     * two threads can't both see null and each build one.
     */
    public static synchronized Jpushutils getInstance() {
        if (instance == null) {
            instance = new Jpushutils();
        }
        return instance;
    }

    /**
     * 设置标签
     *
     * @param tagValue 标签内容
     */
    public final void setTagValue(@NonNull String tagValue) { // 当获得TagValue值时，就调用此方法去给服务端传参
        EpetLog.w(String.format("标签:%s", tagValue));
        String oldTag = ShareperferencesUitl.getInstance().getStringDate(SHARE_JPUSH_TAG_NAME);// 如果已经保存了值则直接判断是否一致；
        // Skips only when the stored string equals tagValue exactly; that string is written only
        // by mTagsCallback, and only when it reports a non-empty value.
        if (TextUtils.isEmpty(oldTag) || !oldTag.equals(tagValue)) {// 如果新的值和旧的值相同就不需要重新设置了
            setTag(tagValue);
        }
    }

    /**
     * 设置别名
     *
     * @param Alias 别名内容
     */
    public void setAlias(@NonNull String Alias) {
        EpetLog.w(String.format("别名：%s", Alias));
        String oldAlias = ShareperferencesUitl.getInstance().getStringDate(SHARE_JPUSH_ALIAS_NAME);// 如果已经保存了值则直接判断是否一致；
        // Compared before trimming, so "abc " against a stored "abc" is unequal and the alias is
        // sent again, trimmed to "abc".
        if (TextUtils.isEmpty(oldAlias) || !Alias.equals(oldAlias)) {// 如果新的值和旧的值相同就不需要重新设置了
            setAlis(Alias);
        }
    }

    // 校验Tag Alias 只能是数字,英文字母和中文
    private boolean isValidTagAndAlias(@NonNull String str) {
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    // 按逗号拆分标签，只保留格式正确的标签
    private void setTag(@NonNull String tag_temp) {

        // Trims only the whole string; single items are not trimmed.
        String s = tag_temp.trim();
        if (!TextUtils.isEmpty(s)) {
            // split drops trailing empty items, so "a, b," gives "a" and " b", and " b" then fails
            // the check because of its space.
            String[] sArray = s.split(",");
            // LinkedHashSet drops duplicates and keeps input order: "a,b,a" yields [a, b].
            Set<String> tagSet = new LinkedHashSet<String>();
            for (String sTagItme : sArray) {
                if (isValidTagAndAlias(sTagItme)) {
                    tagSet.add(sTagItme);
                } else {
                    // A bad item is dropped on its own; the valid ones are still sent.
                    EpetLog.w("setTag();标签格式不对");
                }
            }
            // The set is sent only when some item passed the check; an empty set would clear the tags.
            if (!tagSet.isEmpty())
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
        }
    }

    private void setAlis(String alis_temp) {
        String s = alis_temp.trim();
        // Blank or all-space input is ignored silently; only non-empty invalid input is logged.
        if (!TextUtils.isEmpty(s)) {
            if (isValidTagAndAlias(s)) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, s));
            } else {
                EpetLog.w("setAlis();alias只能是数字,英文字母和中文");
            }
        }
    }

    // 设置标签回调
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String tag, Set<String> tags) {
            switch (code) {
                case 0:// 设置标签成功
                    // Saved only when the reported string is non-empty, so until that happens
                    // setTagValue keeps calling setTag.
                    if (!TextUtils.isEmpty(tag)) {
                        ShareperferencesUitl.getInstance().putStringDate(SHARE_JPUSH_TAG_NAME, tag);
                    }
                    // Only logs each tag in the returned set; this does not affect what is stored.
                    Iterator<String> it = tags.iterator();
                    while (it.hasNext()) {
                        String str = it.next();
                        Log.i("推送标签设置结果", "str=" + str);
                    }
                    break;
                // Re-sends the same tag set after 60000 ms; other codes do nothing.
                case 6002:// 设置失败
                    // 延迟60秒来调用 Handler 设置标签
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    EpetLog.w("设置Tag失败:" + tag);
                    break;
            }
        }
    };

    /**
     * Handler() binds to the Looper of the thread that builds this instance, so every JPush call
     * and retry runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    try {
                        // Exceptions from the JPush call are printed and swallowed so the handler
                        // keeps serving later messages.
                        JPushInterface.setAlias(BaseApplication.getInstance().getContext(),
                                (String) msg.obj, mAliasCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SET_TAGS:
                    try {
                        // The unchecked cast holds because setTag and the 6002 retry only ever put
                        // a Set<String> in obj for MSG_SET_TAGS.
                        JPushInterface.setTags(BaseApplication.getInstance().getContext(),
                                (Set<String>) msg.obj, mTagsCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Unknown message codes are only logged.
                    EpetLog.w("设置失败 " + msg.what);
            }
        }
    };
}
