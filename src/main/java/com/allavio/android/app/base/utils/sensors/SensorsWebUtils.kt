/*
 * Maps a web page URL to a display page name for analytics. The init block copies the urlData
 * pairs into urlMap when an object is built. getTitleForUrl looks up the path between "com/" and
 * "?" in that map, then falls back to a prefix check, and finally to a default name.
 */
package com.allavio.android.app.base.utils.sensors

import android.text.TextUtils

/**
 * <b>description:处理神策WEB页面数据</b><br>
 */
class SensorsWebUtils {

    //单例对象
    private var sensorsWebUtils: SensorsWebUtils?=null

    //需要的页面配置数据 数组 每条条目左侧为页面地址（com/后面 ？前面），右侧为页面名称
    private var urlData =  arrayOf(
            arrayOf("app/pgroup","拼团列表页"),
            arrayOf("app/Pgroup/goodsDetail","拼团详情页"),
            arrayOf("app/activity/cleargoods","清仓特价页"),
            arrayOf("app/pettool/index","能不能吃工具页"),
            arrayOf("app/tools/diseasePet","疾病自查工具页"),
            arrayOf("app/tools/protectPet","驱虫选药工具页"),
            arrayOf("app/opgc/knowledgeBase","知识库列表页"),
            arrayOf("app/opgc/experienceDetail","文章详情页"),
            arrayOf("app/videoDetails/details","视频详情页"),
            arrayOf("m/mould/activity","活动详情页"),
            arrayOf("m/mould/redemption/mainNew","超值换购页"),
            arrayOf("ditch/invitefriends/main","随手送礼页"),
            arrayOf("app/user","我的国际页"),
            arrayOf("app/order/index","国际订单列表页"),
            arrayOf("app/order/detail","国际订单详情页"),
            arrayOf("vip/luck/Main.html","0元转盘页"),
            arrayOf("user/sign/UserSign","每日签到页"),
            arrayOf("app/experience/index","0元体验页")
    )
    //页面地址与页面名称Map 页面地址（com/后面 ？前面）为KEY，页面名称为VALUE
    private var urlMap = HashMap<String,String>()

    /**
     * 单例对象
     */
    @Synchronized
    fun instance(): SensorsWebUtils {
        if (sensorsWebUtils == null) {
            sensorsWebUtils = SensorsWebUtils()
        }
        return sensorsWebUtils!!
    }

    /**
     * Runs on every construction, including the one inside instance(). A later duplicate path
     * would overwrite an earlier one.
     */
    init {
        urlData.forEach {
            urlMap[it[0]] = it[1]
        }
    }

    /**
     * 获取页面名称
     */
    fun getTitleForUrl(url:String):String?{
        if(!TextUtils.isEmpty(url)){
            // Splitting on "com/" or "?" puts the path in content[1]. For text ending in
            // "com/app/user?b=1", content[1] is "app/user". Only an exact path matches the map.
            val content = url.split(Regex("com/|\\?"))
            if(content.size > 1){
                urlMap[content[1]]?.let { return it }
            }
        }
        if(!TextUtils.isEmpty(url)){
            val content = url.split("com/")
            // Index 14 is the order-detail entry, so paths that start with it but add segments,
            // such as "app/order/detail/5", still get its name. Reordering urlData changes which
            // entry this checks.
            if(content.size > 1 && content[1].startsWith(urlData[14][0])){
                return urlData[14][1]
            }
        }
        // Empty URLs and unmatched paths return this default, so the nullable return never yields
        // null here.
        return "wap网页"
    }


}
