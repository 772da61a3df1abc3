/*
 * Binds each reminder row in a string list and sets up a switch, a date-time picker and an options
 * picker; the string item itself is never read. Turning the switch on or off shows or hides the cl
 * section and swaps the clNotify background. Tapping llTime opens a picker whose result getTime
 * formats into tvLastTime. Tapping llTimeList opens a one-column picker over the fixed values in
 * timeList.
 */
package com.allavio.android.app.activity.myepet.pet.add

import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.R
import com.widget.library.widget.MyTextView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class NotifyAdapter(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * Formats the date in the default locale's default date-time style.
     */
    fun getTime(date: Date): String {
        val sdf = SimpleDateFormat.getDateTimeInstance()
        val formatted = sdf.format(date)
        return String.format(formatted, date)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val cl = helper.getView<ConstraintLayout>(R.id.cl)
        val clNotify = helper.getView<ConstraintLayout>(R.id.clNotify)
        val llTime = helper.getView<LinearLayout>(R.id.llTime)
        val tvLastTime = helper.getView<MyTextView>(R.id.tvLastTime)
        val llTimeList = helper.getView<LinearLayout>(R.id.llTimeList)
        val switchNotify = helper.getView<Switch>(R.id.switchNotify)

        // Listeners are set on every bind, so a recycled holder replaces the previous row's
        // listener rather than adding a second one.
        switchNotify?.setOnCheckedChangeListener { button, b ->
            if (b) {
                cl.visibility = View.VISIBLE
                clNotify.setBackgroundResource(R.mipmap.alarm_clock_shape2)
            } else {
                cl.visibility = View.GONE
                clNotify.setBackgroundResource(com.pay.library.R.drawable.bg_gray_circular_cornar_border_style_r10)
            }
        }

        llTime?.setOnClickListener {
            // Shows year, month, day, hour and minute wheels, with no date range set.
            val pvTime = TimePickerBuilder(
                context
            ) { date, v ->
                //选中事件回调
                tvLastTime.text = getTime(date)
            }
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .build()
            pvTime.show()
        }

        // Rebuilt on every bind; these three values are the only options that llTimeList offers.
        val timeList = ArrayList<String>()
        timeList.add("1")
        timeList.add("2")
        timeList.add("3")

        llTimeList?.setOnClickListener {
            val pvOptions = OptionsPickerBuilder(context) { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
            }
                .build<String>()
            // Passing a single list gives the picker one wheel column.
            pvOptions.setPicker(timeList)
            pvOptions.show()
        }

    }
}
