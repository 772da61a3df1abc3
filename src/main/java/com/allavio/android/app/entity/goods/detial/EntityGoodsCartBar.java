/*
 * Parses the cart bar of the goods page: the strings cart_type, is_kefu and bookNum, and a list of
 * cart buttons built one by one from a JSON array.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情的购物车条区域
 *
 * @class: EntityGoodsCartBar
 *
 */
public class EntityGoodsCartBar extends BasicEntity {

        /**
         * String fields start as empty strings, so getters return "" rather than null before
         * parsing.
         */
        private String cart_type = "";
        //是否显示在线客服
        private String is_kefu = "";
        private String bookNum = "";

        //商品的E币信息
        private String emoney = "";
        /**
         * Stays null until FormatByJSON meets a non-empty cart_button array, so callers must
         * null-check before iterating.
         */
        private List<EntityGoodsCartButton> cart_button = null;

        /**
         * @Description: 基本的构造函数
         */
        public EntityGoodsCartBar(){

        }

        /**
         * @Description: 格式化数据
         */
        @Override
        public void FormatByJSON(JSONObject json) {
                // Expects a non-null object, since optString is called on json directly.
                super.FormatByJSON(json);
                setIs_kefu(json.optString("is_kefu"));
                setCart_type(json.optString("cart_type"));
                setBookNum(json.optString("bookNum"));
                final JSONArray buttons = json.optJSONArray("cart_button");
                // An absent or empty array leaves cart_button as it was (null on a fresh object)
                // instead of setting an empty list.
                if (buttons != null && buttons.length() > 0) {
                        // A new list replaces any earlier one, so parsing twice does not append
                        // duplicates. Each element comes from optJSONObject, which gives null for
                        // entries that are not objects.
                        cart_button = new ArrayList<EntityGoodsCartButton>();
                        for (int i = 0; i < buttons.length(); i++) {
                                cart_button
                                                .add(new EntityGoodsCartButton(buttons.optJSONObject(i)));
                        }
                }
        }

        public String getIs_kefu() {
                return is_kefu;
        }

        public void setIs_kefu(String is_kefu) {
                this.is_kefu = is_kefu;
        }

        public String getCart_type() {
                return cart_type;
        }

        public void setCart_type(String cart_type) {
                this.cart_type = cart_type;
        }

        public List<EntityGoodsCartButton> getCart_button() {
                return cart_button;
        }

        public void setCart_button(List<EntityGoodsCartButton> cart_button) {
                this.cart_button = cart_button;
        }

        /**
         * emoney is not read by FormatByJSON; it changes only through setEmoney and otherwise
         * stays empty.
         */
        public String getEmoney() {
                return emoney;
        }

        public void setEmoney(String emoney) {
                this.emoney = emoney;
        }

        public String getBookNum() {
                return bookNum;
        }

        public void setBookNum(String bookNum) {
                this.bookNum = bookNum;
        }

}
