/*
 * Subscription-link template holding one SubscriptionEntity. It can be built from JSON either by
 * the JSON constructor or by calling FormatByJSON on an instance made with the no-arg constructor.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1012.SubscriptionEntity;

import org.json.JSONObject;

/**
 * 订阅链接
 *
 * @filename TemplateEntity1012.java
 **/
public class TemplateEntity1012 extends BasicTemplateEntity {
    /**
     * subscription : {"time":"20天后","msg":"点击预约，新品上架    每天阅读一点："}
     */
    private SubscriptionEntity subscription;

    public TemplateEntity1012(){}

    public TemplateEntity1012(JSONObject json){
        // Parsing happens during construction, so the object is fully populated as soon as this
        // constructor returns.
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject base) {
        // The parent parse runs first, even for a null base.
        super.FormatByJSON(base);
        if(null != base){
            // The subscription is recreated whenever base is non-null, even if the key is missing,
            // in which case its constructor receives null. A null base leaves the subscription
            // unchanged.
            subscription = new SubscriptionEntity(base.optJSONObject("subscription"));
        }
    }

    public SubscriptionEntity getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionEntity subscription) {
        this.subscription = subscription;
    }
}
