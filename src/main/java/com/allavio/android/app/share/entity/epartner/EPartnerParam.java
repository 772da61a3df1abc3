/*
 * Top-level bean for the partner share popup. fastjson fills it through the no-argument
 * constructor and these setters, nesting an EPartnerShare for the share content and a Poster for
 * the poster. No field has a default, so anything absent from the input stays null and readers
 * must check before use.
 */
package com.allavio.android.app.share.entity.epartner;

/**
 * 合伙人分享弹窗的参数（web 下发，fastjson 解析）：分享内容、分享口令、海报
 */
public class EPartnerParam {
    /**
     * Filled from the "share" key as a nested EPartnerShare object.
     */
    private EPartnerShare share;
    /**
     * The share password is kept exactly as received; nothing here formats or checks it.
     */
    private String password;
    private Poster poster;

    public EPartnerShare getShare() {
        return share;
    }

    public void setShare(EPartnerShare share) {
        this.share = share;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Poster getPoster() {
        return poster;
    }

    public void setPoster(Poster poster) {
        this.poster = poster;
    }

    /**
     * 海报：样式（goods、other、image）、图片、价格、原价、二维码、标题、二维码说明（html）
     */
    public static class Poster {
        /**
         * Every poster value, price and deleteprice included, is held as a string and never parsed
         * here, and type is not validated against the listed styles.
         */
        private String type;
        private String images;
        private String price;
        private String deleteprice;
        private String qrcode;
        private String title;
        private String codeText;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDeleteprice() {
            return deleteprice;
        }

        public void setDeleteprice(String deleteprice) {
            this.deleteprice = deleteprice;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCodeText() {
            return codeText;
        }

        public void setCodeText(String codeText) {
            this.codeText = codeText;
        }
    }
}
