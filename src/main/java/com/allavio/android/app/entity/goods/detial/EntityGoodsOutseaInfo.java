/*
 * Holds overseas goods details as strings (company, goods_place, send_place, tariff, problem,
 * returns, icon) plus an isOutsea flag. The JSON constructor first runs the default one, then
 * parses. toString gives a short label of place and company.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityGoodsOutseaInfo extends BasicEntity {
        private String company = "";
        private String goods_place = "";
        private String send_place = "";
        private String tariff = "";
        private String problem = "";
        private String returns = "";

        private String icon = "";

        /**
         * Not read from JSON by FormatByJSON; it is false after either constructor and changes
         * only through setOutsea.
         */
        private boolean isOutsea = false;


        //默认
        public EntityGoodsOutseaInfo() {
                isOutsea = false;
        }

        @Override
        public String toString() {
                // Puts goods_place in corner brackets before company: goods_place "Osaka" and
                // company "Shop" give "【Osaka】Shop". With both empty the result is just "【】".
                return "【" + goods_place + "】" + company;
        }

        public boolean isOutsea() {
                return isOutsea;
        }

        public void setOutsea(boolean outsea) {
                isOutsea = outsea;
        }

        public EntityGoodsOutseaInfo(JSONObject json){
                // Runs the default constructor so isOutsea is set to false before the fields are
                // parsed.
                this();
                FormatByJSON(json);
        }

        /**
         * Null input keeps the empty-string defaults. Otherwise every key is read with optString,
         * so a missing key also stores an empty string and a later parse overwrites earlier
         * values.
         */
        @Override
        public void FormatByJSON(JSONObject json) {
                super.FormatByJSON(json);

                if(json != null){
                        setCompany(json.optString("company"));
                        setGoods_place(json.optString("goods_place"));
                        setSend_place(json.optString("send_place"));
                        setTariff(json.optString("tariff"));
                        setProblem(json.optString("problem"));
                        setReturns(json.optString("returns"));
                        setIcon(json.optString("icon"));
                }
        }

        public String getCompany() {
                return company;
        }

        public void setCompany(String company) {
                this.company = company;
        }

        public String getGoods_place() {
                return goods_place;
        }

        public void setGoods_place(String goods_place) {
                this.goods_place = goods_place;
        }

        public String getSend_place() {
                return send_place;
        }

        public void setSend_place(String send_place) {
                this.send_place = send_place;
        }

        public String getTariff() {
                return tariff;
        }

        public void setTariff(String tariff) {
                this.tariff = tariff;
        }

        public String getProblem() {
                return problem;
        }

        public void setProblem(String problem) {
                this.problem = problem;
        }

        public String getReturns() {
                return returns;
        }

        public void setReturns(String returns) {
                this.returns = returns;
        }

        public String getIcon() {
                return icon;
        }

        public void setIcon(String icon) {
                this.icon = icon;
        }
}
