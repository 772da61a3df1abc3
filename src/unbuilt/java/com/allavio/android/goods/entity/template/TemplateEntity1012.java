/*
 * Wraps a single subscription section of a template, parsed from JSON either through the JSON
 * constructor or by calling FormatByJSON on an instance built empty.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1012.SubscriptionEntity;

import org.json.JSONObject;

public class TemplateEntity1012 extends BasicTemplateEntity {

    private SubscriptionEntity subscription;

    public TemplateEntity1012(){}

    public TemplateEntity1012(JSONObject json) {
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            // A SubscriptionEntity is created for any non-null json, even when the subscription
            // key is missing; in that case its constructor receives null.
            subscription = new SubscriptionEntity(json.optJSONObject("subscription"));
        }
    }

    public SubscriptionEntity getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionEntity subscription) {
        this.subscription = subscription;
    }
}
