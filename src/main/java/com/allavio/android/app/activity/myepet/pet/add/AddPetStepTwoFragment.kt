/*
 * Collects a pet's name, one of four sex options and a birthday for the second step of adding a
 * pet, then reports that step as done to a listener. onCreateView inflates the layout and calls
 * initViews, which sets up four PetSelectView tiles, sends their clicks to change and sets the
 * date range used by showTimePicker. The picker callback writes the chosen date into mTvBirthday.
 * The next button reads name and birth back from the views and stops on an empty birthday before
 * calling onAddPetProgress(2).
 */
package com.allavio.android.app.activity.myepet.pet.add

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.util.ToastUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.allavio.android.app.R
import com.allavio.android.app.base.basic.BaseFragment
import com.widget.library.widget.MyTextView
import java.text.SimpleDateFormat
import java.util.Calendar

class AddPetStepTwoFragment : BaseFragment() {
    private val endDate: Calendar = Calendar.getInstance()
    private val startDate: Calendar = Calendar.getInstance()
    /**
     * Set to today in initViews and replaced by each picked date, so the picker reopens on the
     * last choice.
     */
    private var currentDate: Calendar = Calendar.getInstance()
    private var onAddPetProgressListener: OnAddPetProgressListener? = null
    private var imageViewList: List<PetSelectView> = listOf()

    //名字
    var name = ""

    //性别
    var sex = "1"

    //生日
    var birth = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.activity_add_pet_step_two, container, false)
        initViews()
        return contentView
    }

    override fun initViews() {
        super.initViews()
        // Only this first tile starts checked, which matches the default sex of "1".
        contentView.findViewById<PetSelectView>(R.id.mIvGG).setData(
            R.mipmap.ic_pet_boy_uncheck,
            R.mipmap.ic_pet_boy_checked,
            "弟弟",
            true
        )
        contentView.findViewById<PetSelectView>(R.id.mIvMM).setData(
            R.mipmap.ic_pet_girl_uncheck,
            R.mipmap.ic_pet_girl_checked,
            "妹妹",
            false
        )
        contentView.findViewById<PetSelectView>(R.id.mIvJYGG).setData(
            R.mipmap.ic_pet_ster_boy_uncheck,
            R.mipmap.ic_pet_ster_boy_checked,
            "绝育弟弟",
            false
        )
        contentView.findViewById<PetSelectView>(R.id.mIvJYMM).setData(
            R.mipmap.ic_pet_ster_girl_uncheck,
            R.mipmap.ic_pet_ster_girl_checked,
            "绝育妹妹",
            false
        )
        // The order of this list fixes the sex codes: index 0 to 3 becomes sex "1" to "4" in
        // change.
        imageViewList =
            listOf<PetSelectView>(
                contentView.findViewById(R.id.mIvGG),
                contentView.findViewById(R.id.mIvMM),
                contentView.findViewById(R.id.mIvJYGG),
                contentView.findViewById(R.id.mIvJYMM)
            )
        // Each listener captures its own index, so tapping the third tile calls change(2).
        for (i in imageViewList.indices) {
            imageViewList[i].setOnClickListener {
                change(i)
            }
        }
        // Calendar.set(year, month, date) uses zero-based months, so this is 1 January 1900, the
        // earliest birthday that can be picked.
        startDate[1900, 0] = 1
        // The latest date that can be picked is today, so a birthday cannot be in the future.
        endDate[Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH]] =
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        currentDate[Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH]] =
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        contentView.findViewById<MyTextView>(R.id.add_pet_text5).setOnClickListener {
            showTimePicker()
        }
        contentView.findViewById<TextView>(R.id.mTvBirthday).setOnClickListener {
            showTimePicker()
        }
        contentView.findViewById<MyTextView>(R.id.mTvGoNext).setOnClickListener {
            name = contentView.findViewById<EditText>(R.id.mEtName).text.toString()
            birth = contentView.findViewById<TextView>(R.id.mTvBirthday).text.toString()
            // Only the birthday is required; an empty name still moves on to the next step.
            if (TextUtils.isEmpty(birth)) {
                ToastUtils.showShort("请填写生日")
                return@setOnClickListener
            }
            // Nothing is reported if no listener has been set.
            onAddPetProgressListener?.onAddPetProgress(2)
        }
    }

    /**
     * Checks tile i and unchecks the others, so the four tiles act as a single choice; for
     * example, i = 3 checks mIvJYMM and sets sex to "4".
     */
    private fun change(i: Int) {
        for (j in imageViewList.indices) {
            val item = imageViewList[j]
            item.setCheckStatus(i == j)
            sex = (i + 1).toString()
        }
    }

    //生日
    private fun showTimePicker() {
        // Shows only year, month and day wheels, limited to 1900-01-01 through today, and opens on
        // currentDate.
        val pvTime = TimePickerBuilder(
            context
        ) { date, v ->
            //选中事件回调
            contentView.findViewById<TextView>(R.id.mTvBirthday).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            // The yyyy-MM-dd text is what the next button later reads into birth; for example, 5
            // March 2020 becomes 2020-03-05.
            contentView.findViewById<TextView>(R.id.mTvBirthday).text = SimpleDateFormat("yyyy-MM-dd").format(date)
            // Stored so the next time the picker opens it starts on this date.
            currentDate.time = date
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(currentDate)
            .build()
        pvTime.show()
    }

    /**
     * The host must call this, or the next button does nothing after its check passes.
     */
    fun setOnAddPetProgressListener(onAddPetProgressListener: OnAddPetProgressListener?) {
        this.onAddPetProgressListener = onAddPetProgressListener
    }
}
