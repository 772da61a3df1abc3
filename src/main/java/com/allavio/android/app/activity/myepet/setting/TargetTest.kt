/*
 * Lets a user open any EntityAdvInfo destination in two ways: by typing a mode and a param into
 * two fields and pressing the button, or by tapping a row in a fixed list of labelled
 * destinations. Each list row shows only its label. Each row also holds a prebuilt EntityAdvInfo,
 * and tapping the row calls that object's Go with the activity context. The adapter, the click
 * listener and the row data all share the same local list, which is built in onCreate before the
 * adapter receives it.
 */
package com.allavio.android.app.activity.myepet.setting

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BaseActivity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.databinding.ActivityTargetTestBinding
import com.allavio.android.user.R

class TargetTest : BaseActivity() {
    lateinit var binding: ActivityTargetTestBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTargetTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.button.setOnClickListener {
            val info = EntityAdvInfo()
            // The second field supplies the mode and the first supplies the param. Trimming with
            // it <= ' ' strips spaces and control characters from both ends, so whitespace typed
            // around a value never reaches setMode or setParam.
            info.setMode(binding.secondEditText.text.toString().trim { it <= ' ' })
            info.setParam(binding.firstEditText.text.toString().trim { it <= ' ' })
            info.Go(this)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The row binds only the name to mTvName; the target is read only by the item click
        // listener further down.
        val adapter = object : BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.layout_test_target_cell){
            override fun convert(holder: BaseViewHolder, item: TestBean) {
                holder.setText(R.id.mTvName, item.name)
            }

        }
        val data = ArrayList<TestBean>()
        data.add(TestBean("萌爪联盟个人中心", EntityAdvInfo("mengzhua_personhome","4623")))
        data.add(TestBean("专家详情", EntityAdvInfo("expert_info","4623")))
        data.add(TestBean("专家列表", EntityAdvInfo("expert_list","4623")))
        data.add(TestBean("潮品视频列表", EntityAdvInfo("hot_video","4623")))
        data.add(TestBean("潮品视频", EntityAdvInfo("chao_video","4623")))
        data.add(TestBean("全球购", EntityAdvInfo("globle","http://wap.shop.example/global/main.html")))
        data.add(TestBean("首页模板单页(需要params)", EntityAdvInfo("index_single_415","4623")))
        data.add(TestBean("我的星币", EntityAdvInfo("my_emoney","4623")))
        data.add(TestBean("我的红包", EntityAdvInfo("red_packet","4623")))
        data.add(TestBean("我的积分", EntityAdvInfo("my_credits","4623")))
        data.add(TestBean("新宠课堂（需要params）", EntityAdvInfo("knowledge_list","4623")))
        data.add(TestBean("实时热度", EntityAdvInfo("rankHeat","4623")))
        data.add(TestBean("多件优惠", EntityAdvInfo("dazhe","4623")))
        data.add(TestBean("新品出炉", EntityAdvInfo("news_goods","4623")))
        data.add(TestBean("促销活动", EntityAdvInfo("sales","4623")))
        data.add(TestBean("总价换购", EntityAdvInfo("lowprice","4623")))
        data.add(TestBean("我的宠物", EntityAdvInfo("pet_subscribe","4623")))
        data.add(TestBean("宠物勋章", EntityAdvInfo("pet_medal","4623")))
        data.add(TestBean("我的周期配送", EntityAdvInfo("my_cycle_delivery","4623")))
        data.add(TestBean("一键续订", EntityAdvInfo("one_key_cycle","4623")))
        // The last two entries pass a JSON object serialized with fastjson's toJSONString as their
        // param, instead of a plain value like the rows above.
        val jsonObject = JSONObject()
        jsonObject.put("articleId", "1")
        jsonObject.put("type", "0")
        data.add(TestBean("萌爪联盟评论", EntityAdvInfo("mengzhua_comments",jsonObject.toJSONString())))
        val menuObject = JSONObject()
        menuObject.put("menushow", "1")
        menuObject.put("type", "0")
        data.add(TestBean("潮品预售", EntityAdvInfo("fashions_presell",menuObject.toJSONString())))
        // The position indexes straight into data, so this relies on data being the very list
        // handed to setNewInstance and never changed afterwards.
        adapter.setOnItemClickListener { aadpter, view, position ->
            data[position].target.Go(mContext)
        }
        adapter.setNewInstance(data)
        binding.recyclerView.adapter = adapter
    }
    /**
     * Mutable pair of a display label and the destination opened on tap; being inner, it keeps a
     * reference to the activity.
     */
    inner class TestBean(var name:String, var target: EntityAdvInfo)
}
