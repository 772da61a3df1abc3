/*
 * Hosts a camera QR scanner reached through the qrcode route: onCreate sets the layout and then
 * asks for the CAMERA permission with request code 1. A CaptureFragment is placed in
 * fragmentContent, with this activity as its result callback, only once the permission is granted;
 * a denial leaves the screen through onBackPressed. Each scan result is wrapped in an
 * EntityAdvInfo, and its Go navigation is run.
 */
package com.allavio.android.app.base.activity

import android.Manifest
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.allavio.android.app.base.R
import com.allavio.android.app.base.basic.BaseActivity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.fragment.CaptureFragment
import com.allavio.android.app.permission.MPermissionUtils
import com.allavio.devin.router.annotation.Route
import com.widget.library.qrcode.OnResultCallback
import app.util.PermissionHelper

@Route(path = "qrcode")
class ActivityQRCode : BaseActivity(), OnResultCallback {

    private fun permission() {
        PermissionHelper.requestPermissions(
            this, 1, arrayOf(Manifest.permission.CAMERA),
            object : MPermissionUtils.OnPermissionListener {
                override fun onPermissionGranted() {
                    replaceFragment(CaptureFragment.newInstance(this@ActivityQRCode))
                }

                override fun onPermissionDenied() {
                    onBackPressed()
                }
            })
    }


    private fun replaceFragment(captureFragment: Fragment) {
        replaceFragment(R.id.fragmentContent, captureFragment)
    }

    override fun initViews() {
        super.initViews()
        setContentView(R.layout.activity_qrcode_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        permission()
    }


    /**
     * result may be null and is handed to EntityAdvInfo as it is; the scanned text alone decides
     * where Go navigates.
     */
    override fun onResultCallback(result: String?): Boolean {
        EntityAdvInfo(result).Go(mContext)
        return false
    }

    /**
     * commit() schedules the transaction rather than running it at once, so the fragment appears
     * after the current main-thread work finishes.
     */
    private fun replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

}
