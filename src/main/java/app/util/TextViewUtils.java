/*
 * Setters for TextView and the money view that ignore a null view. setHtmlText, setText and
 * setMoney show the view when given non-empty content and hide it with GONE otherwise.
 */
package app.util;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.base.widget.EpetMoneyView;

public class TextViewUtils {
    /**
     * 将TextView的文字颜色设置为指定的HEX值。
     * @param textView  需要修改的TextView
     * @param hexColor  要修改的色值，如#FF7711
     */
    public static void setTextColor(TextView textView, String hexColor) {
        if (textView != null) {
            if (!TextUtils.isEmpty(hexColor)) {
                // An empty color leaves the current color in place; a malformed one makes
                // Color.parseColor throw IllegalArgumentException.
                textView.setTextColor(Color.parseColor(hexColor));
            }
        }
    }

    /**
     * 为TextView设置HTML文本，如果为空的话则将TextView设置为不可见。
     * @param textView  要修改的TextView
     * @param data      要设置的HTML文本
     */
    public static void setHtmlText(TextView textView, String data) {
        if (textView != null) {
            if (!TextUtils.isEmpty(data)) {
                textView.setVisibility(View.VISIBLE);
                // Html.fromHtml parses markup such as the font tags built by
                // StringUtils.colorHtml.
                textView.setText(Html.fromHtml(data));
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 为EpetMoneyView 设置MoneyText。内部会格式化价格
     * @param moneyView EpetMoneyView对象
     * @param money 金钱
     */
    public static void setMoney(EpetMoneyView moneyView, String money) {
        if (moneyView != null) {
            if (!TextUtils.isEmpty(money)) {
                // Only whole amounts are padded: "12" becomes "12.00", while "12.5" is passed on
                // unchanged.
                if (!money.contains(".")) {
                    money = money + ".00";
                }
                moneyView.setVisibility(View.VISIBLE);
                moneyView.setMoneyText(money);
            } else {
                moneyView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 为 TextView 设置显示的内容，如果为空的话，则隐藏该视图。
     * @param textView  要设置的TextView
     * @param text      要设置的内容
     */
    public static void setText(TextView textView, String text) {
        if (textView != null) {
            if (!TextUtils.isEmpty(text)) {
                // Visibility is set back to VISIBLE before the text, so a view hidden by an
                // earlier empty value reappears.
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

}
