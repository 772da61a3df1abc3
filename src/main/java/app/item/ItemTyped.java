package app.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <p>带有类型信息的个体</p>
 * */
public interface ItemTyped extends MultiItemEntity {
    /**
     * 获取item类型
     * 通常以数字表示
     * */
    int getItemType();
}
