/*
 * Keeps, per string key, an insertion-ordered list of ExposureItem records. add appends to the
 * key's list and creates the list on first use. The join methods and getLastIndex only read the
 * map, and remove drops a key's whole list.
 */
package app.tracking

class ExposureCache {

    private val exposures = HashMap<String,ArrayList<ExposureItem>>()

    fun remove(key: String) {
        exposures.remove(key)
    }

    /**
     * Gives the index of the newest item, or an empty string when the key is missing or its list
     * is empty.
     */
    fun getLastIndex(key: String): String? {
        var last_index: String? = "";
        val exposureEntities = exposures[key]
        val size = if(exposureEntities  == null) 0 else exposureEntities.size;
        if (exposures.containsKey(key) && exposures[key] != null && size>0) {
            last_index = exposures[key]?.get(size-1)?.index;
            return last_index;
        }
        return last_index;
    }

    /**
     * Every id gets a trailing comma, so ids a and b give "a,b,". A null id is written as "null",
     * and an unknown key gives an empty string.
     */
    fun joinExposureIds(key: String): String {
        val exposureIds = StringBuilder()
        if (exposures.containsKey(key) && exposures[key] != null) {
            for (exposureEntity in exposures[key].orEmpty()) {
                exposureIds.append(exposureEntity.getSensorsExposureId()).append(",")
            }
        }
        return exposureIds.toString()
    }

    fun joinRankModelIds(key: String): String {
        val rankModelIds = StringBuilder()
        if (exposures.containsKey(key) && exposures[key] != null) {
            for (exposureEntity in exposures[key].orEmpty()) {
                rankModelIds.append(exposureEntity.getSensorsRankModelId()).append(",")
            }
        }
        return rankModelIds.toString()
    }

    fun add(key: String, exposureEntity: ExposureItem) {
        if (exposures.containsKey(key)) {
            exposures[key]?.add(exposureEntity)
        } else {
            val list: ArrayList<ExposureItem> = ArrayList<ExposureItem>()
            list.add(exposureEntity)
            exposures[key] = list
        }
    }
}
