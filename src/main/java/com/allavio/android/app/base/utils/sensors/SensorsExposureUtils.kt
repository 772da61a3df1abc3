/*
 * Keeps exposure records grouped by page name in exposureMap. putData appends records in arrival
 * order and clearData drops a whole page. Readers use getData for the list, getLastElementNoByKey
 * for the last record's index, and getDataIds or getRankModelId to join per-record fields into
 * comma strings. The map is a plain HashMap with no locking, and only instance() is synchronized.
 */
package com.allavio.android.app.base.utils.sensors

/**
 * <b>description:处理有关曝光数据的事项</b><br>
 */
class SensorsExposureUtils {

    //单例对象
    private var sensorsExposureUtils: SensorsExposureUtils?=null
    //曝光数据Map Key为页面名 Value为页面下的所有神策数据
    var exposureMap:MutableMap<String,ArrayList<SensorsExposureEntity>> = HashMap()

    /**
     * 单例对象
     */
    @Synchronized
    fun instance(): SensorsExposureUtils {
        // The cached object lives in a field of the receiving object, so the same object comes
        // back only when calls are made on the same receiver.
        if (sensorsExposureUtils == null) {
            sensorsExposureUtils = SensorsExposureUtils()
        }
        return sensorsExposureUtils!!
    }

    /**
     * 向exposureMap中加入新的神策数据
     * @param key 页面名
     * @param exposureEntity 曝光数据
     */
    fun putData(key:String,exposureEntity:SensorsExposureEntity){
        // Duplicates are kept: the same entity put twice appears twice in the page's list.
        if(exposureMap.containsKey(key)){//如果存在Key，将曝光数据储存到对应的List中
            exposureMap[key]!!.add(exposureEntity)
        }else{//如果不存在Key，创建页面下的神策数据，并存入对应的ExposureMap中
            val exposureList = ArrayList<SensorsExposureEntity>()
            exposureList.add(exposureEntity)
            exposureMap[key] = exposureList
        }
    }

    /**
     * 清楚页面下神策的数据
     * @param key 页面名
     */
    fun clearData(key:String){
        exposureMap.remove(key)
    }

    /**
     * 获得神策数据
     * @param key 页面名
     * @return ArrayList<SensorsExposureEntity> 对应页面下的神策数据列表
     */
    fun getData(key:String):ArrayList<SensorsExposureEntity>?{
        // An unknown key yields a new empty list that is not stored in the map, so adding to that
        // list does not register the page.
        return if(exposureMap.containsKey(key))  exposureMap[key] else ArrayList<SensorsExposureEntity>()
    }

    /**
     * 获取List最后一个原始的No位置（父容器中index）
     */
    fun getLastElementNoByKey(key:String):String{
        if(exposureMap.containsKey(key) && exposureMap[key] != null && exposureMap[key]!!.size > 0){
            // Returns the index of the most recently appended record, such as "1_2". A missing key
            // or an empty list gives "".
            return exposureMap[key]!![exposureMap[key]!!.size-1].index
        }
        return ""
    }

    /**
     * 获得神策数据所对应的id集合
     * @param key 关联的页面名
     * @return String 最终拼接成“id1,id2...” 当数据为空是返回“”
     */
    fun getDataIds(key:String):String{
        val builder = StringBuilder()
        if(exposureMap.containsKey(key) && exposureMap[key] != null){
            // Each id is followed by a comma, so records with ids a and b give "a,b," with a
            // trailing comma, and no records give "".
            exposureMap[key]!!.forEach {
                builder.append(it.sensorsExposureId)
                builder.append(",")
            }
        }
        return builder.toString()
    }

    /**
     * 获得神策数据所对应的RANK_MODEL_ID集合
     * @param key 关联的页面名
     * @return String 最终拼接成“id1,id2...” 当数据为空是返回“”
     */
    fun getRankModelId(key:String):String{
        val builder = StringBuilder()
        if(exposureMap.containsKey(key) && exposureMap[key] != null){
            // Uses the same trailing-comma format as getDataIds, but with rank_model_id.
            exposureMap[key]!!.forEach {
                builder.append(it.sensorsRankModelId)
                builder.append(",")
            }
        }
        return builder.toString()
    }

}
