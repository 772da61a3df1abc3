/*
 * Holds one spec group: its name and its options. Each OptionEntity carries the gid to switch to
 * and a checked flag. The list is null until set.
 */
package com.allavio.android.app.goods.entity.specification;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.List;

/** 一组规格 */
public class FormatsEntity extends BasicEntity {
    private String name;
    private List<OptionEntity> option;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OptionEntity> getOption() {
        return option;
    }

    public void setOption(List<OptionEntity> option) {
        this.option = option;
    }
}
