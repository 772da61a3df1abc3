/*
 * Parses the Alipay result string into its resultStatus and result fields and ignores the other
 * fields such as memo. Both fields start as "" and stay so when the input is empty or lacks them,
 * so the getters never return null.
 */
package com.pay.library.alipay;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝客户端返回的结果串：resultStatus={9000};memo={...};result={...}（取 resultStatus 与 result）
 */
public class PayResult {

    /**
     * The lazy value ends only at a '}' followed by ";key={" or the end of input, so braces inside
     * a value survive: "resultStatus={9000};result={a}b}" gives result "a}b". DOTALL lets a value
     * span lines.
     */
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        Matcher matcher = FIELD.matcher(rawResult);
        while (matcher.find()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            // When a key repeats, its last occurrence wins.
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    /** 9000 成功，8000 处理中，6001 用户取消，6002 网络错误，其它失败 */
    public String getResultStatus() {
        return resultStatus;
    }

    /** 授权成功时交给服务器绑定/登录的授权结果（auth_code 等） */
    public String ToLogin() {
        return result;
    }
}
