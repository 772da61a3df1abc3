/*
 * Opens driving directions to a destination in an installed third-party map app. show reads the
 * address and three coordinate pairs from a JSON object into the fields, then checks whether the
 * Baidu and Gaode packages are installed. With both present it lists them in a DialogSingleList,
 * whose clicks come back to DialogListItemClick. With one or none it goes straight to openMap,
 * which builds the app-specific URI or shows an install hint. The context is the activity that was
 * current when the object was constructed, and every launch uses it.
 */
package com.allavio.android.app.base.utils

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

class MapUtils : DialogSingleList.OnItemClickListener {
    /**
     * Read once when the object is built. Later dialogs and startActivity calls all go through
     * this activity, even if another activity becomes current.
     */
    val mContext: Context = MyActivityManager.getInstance().currentActivity
    var address = ""
    /**
     * bd* hold the Baidu destination, gd* the Gaode destination, and mg* the Gaode start point
     * read from gaode_me.
     */
    var bdlng = 0.0
    var bdlat = 0.0
    var gdlng = 0.0
    var gdlat = 0.0
    var mglng = 0.0
    var mglat = 0.0


    fun show(result: JSONObject) {
        try {
            address = result.optString("address")
            //百度定位
            val baidu = result.optString("baidu_location")
            //高德定位
            val gaode = result.optString("gaode_location")
            // All three location objects are parsed in one try block; a bad one opens no map. A
            // missing lng or lat gives NaN rather than an exception.
            var json: JSONObject = JSONObject(baidu)
            bdlng = json.optDouble("lng")
            bdlat = json.optDouble("lat")
            json = JSONObject(gaode)
            gdlng = json.optDouble("lng")
            gdlat = json.optDouble("lat")
            //高德坐标
            val gaodeMc = result.optString("gaode_me")
            json = JSONObject(gaodeMc)
            mglng = json.optDouble("lng")
            mglat = json.optDouble("lat")
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Each check scans the full installed-package list.
        val isBaiduAvilible = isAVilible(mContext, "com.baidu.BaiduMap")
        val isGaoDeAvilible = isAVilible(mContext, "com.autonavi.minimap")
        if (isBaiduAvilible && isGaoDeAvilible) {
            showTranslateApp()
        } else {
            openMap(isBaiduAvilible, isGaoDeAvilible)
        }
    }

    /**
     * 展示 跳转地图的弹窗
     */
    private fun showTranslateApp() {
        //自定义item数据源
        val mapList: ArrayList<EntityLabelKeyInfo> = ArrayList()
        mapList.clear()
        // The order of these entries fixes the positions DialogListItemClick maps: 0 is Baidu and
        // 1 is Gaode.
        mapList.add(EntityLabelKeyInfo("百度地图", "0", "将调用百度地图"))
        mapList.add(EntityLabelKeyInfo("高德地图", "1", "将调用高德地图"))
        val dialogSingleList = DialogSingleList(mContext, "请选择")
        val adapter = AdapterSingleList(LayoutInflater.from(mContext), mapList)
        dialogSingleList.setAdapter(adapter)
        dialogSingleList.setOnItemClickListener(this)
        dialogSingleList.show()
    }

    /**
     * 跳转到 指定的地图的app
     *
     */
    private fun openTranslateApp(toast: String, uri: String) {
        ToastUtil.Toast(toast)
        try {
            val intent = Intent()
            intent.data = Uri.parse(uri)
            mContext.startActivity(intent)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    private fun openBaiduUri(title: String, address: String,
                             startLat: String, startLng: String, endLat: String, endLng: String): String {
        return ("baidumap://map/direction?origin=" + startLat + "," + startLng +
                "&destination=" + endLat + "," + endLng
                + "&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo")
    }

    private fun openGaoDeUri(address: String,
                             startLat: String, startLng: String, endLat: String, endlLng: String): String {
        // Uri.encode percent-encodes the address so spaces or Chinese text survive as the dname
        // value. The coordinates are inserted as given.
        return ("androidamap://route?sourceApplication=E宠&slat=" + startLat + "&slon="
                + startLng + "&sname=当前位置&dlat=" + endLat + "&dlon=" + endlLng
                + "&dname=" + Uri.encode(address) + "&dev=0" + "&m=0&t=0&showType=1")
    }

    /**
     * 打开 地图
     * @param isInstallBaidu
     * @param isInstallGaoDe
     */
    private fun openMap(isInstallBaidu: Boolean, isInstallGaoDe: Boolean) {
        if (isInstallBaidu) {
            //百度地图
            val header = address
            // The Baidu origin is the device position from XLocationMannager, while the
            // destination comes from the baidu_location pair.
            val latitude = XLocationMannager.getInstance().location.lat
            val longitude = XLocationMannager.getInstance().location.lng
            openTranslateApp("即将打开百度地图", openBaiduUri("title", header, latitude, longitude,
                    bdlat.toString(), bdlng.toString()))
        } else if (isInstallGaoDe) {
            //高德
            ToastUtil.Toast("即将打开高德地图")
            val intentGd = Intent(Intent.ACTION_VIEW)
            intentGd.addCategory(Intent.CATEGORY_DEFAULT)
            // Gaode routes from the gaode_me pair to the gaode_location pair; this branch does not
            // use the device position.
            val uri = openGaoDeUri(address, mglat.toString(), mglng.toString(),
                    gdlat.toString(), gdlng.toString())
            val data = Uri.parse(uri)
            intentGd.data = data
            // Restricting the intent to the Gaode package keeps Android from offering other
            // handlers for the androidamap URI.
            intentGd.setPackage("com.autonavi.minimap")
            mContext.startActivity(intentGd)
        } else {
            ToastUtil.Toast("请安装第三方地图软件")
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packAgeName ：应用包名
     * @return
     */
    fun isAVilible(context: Context, packAgeName: String): Boolean {
        // The flags value 0 requests basic PackageInfo entries, and only packageName is read from
        // each.
        val pinfo: List<PackageInfo> = context.packageManager.getInstalledPackages(0)
        val packageNames: MutableList<String> = ArrayList()
        if (pinfo != null && !pinfo.isEmpty()) {
            for (info in pinfo) {
                packageNames.add(info.packageName)
            }
        }
        // The package name must match exactly.
        return packageNames.contains(packAgeName)
    }

    override fun DialogListItemClick(dialog: BasicDialog?, parent: AdapterView<*>?, v: View?, posi: Int, id: Long) {
        // Each choice reuses openMap with one flag set; any other position only dismisses the
        // dialog.
        when (posi) {
            0 -> {
                //百度地图
                openMap(true, false)
            }
            1 -> {
                //高德地图
                openMap(false, true)
            }
        }

        dialog?.dismiss()
    }

    override fun DialogDismiss(dialog: BasicDialog?) {}
}
