/*
 * Parses a user's profile from one JSON object into scalar fields, two ImagesEntity icons and
 * three lists: sign-history items from history_sign.data.items, under-nickname tags as
 * UnderNickNameEntity, and VIP benefit entries as VipEquityEntity. The JSONObject constructor or
 * any later FormatByJSON call fills everything, and a second call overwrites each parsed field.
 * signPamEntity and vip are set only through their setters. Some getters return placeholder text
 * in place of empty strings.
 */
package com.allavio.android.user.entity.basic;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.view.BackgroundStyleProvider;
import com.allavio.android.app.goods.entity.template.template1001.VipEntity;
import com.allavio.android.user.entity.template.TemplateItemHeaderEntity20;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfoEntity extends BasicEntity {
    //是否显示签到
    private int show_sign;
    //签到
    private int signed;
    //    username //用户名
    private String username;
    //    cart_num //购物车
    private int cart_num;
    //    avatar //头像
    private String avatar;
    //    grouptitle //会员等级
    private String grouptitle;
    //    group_icon //会员等级图标
    private String group_icon;
    //    leftmoney //余额
    private String leftmoney;
    //vip等级图标
    private ImagesEntity vip_level_image;
    //新vip会员等级图标
    private ImagesEntity new_vip_img;
    //    credits //宠物值
    private String credits;
    /**
     * Read from the emoney key as a string; its getter, unlike getCredits, returns it with no
     * placeholder.
     */
    private String emoney;
    //    pettype //宠物类型
    private String pettype;
    //    bdmobilephone //电话
    private String bdmobilephone;
    //    email //邮箱
    private String email;
    //    unred_msg //未读消息数字
    private String unred_msg;
    //    top_img //顶部图片
    private String top_img;
    //    nickname //用户昵称
    private String nickname;
    private String headband;
    //   history_sign // 签到记录item列表
    private List<TemplateItemHeaderEntity20> history_sign = new ArrayList<>();
    //  sign //签到对象
    private EntityAdvInfo signPamEntity;
    //  vip信息
    private VipEntity vip;

    // 昵称下标签信息列表对象
    private List<BackgroundStyleProvider> underNickName = new ArrayList<>();

    //vip权益列表对象
    private List<VipEquityEntity> vip_equity = new ArrayList<>();


    /**
     * Leaves every field at its default and the three lists empty; nothing is parsed unless
     * FormatByJSON is called afterwards.
     */
    public UserInfoEntity() {
    }

    /**
     * When obj is null, nothing beyond the superclass step happens. Otherwise every key below is
     * read: missing string keys become "" and missing ints 0 through the opt* calls, so a reparse
     * also wipes values that the new JSON omits.
     */
    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {
            show_sign = obj.optInt("show_sign");
            signed = obj.optInt("signed");
            username = obj.optString("username");
            cart_num = obj.optInt("cart_num");
            avatar = obj.optString("avatar");
            grouptitle = obj.optString("grouptitle");
            group_icon = obj.optString("group_icon");
            leftmoney = obj.optString("leftmoney");
            // Both icons are rebuilt on every parse, even when the key is missing and ImagesEntity
            // receives null.
            vip_level_image = new ImagesEntity(obj.optJSONObject("vip_level_image"));
            new_vip_img = new ImagesEntity(obj.optJSONObject("new_vip_img"));
            credits = obj.optString("credits");
            emoney = obj.optString("emoney");
            pettype = obj.optString("pettype");
            bdmobilephone = obj.optString("bdmobilephone");
            email = obj.optString("email");
            unred_msg = obj.optString("unred_msg");
            top_img = obj.optString("top_img");
            nickname = obj.optString("nickname");
            headband = obj.optString("headband");

            //history_sign
            history_sign = new ArrayList<TemplateItemHeaderEntity20>();
            // Items sit two objects deep, so {"history_sign":{"data":{"items":[{},{}]}}} yields
            // two entries. An items array placed directly under history_sign is not read.
            JSONObject historyObj = obj.optJSONObject("history_sign");
            if (historyObj != null) {
                JSONObject historyDataObj = historyObj.optJSONObject("data");
                if (historyDataObj != null) {
                    JSONArray historyDataArr = historyDataObj.optJSONArray("items");
                    if (historyDataArr != null && historyDataArr.length() > 0) {
                        for (int i = 0; i < historyDataArr.length(); i++) {
                            // An element that is not an object reaches FormatByJSON as null but is
                            // still added, so each of the three lists ends up as long as its
                            // source array.
                            TemplateItemHeaderEntity20 entity = new TemplateItemHeaderEntity20();
                            entity.FormatByJSON(historyDataArr.optJSONObject(i));
                            history_sign.add(entity);
                        }
                    }
                }
            }

            // 获取标签列表 under_nick_name
            underNickName.clear();
            JSONArray underNickNameArr = obj.optJSONArray("under_nick_name");
            if (underNickNameArr != null && underNickNameArr.length() > 0) {
                for (int i = 0; i < underNickNameArr.length(); i++) {
                    // Tags are stored only through the BackgroundStyleProvider interface. For
                    // example, [{"text":"A","type":"0"},{"text":"B"}] gives two tags: the first
                    // uses the first layout and the second falls to the second layout.
                    UnderNickNameEntity entity = new UnderNickNameEntity();
                    entity.FormatByJSON(underNickNameArr.optJSONObject(i));
                    underNickName.add(entity);
                }
            }

            //如果有vip会员权益，则进行解析vip权益
            vip_equity.clear();
            JSONArray vip_equityArr = obj.optJSONArray("vip_equity");
            if (vip_equityArr != null && vip_equityArr.length() > 0) {
                for (int i = 0, size = vip_equityArr.length(); i < size; i++) {
                    VipEquityEntity vipEquityEntity = new VipEquityEntity();
                    vipEquityEntity.FormatByJSON(vip_equityArr.optJSONObject(i));
                    vip_equity.add(vipEquityEntity);
                }
            }
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBdmobilephone() {
        return bdmobilephone;
    }

    public int getCart_num() {
        return cart_num;
    }

    public String getCredits() {
        // TextUtils.isEmpty treats null and "" alike, so credits that were never set, or were
        // parsed from a missing key, come back as a fixed placeholder message.
        if (TextUtils.isEmpty(this.credits)) {
            return "宠物值暂未设置";
        }
        return credits;
    }

    public String getEmail() {
        return email;
    }

    public String getEmoney() {
        return emoney;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public String getHeadband() {
        return headband;
    }

    public List<TemplateItemHeaderEntity20> getHistory_sign() {
        return history_sign;
    }

    public String getLeftmoney() {
        return leftmoney;
    }

    public ImagesEntity getNew_vip_img() {
        return new_vip_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPettype() {
        return pettype;
    }

    public int getShow_sign() {
        return show_sign;
    }

    /**
     * Null unless setSignPamEntity was called, since FormatByJSON reads no key into this field.
     */
    public EntityAdvInfo getSignPamEntity() {
        return signPamEntity;
    }

    public int getSigned() {
        return signed;
    }

    public String getTop_img() {
        return top_img;
    }

    public List<BackgroundStyleProvider> getUnderNickName() {
        return underNickName;
    }

    public String getUnred_msg() {
        // Turns null into "", so callers always get a non-null string; a value such as "3" passes
        // through unchanged.
        if (TextUtils.isEmpty(unred_msg)) {
            return "";
        }
        return unred_msg;
    }

    public String getUsername() {
        // As with credits, a null or empty name yields a fixed placeholder message.
        if (TextUtils.isEmpty(username)) {
            return "暂未设置姓名";
        }
        return username;
    }

    /**
     * Null unless setVip was called; FormatByJSON does not touch it.
     */
    public VipEntity getVip() {
        return vip;
    }

    public List<VipEquityEntity> getVip_equity() {
        return vip_equity;
    }

    public ImagesEntity getVip_level_image() {
        return vip_level_image;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBdmobilephone(String bdmobilephone) {
        this.bdmobilephone = bdmobilephone;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmoney(String emoney) {
        this.emoney = emoney;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public void setHeadband(String headband) {
        this.headband = headband;
    }

    /**
     * The next FormatByJSON call drops this list for a new one, because history_sign is reassigned
     * rather than cleared.
     */
    public void setHistory_sign(List<TemplateItemHeaderEntity20> history_sign) {
        this.history_sign = history_sign;
    }

    public void setLeftmoney(String leftmoney) {
        this.leftmoney = leftmoney;
    }

    public void setNew_vip_img(ImagesEntity new_vip_img) {
        this.new_vip_img = new_vip_img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPettype(String pettype) {
        this.pettype = pettype;
    }

    public void setShow_sign(int show_sign) {
        this.show_sign = show_sign;
    }

    public void setSignPamEntity(EntityAdvInfo signPamEntity) {
        this.signPamEntity = signPamEntity;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public void setTop_img(String top_img) {
        this.top_img = top_img;
    }

    /**
     * The list given here is cleared and refilled by the next FormatByJSON, so an unmodifiable
     * list would make that parse throw.
     */
    public void setUnderNickName(List<BackgroundStyleProvider> underNickName) {
        this.underNickName = underNickName;
    }

    public void setUnred_msg(String unred_msg) {
        this.unred_msg = unred_msg;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVip(VipEntity vip) {
        this.vip = vip;
    }

    public void setVip_level_image(ImagesEntity vip_level_image) {
        this.vip_level_image = vip_level_image;
    }

    /**
     * Field initializers have already created the lists before this body runs, so FormatByJSON can
     * clear them safely on this first call.
     */
    public UserInfoEntity(JSONObject obj) {
        FormatByJSON(obj);
    }
}
