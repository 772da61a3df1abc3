/*
 * Wraps the slip_images list of a template payload; the getter returns the stored list reference
 * itself, or null when none was set.
 */
package com.allavio.android.home.entity.template;

import java.util.ArrayList;

public class TemplateDataEntity214 {
    private ArrayList<TemplateItemSlipImageEntity214> slip_images;

    public ArrayList<TemplateItemSlipImageEntity214> getSlip_images() {
        return slip_images;
    }

    public void setSlip_images(ArrayList<TemplateItemSlipImageEntity214> slip_images) {
        this.slip_images = slip_images;
    }
}
