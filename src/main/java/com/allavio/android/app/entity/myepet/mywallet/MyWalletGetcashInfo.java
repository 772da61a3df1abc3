/*
 * Turns a cash-out form response into the balance, a permission flag, the user's saved bank
 * details and a list of bank choices for a picker dialog. formatByJson fills the fields and
 * appends the bank items, and setChecked then marks one of those items as the chosen one. The list
 * is final and returned directly, so callers see later changes to it.
 */
package com.allavio.android.app.entity.myepet.mywallet;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import app.model.DialogListItem;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class MyWalletGetcashInfo extends BasicEntity {

    /**
     * Starts at 1, but formatByJson overwrites it with optInt("type"), which gives 0 when the key
     * is absent.
     */
    private int currentType = 1;
    private String balance = "";//余额
    private boolean state = false;//允许申请状态1-申请，0-未申请
    private String bank_name = "";//开户银行
    private String code = "";//银行账号
    private String realname = "";//账号用户
    private String bank_city = "";//开户地址
    private String user_phone = "";//预留手机

    private final List<DialogListItem> keyValueInfos = new ArrayList<>();

    public MyWalletGetcashInfo formatByJson(JSONObject jsonObject) {
        setCurrentType(jsonObject.optInt("type"));
        setBalance(jsonObject.optString("balance"));
        // state becomes true when the JSON "state" is 0, and also when the key is missing, since
        // optInt then returns 0.
        setState(jsonObject.optInt("state") == 0);
        setBank_name(jsonObject.optString("bank_name"));
        setCode(jsonObject.optString("bank_code"));
        setRealname(jsonObject.optString("realname"));
        setBank_city(jsonObject.optString("bank_city"));
        setUser_phone(jsonObject.optString("user_phone"));
        // Only entries whose draw_type is 1 add banks. Each bank name string becomes one
        // DialogListItem, passed as both of the first two arguments with an empty third. Items are
        // appended without clearing, so a second call on the same object adds the names again.
        JSONArray jsonArray = jsonObject.optJSONArray("type_list");
        if (!StringUtils.isEmptyArray(jsonArray)) {
            for (int index = 0; index < jsonArray.length(); index++) {
                if (jsonArray.optJSONObject(index).optInt("draw_type") == 1) {
                    JSONArray jsonObject1 = jsonArray.optJSONObject(index).optJSONArray("banks");
                    if (!StringUtils.isEmptyArray(jsonObject1)) {
                        for (int i = 0; i < jsonObject1.length(); i++) {
                            keyValueInfos.add(new DialogListItem(jsonObject1.optString(i),jsonObject1.optString(i),""));
                        }
                    }
                }
            }
        }
        return this;
    }

    public String getBalance() {
        return balance;
    }

    public String getBank_city() {
        return bank_city;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCode() {
        return code;
    }

    public int getCurrentType() {
        return currentType;
    }

    public List<DialogListItem> getKeyValueInfos() {
        return keyValueInfos;
    }

    public String getRealname() {
        return realname;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public boolean isState() {
        return state;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    /**
     * Enables only the item at position. With four items and position 2, items 0, 1 and 3 are
     * disabled and item 2 is enabled. A position outside 0..size-1 disables every item.
     */
    public void setChecked(int position) {
        if (!keyValueInfos.isEmpty()) {
            for (int i = 0; i < keyValueInfos.size(); i++) {
                keyValueInfos.get(i).setEnabled(i == position);
            }
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }
}
