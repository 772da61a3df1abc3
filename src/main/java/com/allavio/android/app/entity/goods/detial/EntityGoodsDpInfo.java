/*
 * Holds two strings, wtid and randomnum, read from one JSON object as soon as the object is built.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityGoodsDpInfo extends BasicEntity {

        // 随机码
        private String randomnum = "";
        // 搭配id
        private String wtid = "";

        /**
         * Parsing runs inside the constructor, so a new instance is ready to read; null input
         * leaves both fields as empty strings.
         */
        public EntityGoodsDpInfo(JSONObject json) {
                FormatByJSON(json);
        }

        @Override
        public void FormatByJSON(JSONObject json) {
                super.FormatByJSON(json);
                // Missing keys also give empty strings through optString.
                if(json != null){
                        setWtid(json.optString("wtid"));
                        setRandomnum(json.optString("randomnum"));
                }

        }
        public String getWtid() {
                return wtid;
        }

        public void setWtid(String wtid) {
                this.wtid = wtid;
        }

        public String getRandomnum() {
                return randomnum;
        }

        public void setRandomnum(String randomnum) {
                this.randomnum = randomnum;
        }

}
