/*
 * Shows the first pet creation step: a dog/cat toggle and a two-column grid of common pet types
 * fetched from the server for the toggled animal. Each toggle change sends a new request, and
 * ResultSucceed replaces the grid contents with the response. Picking a type stores its value in
 * ManagerPetDetail and reports progress 1 to the listener, while an entry valued "0" opens a
 * variety search whose result goes to the host activity. A skip label calls onPass and is shown
 * only when the isRegister argument is "1".
 */
package com.allavio.android.app.activity.myepet.pet.add

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.allavio.android.app.R
import com.allavio.android.app.activity.myepet.pet.ActivityPetVarietiesRetrieval
import com.allavio.android.app.base.basic.BaseFragment
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail
import org.json.JSONObject

/**
 * 创建宠档案流程
 * 第一步，选择宠物类型
 */
class AddPetStepOneFragment : BaseFragment(){
    private val petVarietyInfos = ArrayList<EntityPetVarietyInfo>()
    /**
     * The adapter is built over petVarietyInfos, so clearing and refilling that list and then
     * calling notifyDataSetChanged updates the grid in place.
     */
    private val mAdapter = PetTypeAdapter(R.layout.item_pet_type, petVarietyInfos)
    private var onAddPetProgressListener: OnAddPetProgressListener? = null
    private var isRegister: String? = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave isRegister null, and the null-tolerant equals check then hides
        // the skip label.
        isRegister = arguments?.getString("isRegister")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.fragment_add_pet_step_one, container, false)
        initViews()
        return contentView
    }

    override fun initViews() {
        super.initViews()
        contentView.findViewById<TextView>(R.id.mTvPass).visibility = if (isRegister.equals("1")) {
            View.VISIBLE
        } else {
            View.GONE
        }
        contentView.findViewById<TextView>(R.id.mTvPass).setOnClickListener {
            onAddPetProgressListener?.onPass()
        }
        contentView.findViewById<RecyclerView>(R.id.mRvPetType).layoutManager = GridLayoutManager(context, 2)
        contentView.findViewById<RecyclerView>(R.id.mRvPetType).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data[position].getValue() == "0") {
                val intent = Intent(activity, ActivityPetVarietiesRetrieval::class.java)
                intent.putExtra("type", if (contentView.findViewById<PetSelectView>(R.id.mIvDog).isCheck()) "1" else "2")
                activity?.startActivityForResult(intent, 1)
            } else {
                // The type is stored before reporting progress, because the host will not enter
                // step two while it is empty.
                ManagerPetDetail.setPetType(mAdapter.data[position].getValue().toString())
                onAddPetProgressListener?.onAddPetProgress(1)
            }
        }
        contentView.findViewById<PetSelectView>(R.id.mIvDog).setData(R.drawable.add_pet_dog_unchecked, R.drawable.add_pet_dog_checked, "狗狗", true)
        contentView.findViewById<PetSelectView>(R.id.mIvCat).setData(R.drawable.add_pet_cat_unchecked, R.drawable.add_pet_cat_checked, "猫猫", false)
        contentView.findViewById<PetSelectView>(R.id.mIvDog).setOnClickListener {
            // Clicking the view that is already checked does nothing, so the same list is not
            // fetched again.
            if (!contentView.findViewById<PetSelectView>(R.id.mIvDog).isCheck()) {
                check()
            }
        }
        contentView.findViewById<PetSelectView>(R.id.mIvCat).setOnClickListener {
            if (!contentView.findViewById<PetSelectView>(R.id.mIvCat).isCheck()) {
                check()
            }
        }
        initData(contentView.findViewById<PetSelectView>(R.id.mIvDog).isCheck())
    }

    /**
     * Calls autoCheck on both views, then reloads the grid according to the dog view's checked
     * state.
     */
    private fun check() {
        contentView.findViewById<PetSelectView>(R.id.mIvDog).autoCheck()
        contentView.findViewById<PetSelectView>(R.id.mIvCat).autoCheck()
        initData(contentView.findViewById<PetSelectView>(R.id.mIvDog).isCheck())
    }

    /**
     * 宠物种类
     *
     * @param isDog 是否是狗狗 true是狗狗,false是猫猫
     */
    private fun initData(isDog: Boolean) {
        val util = XHttpUtils(0, context, this)
        util.setObjects("1")
        util.addPara("type", if (isDog) "1" else "2")
        util.send("/user/pet/Main.html?do=GetCommonType")
    }

    override fun ResultSucceed(json: JSONObject?, InterID: Int, vararg objects: Any?) {
        super.ResultSucceed(json, InterID, *objects)
        // The list is cleared first, so a response with no "list" field or an empty array leaves
        // the grid empty instead of keeping the previous animal's types.
        petVarietyInfos.clear()
        val list = json?.optString("list")
        if (!TextUtils.isEmpty(list)) {
            val data = JSON.parseArray(list, EntityPetVarietyInfo::class.java)
            if (!data.isEmpty()) {
                petVarietyInfos.addAll(data)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    fun setOnAddPetProgressListener(listener: OnAddPetProgressListener?) {
        this.onAddPetProgressListener = listener
    }

}
