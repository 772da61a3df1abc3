/*
 * Groups the parts of one product's data into a single object: configuration, sharing and header
 * entities, an ordered list of template modules, and a string flag for whether the product has
 * formats. It declares no FormatByJSON of its own, so each part is attached through its setter and
 * read back exactly as stored.
 */
package com.allavio.android.goods.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.main.ConfigEntity;
import com.allavio.android.goods.entity.main.HeaderEntity;
import com.allavio.android.goods.entity.main.ShareEntity;

import java.util.List;

/**
 * 商品信息总体数据信息部分
 */
public class DataEntity extends BasicEntity {
    //所有关于商品的配置信息
    private ConfigEntity config;
    //所有的关于商品分享的信息
    private ShareEntity share;
    //所有的头部信息
    private HeaderEntity header;
    //所有的模块内容
    private List<BasicTemplateEntity> modules;
    //产品是否有规格
    private String goods_has_formats;
    public ConfigEntity getConfig() {
        return config;
    }
    public void setConfig(ConfigEntity config) {
        this.config = config;
    }
    public ShareEntity getShare() {
        return share;
    }
    public void setShare(ShareEntity share) {
        this.share = share;
    }
    public HeaderEntity getHeader() {
        return header;
    }
    public void setHeader(HeaderEntity header) {
        this.header = header;
    }
    /**
     * Returns the held list itself, or null until setModules is called, so callers must handle the
     * null case before iterating.
     */
    public List<BasicTemplateEntity> getModules() {
        return modules;
    }
    public void setModules(List<BasicTemplateEntity> modules) {
        this.modules = modules;
    }
    public String getGoods_has_formats() {
        return goods_has_formats;
    }
    public void setGoods_has_formats(String goods_has_formats) {
        this.goods_has_formats = goods_has_formats;
    }
}
