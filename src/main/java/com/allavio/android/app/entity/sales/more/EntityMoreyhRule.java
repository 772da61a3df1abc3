/*
 * Represents one price tier: subject, price, discount, saved amount, quantity and an optional save
 * note. price and zhekou are stored as strings and parsed to float only when asked. getStr,
 * toString and toOnlyString build the display text; the last two show the save note only when the
 * rule is unchecked and a note exists.
 */
package com.allavio.android.app.entity.sales.more;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMoreyhRule extends BasicEntity {
    private String subject="";
    private String price="0";
    private String zhekou="";
    private String savePrice="0";
    private EntityMoreySave save_txt=null;
    private int num=0;
    public EntityMoreyhRule(){
        super();
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public float getPriceF(){
        // Float.parseFloat throws NumberFormatException for text that is not a number; the default
        // "0" parses to 0.0.
        return Float.parseFloat(price);
    }
    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    public String getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(String savePrice) {
        this.savePrice = savePrice;
    }
    public float getDiacount(){
        // zhekou defaults to "", which Float.parseFloat rejects, so it must be set to a number
        // before this is called.
        return Float.parseFloat(zhekou);
    }
    public String getStr(){
        return FormatToHtml(subject,"#999999")+"　单价："+ FormatToHtml("¥"+price,"#F03E3E");
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
    public float FormatPriceBynum(int num){
        // Uses the argument rather than the num field; e.g. price "12.5" with num 4 gives 50.0.
        return getPriceF()*num;
    }
    public EntityMoreySave getSave_txt() {
        return save_txt;
    }

    public void setSave_txt(EntityMoreySave save_txt) {
        this.save_txt = save_txt;
    }
    @Override
    public String toString(){
        // Unchecked with a note shows the note's HTML; otherwise it shows the saved amount in red,
        // e.g. savePrice "3" gives "省 ¥3".
        return subject+"　单价：¥"+price+"&nbsp&nbsp"+(!isCheck()&&save_txt!=null?save_txt.getStr():FormatToHtml("省 ¥"+savePrice,"#F03E3E"));
    }
    public String toOnlyString(){
        // Plain-text counterpart of toString: it has no color markup and joins the note's icon
        // character and text directly.
        return subject+"　单价：¥"+price+"    "+(!isCheck()&&save_txt!=null?save_txt.getIcon_char()+save_txt.getText():"省 ¥"+savePrice);
    }
}
