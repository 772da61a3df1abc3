/*
 * Maps a page URL to a tracking title using a fixed path-to-title table copied into a HashMap at
 * construction. resolveTitle tries an exact path lookup first, then a substring check against one
 * entry, and otherwise returns a default title.
 */
package app.tracking

import android.text.TextUtils

class PageTitleResolver {


    // 页面标题配置（地址-标题）
    private val pageTable = arrayOf(
        arrayOf("app/pgroup", "拼团列表页")
        , arrayOf("app/Pgroup/goodsDetail", "拼团详情页")
        , arrayOf("app/activity/cleargoods", "清仓特价页")
        , arrayOf("app/pettool/index", "能不能吃工具页")
        , arrayOf("app/tools/diseasePet", "疾病自查工具页")
        , arrayOf("app/tools/protectPet", "驱虫选药工具页")
        , arrayOf("app/opgc/knowledgeBase", "知识库列表页")
        , arrayOf("app/opgc/experienceDetail", "文章详情页")
        , arrayOf("app/videoDetails/details", "视频详情页")
        , arrayOf("m/mould/activity", "活动详情页")
        , arrayOf("m/mould/redemption/mainNew", "超值换购页")
        , arrayOf("ditch/invitefriends/main", "随手送礼页")
        , arrayOf("app/user", "我的国际页")
        , arrayOf("app/order/index", "国际订单列表页")
        , arrayOf("app/order/detail", "国际订单详情页")
        , arrayOf("vip/luck/Main.html", "0元转盘页")
        , arrayOf("user/sign/UserSign", "每日签到页")
        , arrayOf("app/experience/index", "0元体验页")
    )
    private val pageTitles = HashMap<String, String>()

    init {
        for (page in pageTable) {
            pageTitles[page[0]] = page[1]
        }
    }

    /**
     * 获取页面追踪标题
     */
    fun resolveTitle(url: String): String? {

        if (!TextUtils.isEmpty(url)) {
            // 按正则拆分：com/ 或 ?
            val items = url.split(Regex("com/|\\?")).toTypedArray()
            if (items.size > 1) {
                pageTitles[items[1]]?.let { return it }
            }
        }

        if (!TextUtils.isEmpty(url)) {
            val items = url.split("com/").toTypedArray()
            if (items.size > 1) {
                // Entry 14 is "app/order/detail", so "…com/app/order/detail/5" still gets its
                // title even though the exact lookup missed.
                if (items[1].contains(pageTable[14][0])) {
                    return pageTable[14][1]
                }
            }
        }
        return "wap网页"
    }
}
