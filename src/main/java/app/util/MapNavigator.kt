/*
 * Opens driving directions in an installed third-party map app for a destination given as JSON.
 * handleLocationResult fills the coordinate fields from the request and checks which of the two
 * map packages are installed. It then either shows showMapChooser's list, whose clicks return
 * through DialogListItemClick, or calls openMap directly. openMap builds a deep link with
 * buildBaiduUri or buildGaodeUri and starts an activity for it; if neither app is present, it only
 * shows a toast. The fields must therefore be filled by handleLocationResult before any open path
 * runs.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.allavio.android.app.base.basic.BasicDialog
import com.allavio.android.app.base.basic.adapter.AdapterSingleList
import com.allavio.android.app.base.dialog.DialogSingleList
import com.allavio.android.app.base.entity.EntityLabelKeyInfo
import com.allavio.android.app.base.manager.MyActivityManager
import com.allavio.android.app.base.manager.location.XLocationMannager
import java.net.URISyntaxException
import org.json.JSONObject

class MapNavigator : DialogSingleList.OnItemClickListener {

    /**
     * The context is taken once, from the activity current at construction, and is used for every
     * later dialog and startActivity call.
     */
    private val context: Context = MyActivityManager.getInstance().currentActivity
    private var address: String = ""
    private var baiduLng = 0.0
    private var baiduLat = 0.0
    private var gaodeLng = 0.0
    private var gaodeLat = 0.0
    private var myLng = 0.0
    private var myLat = 0.0

    /**
     * The link holds two coordinate pairs in lat,lng order with coord_type bd09ll. For example, a
     * trip from (31.2, 121.4) to (39.9, 116.4) gives origin=31.2,121.4&destination=39.9,116.4.
     */
    private fun buildBaiduUri(
        title: String?,
        address: String?,
        fromLat: String?,
        fromLng: String?,
        toLat: String?,
        toLng: String?
    ): String {
        val mode = "driving"
        //origin表示起点坐标，destination表示终点坐标

        val sb = StringBuilder()
        sb.append("baidumap://map/direction?")
        sb.append("origin=").append(fromLat).append(",").append(fromLng)
        sb.append("&destination=").append(toLat).append(",").append(toLng)
        sb.append("&coord_type=bd09ll")
        sb.append("&mode=").append(mode)
        sb.append("&src=andr.baidu.openAPIdemo")
        return sb.toString()
    }

    private fun buildGaodeUri(
        address: String?,
        fromLat: String?,
        fromLng: String?,
        toLat: String?,
        toLng: String?
    ): String {
        val sb = StringBuilder()
        sb.append("androidamap://route?sourceApplication=E宠")
        sb.append("&slat=").append(fromLat)
        sb.append("&slon=").append(fromLng)
        sb.append("&sname=").append("当前位置")
        sb.append("&dlat=").append(toLat)
        sb.append("&dlon=").append(toLng)
        sb.append("&dname=").append(Uri.encode(address))
        sb.append("&dev=0&m=0&t=0&showType=1")
        return sb.toString()
    }

    private fun openMap(isBaidu: Boolean, isGaode: Boolean) {
        if (isBaidu) {
            // This branch takes the start point from XLocationMannager's current location, while
            // the Gaode branch below uses the myLat and myLng fields.
            val myLat = XLocationMannager.getInstance().location.lat
            val myLon = XLocationMannager.getInstance().location.lng
            //将自己位置移交到百度
            val baiduUri = buildBaiduUri(
                "title",
                address,
                myLat,
                myLon,
                baiduLat.toString(),
                baiduLng.toString()
            )
            launchUri("即将打开百度地图", baiduUri)
            return
        }
        if (isGaode) {
            ToastUtils.showShort("即将打开高德地图")
            val gdUri = buildGaodeUri(
                address,
                myLat.toString(),
                myLng.toString(),
                gaodeLat.toString(),
                gaodeLng.toString()
            )
            // The intent is pinned to the Gaode package, so only that app handles the link.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse(gdUri)
            intent.setPackage("com.autonavi.minimap")
            context.startActivity(intent)
            return
        }
        ToastUtils.showShort("请安装第三方地图软件")
    }

    private fun launchUri(title: String?, uri: String) {
        ToastUtils.showShort(title)
        try {
            val intent = Intent()
            intent.data = Uri.parse(uri)
            context.startActivity(intent)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    private fun showMapChooser() {
        val list: MutableList<EntityLabelKeyInfo?> = ArrayList<EntityLabelKeyInfo?>()
        list.clear()
        list.add(EntityLabelKeyInfo("百度地图", "0", "将调用百度地图"))
        list.add(EntityLabelKeyInfo("高德地图", "1", "将调用高德地图"))
        val dialog = DialogSingleList(context, "请选择")
        dialog.setAdapter(AdapterSingleList(LayoutInflater.from(context), list))
        dialog.setOnItemClickListener(this)
        dialog.show()
    }

    override fun DialogListItemClick(
        dialog: BasicDialog?,
        adapter: AdapterView<*>,
        view: View,
        itn: Int,
        l: Long
    ) {

        // The positions follow the order in which showMapChooser adds items: 0 is Baidu and 1 is
        // Gaode. Any other position opens nothing but still dismisses the dialog.
        when (itn) {
            0 -> openMap(true, false)
            1 -> openMap(false, true)
        }
        if (null != dialog) {
            dialog.dismiss()
        }
    }

    fun isAppInstalled(context: Context, packagename: String?): Boolean {
        val packageManager = context.packageManager
        // Every installed package name is collected and the requested one is looked up in that
        // list. A null or empty package list yields false.
        val piList: MutableList<PackageInfo>? = packageManager.getInstalledPackages(0)
        val pins: MutableList<String> = ArrayList<String>()
        if (piList != null && !piList.isEmpty()) {
            for (pi in piList) {
                pins.add(pi.packageName)
            }
        }
        return pins.contains(packagename)
    }

    fun handleLocationResult(request: JSONObject) {
        try {
            address = request.optString("address")
            // Each location field holds a nested JSON string. If one is missing or malformed, the
            // constructor throws and the method returns before any app opens, keeping any fields
            // already set.
            val baiduLocation = JSONObject(request.optString("baidu_location"))
            baiduLng = baiduLocation.optDouble("lng")
            baiduLat = baiduLocation.optDouble("lat")
            val gaoDeLocation = JSONObject(request.optString("gaode_location"))
            gaodeLng = gaoDeLocation.optDouble("lng")
            gaodeLat = gaoDeLocation.optDouble("lat")
            //自己的位置
            val me = JSONObject(request.optString("gaode_me"))
            myLng = me.optDouble("lng")
            myLat = me.optDouble("lat")
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val isBaiduMap = isAppInstalled(context, "com.baidu.BaiduMap")
        val isGaodeMap = isAppInstalled(context, "com.autonavi.minimap")

        // If both apps are installed, the user picks one; if only one is, openMap opens it; if
        // neither is, openMap only shows the install toast.
        if (isBaiduMap && isGaodeMap) {
            showMapChooser()
            return
        }
        openMap(isBaiduMap, isGaodeMap)
    }

    override fun DialogDismiss(dialog: BasicDialog?) {
    }
}
