/*
 * Reads three eligibility states from JSON integers and two spending amounts, which the getters
 * wrap in fixed display text. An instance built with the no-argument constructor has every flag
 * false until FormatByJSON is called. isEnable is true only when all three flags are set.
 */
package com.allavio.android.app.entity.sales.libao;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityLibaoCondition extends BasicEntity {
    private boolean bdphone=false;
    private boolean petmsg=false;
    private boolean consumer_state=false;
    private String my_consumer="0";
    private String consumerstr="";
    public EntityLibaoCondition(){
        bdphone=petmsg=consumer_state=false;
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(object!=null){
            // Only the value 1 counts as true; a missing key gives 0 and therefore false. The same
            // rule holds for the two lines below.
            setBdphone(object.optInt("bdphone_state")==1);
            setPetmsg(object.optInt("pet_state")==1);
            setConsumer_state(object.optInt("consumer_state")==1);
            setMy_consumer(object.optString("my_consumer"));
            // The amount comes from the key package_low_consumer, not from a key named
            // consumerstr.
            setConsumerstr(object.optString("package_low_consumer"));
        }
    }

    public boolean isBdphone() {
        return bdphone;
    }

    public void setBdphone(boolean bdphone) {
        this.bdphone = bdphone;
    }

    public boolean isPetmsg() {
        return petmsg;
    }

    public void setPetmsg(boolean petmsg) {
        this.petmsg = petmsg;
    }

    public boolean isConsumer_state() {
        return consumer_state;
    }

    public void setConsumer_state(boolean consumer_state) {
        this.consumer_state = consumer_state;
    }

    public String getMy_consumer() {
        // Wraps the raw value in fixed text, so the default "0" gives 已消费0元 and "25" gives 已消费25元.
        return "已消费"+my_consumer+"元";
    }

    public void setMy_consumer(String my_consumer) {
        this.my_consumer = my_consumer;
    }

    public String getConsumerstr() {
        // With the default "" nothing sits between the two text parts.
        return "消费满"+consumerstr+"元";
    }

    public void setConsumerstr(String consumerstr) {
        this.consumerstr = consumerstr;
    }
    public boolean isEnable(){
        return bdphone&&petmsg&&consumer_state;
    }
}
