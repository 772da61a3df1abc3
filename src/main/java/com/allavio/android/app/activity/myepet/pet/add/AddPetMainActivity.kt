/*
 * Runs the multi-step pet profile flow by swapping step fragments into R.id.container and
 * animating a progress bar. Each step reports back through OnAddPetProgressListener: progress 1
 * moves to the second step, and progress 2 posts the collected data to the server. The chosen pet
 * type passes between steps through ManagerPetDetail. switchPage clears it when returning to the
 * first step and checks it before entering the second. A successful save sets RESULT_OK and closes
 * the activity.
 */
package com.allavio.android.app.activity.myepet.pet.add

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.allavio.android.app.R
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest
import com.allavio.android.app.base.basic.BaseHeadActivity
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.dialog.CUDialog
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail
import com.allavio.devin.router.annotation.Route
import org.json.JSONObject

/**
 * 创建宠物档案主页面
 */
@Route(path = "add_petFirst")
class AddPetMainActivity : BaseHeadActivity(), OnAddPetProgressListener {
    /**
     * The step fragments are created once with the activity, so switching pages reuses the same
     * instances; saveData reads mStep2's fields directly.
     */
    private val mStep1 = AddPetStepOneFragment()
    private val mStep2 = AddPetStepTwoFragment()
    private val mStep3 = AddPetStepThreeFragment()
    private val mStepFragment = ArrayList<Fragment>()
    private var mCurrentPage = 0
    private var mCurrentProgress = 0
    private var isRegister = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "填写宠物资料"
        isRegister = intent.getStringExtra("is_register") ?: ""
        val bundle = Bundle()
        bundle.putString("isRegister", isRegister)
        mStep1.arguments = bundle
        setContentViews(R.layout.activity_add_pet)
        findViewById<ProgressBar>(R.id.mpAddPetProgress).progress = 0
        mStep1.setOnAddPetProgressListener(this)
        mStep2.setOnAddPetProgressListener(this)
        mStep3.setOnAddPetProgressListener(this)
        mStepFragment.add(mStep1)
        mStepFragment.add(mStep2)
        mStepFragment.add(mStep3)
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_admin_enter, R.anim.fragment_admin_exit).add(R.id.container, mStepFragment[0]).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 1 comes from the variety search that step one starts through this
            // activity, but switchPage(1) still refuses to advance unless a pet type is stored in
            // ManagerPetDetail.
            1 -> if (resultCode == Activity.RESULT_OK && data != null) {
                switchPage(1)
            }
        }
    }

    private fun switchPage(index: Int) {
        if (index == 0) {
            ManagerPetDetail.setPetType("")
        }
        // The second step needs a pet type, so an empty one leaves the current page, mCurrentPage
        // and the progress bar unchanged.
        if (index == 1 && TextUtils.isEmpty(ManagerPetDetail.getPetType())) {
            return
        }
        mCurrentPage = index
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_admin_enter, R.anim.fragment_admin_exit).replace(R.id.container, mStepFragment[index]).addToBackStack(null).commit()
        // The bar shows 0 on the first step and 50 on any later one; 100 is set only just before
        // saving.
        setProgressValue(if (index == 0) 0 else 50)
    }

    override fun onAddPetProgress(progress: Int) {
        if (progress == 1) {
            switchPage(1)
        }
        if (progress == 2) {
            setProgressValue(100)
            saveData()
        }
    }

    override fun onBackPressed() {
        // On the first step, back asks whether to leave; on any later step it returns to the first
        // step through switchPage instead of popping the fragment back stack.
        if (mCurrentPage == 0) {
            showDialog()
        } else {
            switchPage(0)
        }
    }

    private fun showDialog() {
        CUDialog.CUMessageDialogBuilder(mContext)
                .setTitle("注意")
                .addMessage("资料不完善<br/>会影响专业服务的精准度哦~")
                .addAction("下次填写", 1) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .addAction("继续填写") { dialog, which -> dialog.dismiss() }
                .onCreate().show()
    }

    /**
     * Animates from the previous target to value over one second, for example 0 to 50 on entering
     * step two. mCurrentProgress is updated right away, so a following call starts from this
     * target even if the earlier animation is still running.
     */
    private fun setProgressValue(value: Int) {
        ValueAnimator.ofInt(mCurrentProgress, value).setDuration(1000).apply {
            addUpdateListener {
                val progress = it.animatedValue as Int
                findViewById<ProgressBar>(R.id.mpAddPetProgress).progress = progress
            }
            start()
        }
        mCurrentProgress = value
    }

    private fun saveData() {
        // Posts the name, birth date and sex from the second step together with the stored type,
        // with pid sent empty.
        val util = XHttpUtils(0, this, HttpRequest.HttpMethod.POST, this)
        util.setObjects("1")
        util.addPara("pid", "")
        util.addPara("petname", mStep2.name)
        util.addPara("birth", mStep2.birth)
        util.addPara("type", ManagerPetDetail.getPetType())
        util.addPara("sex", mStep2.sex)
        util.send("/user/mypets.html?do=save")
        showLoading("")
    }

    override fun onPass() {
        showDialog()
    }

    override fun ResultSucceed(json: JSONObject?, InterID: Int, vararg objects: Any?) {
        super.ResultSucceed(json, InterID, *objects)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun ResultFinal(InterID: Int, vararg objects: Any?) {
        super.ResultFinal(InterID, *objects)
        // Hides the loading indicator that saveData showed.
        dismissLoading()
    }
}
