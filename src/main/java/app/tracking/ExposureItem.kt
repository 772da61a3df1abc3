/*
 * Holds one exposure record. Its SensorEntity supplies the exposure id (click_info) and rank-model
 * id (rank_model_id), and index is what ExposureCache returns as the last index.
 */
package app.tracking

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.SensorEntity

open class ExposureItem constructor(): BasicEntity() {
    var shence= SensorEntity()
    var target: EntityAdvInfo?=null
    var index="";
    fun getSensorsExposureId(): String? {
        return getSensorData().click_info
    }

    fun getSensorsRankModelId(): String? {
        return getSensorData().rank_model_id
    }

    fun getSensorData():SensorEntity {
        return shence
    }
}
