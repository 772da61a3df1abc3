/*
 * Holds one menu group of selectable goods with a limit on how many may be picked, stored as a
 * string in randomnum. Each item's selection comes from its isCheck; getChecked counts the
 * selected items, and isCanCheck compares that count with the parsed limit, so callers can ask
 * isCanCheck before marking another item. FormatByJSON only delegates to the base class, so the
 * fields here are filled through the setters.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.sales.more.EntityMoreySave;

import java.util.List;

import org.json.JSONObject;

public class EntityDpMenu extends BasicEntity {

    private String randomnum;
    private String wtid;
    private String title;
    private List<EntityDpMenuGoods> goodslist;
    private String icon;
    private EntityMoreySave save_txt;

    public EntityDpMenu() {
        randomnum = "";
        wtid = "";
        title = "";
        icon = "";
        save_txt = null;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
    }

    public String getRandomnum() {
        return randomnum;
    }

    /**
     * Parses randomnum as the pick limit; an empty or non-numeric value gives 0, which makes
     * isCanCheck false.
     */
    public int getMaxnum() {
        int result = 0;
        try {
            result = Integer.parseInt(randomnum);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public void setRandomnum(String randomnum) {
        this.randomnum = randomnum;
    }

    public String getWtid() {
        return wtid;
    }

    public void setWtid(String wtid) {
        this.wtid = wtid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<EntityDpMenuGoods> getGoodslist() {
        return goodslist;
    }

    /**
     * goodslist starts null because the constructor never sets it, so this check guards getChecked
     * and getSize.
     */
    public boolean isHasInfo() {
        return goodslist != null && !goodslist.isEmpty();
    }

    public void setGoodslist(List<EntityDpMenuGoods> goodslist) {
        this.goodslist = goodslist;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getChecked() {
        int i = 0;
        if (isHasInfo()) {
            for (EntityDpMenuGoods g :
                    goodslist) {
                if (g.isCheck()) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Example: randomnum "3" with 2 checked goods gives 3 > 2, true; with 3 checked goods it gives
     * false.
     */
    public boolean isCanCheck() {
        return getMaxnum() > getChecked();
    }

    public EntityMoreySave getSave_txt() {
        return save_txt;
    }

    public void setSave_txt(EntityMoreySave save_txt) {
        this.save_txt = save_txt;
    }

    @Override
    public int getSize() {
        int result = 0;
        if (isHasInfo()) {
            result = goodslist.size();
        }
        return result;
    }

    @Override
    public String toString() {
        // Uses HTML non-breaking spaces; title "A" with randomnum "2" gives "A&nbsp;&nbsp;限选2件".
        return title + "&nbsp;&nbsp;限选" + randomnum + "件";
    }

}
