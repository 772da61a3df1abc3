/*
 * A tile with an image and a title that switches between a selected and an unselected drawable and
 * text colour. Callers first call setData to supply both drawables, the title and the starting
 * state; until then both drawable ids are 0. setCheckStatus and autoCheck update both the stored
 * flag and the display, while setCheck changes only the flag. After setCheck, the view keeps
 * showing the old state until the next repaint.
 */
package com.allavio.android.app.activity.myepet.pet.add

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.allavio.android.app.R

class PetSelectView : LinearLayout {
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private var selectPicture = 0
    private var unSelectPicture = 0
    private var isCheck = false

    private fun initViews(context: Context) {
        View.inflate(context, R.layout.view_select_pet, this)
    }

    /**
     * Only repaints the tile; callers keep isCheck in step. Selected shows selectPicture with
     * black text, and unselected shows unSelectPicture with gray text.
     */
    private fun change(check: Boolean) {
        if (check) {
            findViewById<ImageView>(R.id.selectPetImage).setBackgroundResource(selectPicture)
            findViewById<TextView>(R.id.selectPetTitle).setTextColor(
                ContextCompat.getColor(
                    context,
                    com.pay.library.R.color.text_black_color
                )
            )
        } else {
            findViewById<ImageView>(R.id.selectPetImage).setBackgroundResource(unSelectPicture)
            findViewById<TextView>(R.id.selectPetTitle).setTextColor(
                ContextCompat.getColor(
                    context,
                    com.pay.library.R.color.text_gray_color
                )
            )
        }
    }

    /**
     * Flips the state; for example, a checked tile becomes unchecked and shows unSelectPicture.
     */
    public fun autoCheck() {
        isCheck = !isCheck
        change(isCheck)
    }

    public fun setData(
        @DrawableRes unSelect: Int,
        @DrawableRes select: Int,
        title: String,
        ischeck: Boolean,
    ) {
        findViewById<TextView>(R.id.selectPetTitle).text = title
        isCheck = ischeck
        unSelectPicture = unSelect
        selectPicture = select
        // The fields are set before change, so the repaint uses the new drawables.
        change(ischeck)
    }

    public fun setCheckStatus(ischeck: Boolean) {
        change(ischeck)
        isCheck = ischeck
    }

    public fun isCheck(): Boolean = isCheck

    public fun setCheck(check: Boolean) {
        isCheck = check
    }
}
