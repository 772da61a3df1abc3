/*
 * Holds the parts of a goods detail response as a plain bean: a header, a list of template
 * modules, config, share data and a goods_has_formats string. It does not override FormatByJSON,
 * unlike the other entities here. Its fields are therefore filled only through the setters and
 * stay null until those run.
 */
package com.allavio.android.app.goods.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.main.ConfigEntity;
import com.allavio.android.app.goods.entity.main.HeaderEntity;
import com.allavio.android.app.goods.entity.main.ShareEntity;

import java.util.List;

public class DataEntity extends BasicEntity {

    private HeaderEntity header;
    /**
     * The getter hands back this list as stored, so callers see null until setModules runs, and
     * they share the same list object with this entity.
     */
    private List<BasicTemplateEntity> modules;
    private ConfigEntity config;
    private ShareEntity share;
    private String goods_has_formats;

    public ConfigEntity getConfig() {
        return config;
    }

    public String getGoods_has_formats() {
        return goods_has_formats;
    }

    public HeaderEntity getHeader() {
        return header;
    }

    public List<BasicTemplateEntity> getModules() {
        return modules;
    }

    public ShareEntity getShare() {
        return share;
    }

    public void setConfig(ConfigEntity config) {
        this.config = config;
    }

    public void setGoods_has_formats(String goods_has_formats) {
        this.goods_has_formats = goods_has_formats;
    }

    public void setHeader(HeaderEntity header) {
        this.header = header;
    }

    public void setModules(List<BasicTemplateEntity> modules) {
        this.modules = modules;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }
}
