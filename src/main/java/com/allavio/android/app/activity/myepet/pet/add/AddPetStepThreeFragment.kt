/*
 * Shows the third pet creation step, a reminder list in a SlideRecyclerView and a complete button.
 * The button reports progress 3 through the listener that the host activity sets. Item clicks are
 * routed to this fragment's onItemClick.
 */
package com.allavio.android.app.activity.myepet.pet.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.R
import com.allavio.android.app.base.basic.BaseFragment
import com.allavio.android.app.widget.SlideRecyclerView
import com.widget.library.widget.MyTextView
import listener.OnItemClickListener

/**
 * 创建宠档案流程
 * 第三步，添加提醒
 */
class AddPetStepThreeFragment : BaseFragment(),OnItemClickListener{
    private var onAddPetProgressListener: OnAddPetProgressListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.fragment_add_pet_step_three, container, false)
        initViews()
        return contentView
    }

    override fun initViews() {
        super.initViews()
        contentView.findViewById<MyTextView>(R.id.mTvComplete).setOnClickListener {
            onAddPetProgressListener?.onAddPetProgress(3)
        }
        // Three identical entries make NotifyAdapter render three rows.
        val data = ArrayList<String>()
        data.add("1")
        data.add("1")
        data.add("1")
        val adapter =
            NotifyAdapter(R.layout.item_slide_menu, data)
        adapter.setOnItemClickListener(this)

        contentView.findViewById<SlideRecyclerView>(R.id.mRvNotify).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        contentView.findViewById<SlideRecyclerView>(R.id.mRvNotify).adapter = adapter
    }

    fun setOnAddPetProgressListener(listener: OnAddPetProgressListener?) {
        this.onAddPetProgressListener = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }


}
