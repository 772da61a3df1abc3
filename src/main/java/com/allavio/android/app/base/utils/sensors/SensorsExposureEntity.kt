/*
 * Holds one exposure record: the target ad info, an index string and a SensorEntity. The getters
 * return this same shence object and its click_info and rank_model_id, so edits made through
 * sensorData show up in the record.
 */
package com.allavio.android.app.base.utils.sensors

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.SensorEntity

/**
 * <b>description:</b>神策曝光数据Entity，用于收集曝光数据<br>
 */
open class SensorsExposureEntity : BasicEntity() {
    //目标组件数据
    var target:EntityAdvInfo? = null
    //在父容器中的位置 格式为  x元素的位置_y元素的位置  x元素在form中的位置，y为元素在组件中的位置
    var index:String="" //要生成 例如 1_2  意思为第二个组件第3个组件数据

    /**
     * 对应的神策Entity，用于构建数据
     */
    var shence:SensorEntity = SensorEntity()

    /**
     * 获取神策Entity
     * 这里返回只是引用
     */
    val sensorData:SensorEntity
        get() = shence

    /**
     * 获取神策ROW Id
     * 这里返回只是引用
     */
    val sensorsExposureId:String
        get() {          
            // SensorsExposureUtils.getDataIds joins this value for every record stored under a
            // page key.
            return shence.click_info
        }
    /**
     * 获取神策RANK_MODEL_ID
     * 这里返回只是引用
     */
    val sensorsRankModelId:String
        get() {
            return shence.rank_model_id
        }
}
