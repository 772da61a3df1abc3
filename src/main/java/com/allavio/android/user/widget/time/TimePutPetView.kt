/*
 * Pet picker panel. On creation it marks entries of the shared pet list in TimePhotoAlbumManage as
 * checked when their pid matches a passed-in selection, then lists them. Taps call setAutoCheck
 * unless the one-to-three limit would be crossed. Check flags live on the shared entities, so they
 * persist after the panel closes, including on cancel. Confirm passes the checked entries to
 * determine.
 */
package com.allavio.android.user.widget.time

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.base.ui.BaseLinearLayout
import com.allavio.android.user.R
import com.allavio.android.user.adapter.time.TimePetDalogAdapter
import com.allavio.android.user.entity.TimePhotoAlbumManage
import com.allavio.android.user.entity.time.TimeMainPetEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.widget.library.recyclerview.MyRecyclerView
import listener.OnItemClickListener

class TimePutPetView: BaseLinearLayout, View.OnClickListener, OnItemClickListener {

    var selectedPetData:MutableList<TimeMainPetEntity> = ArrayList()

    //传递选中的宠物列表
    constructor(mPetData:ArrayList<TimeMainPetEntity>,context: Context): this(context,null){
        selectedPetData.addAll(mPetData)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr){

        inflater.inflate(R.layout.time_album_pet_dalog_layout, this, true)

        this.orientation = LinearLayout.VERTICAL
    }

    var onTimePutPetViewListener : OnTimePutPetViewListener ?= null

    override fun initViews(context: Context?) {

        //内存的宠物数据，标记已选中的宠物
        for(petData in TimePhotoAlbumManage.getInstance().mainPetData){

            // Each shared entry is reset first, so only pids found in selectedPetData end up
            // checked; for example, shared pids A, B, C with a selection of B leaves only B
            // checked.
            petData.setCheck(false)
            for(pet in selectedPetData){
                if (pet.pid == petData.pid) {
                    petData.setCheck(true)
                }
            }

            // tempPetData gets the same entity objects in the shared list's order, so adapter
            // positions equal shared-list indices while tempPetData starts empty.
            tempPetData.add(petData)
        }

        timePetAdapter = TimePetDalogAdapter(tempPetData)
        timePetAdapter.setOnItemClickListener(this)

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

        findViewById<View>(R.id.noTicketButton).setOnClickListener(this)
        findViewById<View>(R.id.cancel).setOnClickListener(this)

        recyclerView?.adapter = timePetAdapter

    }

    interface OnTimePutPetViewListener {

        fun cancel()
        fun determine(pets:ArrayList<TimeMainPetEntity>)

    }

    override fun onClick(v: View) {

        if (v.id == R.id.cancel) {

            onTimePutPetViewListener?.cancel()

        } else if (v.id == R.id.noTicketButton){

            // The same mainPetData instance is cleared and refilled on each confirm, so a list the
            // listener keeps changes on the next confirm.
            mainPetData.clear()
            for(petData in TimePhotoAlbumManage.getInstance().mainPetData){
                if (petData.isCheck) {
                    mainPetData.add(petData)
                }
            }

            onTimePutPetViewListener?.determine(mainPetData)

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    var recyclerView:MyRecyclerView ?= null
    val tempPetData: ArrayList<TimeMainPetEntity> = ArrayList()

    //最多选中3个宠物
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Counts checks across the shared list: with three checked, tapping an unchecked pet is
        // refused; with one checked, tapping that pet is refused.
        var checkCount = 0
        for(pet in TimePhotoAlbumManage.getInstance().mainPetData){
            if(pet.isCheck){
                checkCount++
            }
        }

        val count = position
        if(count < TimePhotoAlbumManage.getInstance().mainPetData.size){
            val timeMainPetEntity = TimePhotoAlbumManage.getInstance().mainPetData.get(count)
            if(!timeMainPetEntity!!.isCheck() && checkCount >= 3){
                ToastUtils.showShort("最多选择三只宠物")
                return
            }

            if(timeMainPetEntity!!.isCheck() && checkCount <= 1){
                ToastUtils.showShort("最少选择一只宠物")
                return
            }

            timeMainPetEntity.setAutoCheck()
            timePetAdapter.notifyDataSetChanged()
        }

    }

    //已选中的数据列表
    var mainPetData: ArrayList<TimeMainPetEntity> = ArrayList()

    //初始化宠物列表
    var timePetAdapter: TimePetDalogAdapter = TimePetDalogAdapter(TimePhotoAlbumManage.getInstance().mainPetData)


}
