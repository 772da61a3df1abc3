/*
 * A borderless dialog with one text field for typing a message, prefilled by show(msg) with the
 * cursor at the end. Each edit goes to the listener's onTextChanged. Enter or the Done action
 * passes the trimmed text to onTextSend and closes the dialog, while an empty field only shows a
 * toast. The dialog also closes on taps outside or on the input row, and when a layout pass finds
 * the keyboard gone after it had been open; mLastDiff tracks this and dismiss() resets it.
 */
package com.allavio.android.opgc.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.allavio.android.opgc.R
import dimen.DimenUtils
import android.view.inputmethod.InputMethodManager

class InputTextDialog(mContext: Context): Dialog(mContext, R.style.InputDialog) {

    private var onTextSendListener: OnTextSendListener? = null
    private val messageTextView: EditText
    private val imm: InputMethodManager
    private val rlDlg: RelativeLayout
    private var msg: String? = null
    /**
     * Last measured gap in pixels between screen height and the bottom of the visible window
     * frame; a value above zero means the keyboard was up on the previous layout pass.
     */
    private var mLastDiff = 0

    interface OnTextSendListener {
        fun onTextSend(msg: String)
        fun onTextChanged(msg: String)
    }


    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_input_text)
        messageTextView = findViewById(R.id.et_input_message)
        messageTextView.inputType = InputType.TYPE_CLASS_TEXT

        imm =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager//弹出式键盘

        //监听键盘动作：完成或回车时发送，发送键时关闭
        messageTextView.setOnEditorActionListener {
                _, actionId, event ->
            when (if (event?.keyCode == KeyEvent.KEYCODE_ENTER) EditorInfo.IME_ACTION_DONE else actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    //发送消息
                    if (messageTextView.text.length > 0) {
                        imm.hideSoftInputFromWindow(messageTextView.windowToken, 0)//收起键盘
                        onTextSendListener?.onTextSend(
                            messageTextView.text.toString().trim { it <= ' ' })
                        dismiss()
                        return@setOnEditorActionListener true
                    } else {
                        Toast.makeText(mContext, "你还没有输入评论哦~", Toast.LENGTH_SHORT).show()
                        return@setOnEditorActionListener true
                    }
                }
                // The Send action closes the dialog without forwarding any text, then falls
                // through to return false.
                EditorInfo.IME_ACTION_SEND -> {
                    dismiss()
                }
            }
            // Returning false for unhandled actions leaves the default editor handling in place.
            false
        }
        messageTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                Log.e("触发", "111")
                // Fires on every change, including the setText made in show(), so the listener
                // also receives the prefilled text.
                onTextSendListener?.onTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        //点击空白区域关闭
        rlDlg = findViewById(R.id.rl_outside_view)
        rlDlg.setOnClickListener {
            if (it.id != R.id.rl_inputdlg_view) {
                // The keyboard is hidden before dismissing so it does not stay open over the
                // screen beneath.
                imm.hideSoftInputFromWindow(messageTextView.windowToken, 0)
                dismiss()
            }
        }
        val layout= findViewById<LinearLayout>(R.id.rl_inputdlg_view);

        // On each layout change, screen height minus the visible frame bottom estimates the
        // keyboard height; e.g. a 2000 px screen with the frame ending at 1200 gives 800. When
        // this drops to 0 or below after a positive value, the keyboard has closed and the dialog
        // is dismissed with it.
        layout.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            val rect=Rect()
            window?.decorView?.getWindowVisibleDisplayFrame(rect)
            //获取屏幕的高度
            val screenHeight: Int = DimenUtils.getScreenHeight(mContext)

            //获取键盘的高度
            val heightDifference = screenHeight - rect.bottom
            //键盘收起后关闭弹窗
            if (heightDifference<=0&&mLastDiff>0){
                dismiss()
            }
            mLastDiff=heightDifference
        }
        layout.setOnClickListener {
            imm.hideSoftInputFromWindow(messageTextView.windowToken, 0)
            dismiss()
        }
    }


    override fun dismiss() {
        super.dismiss()
        // Resetting means the first layout pass of the next showing cannot see a positive previous
        // gap, so it cannot dismiss the dialog straight away.
        mLastDiff=0
    }

    fun setOnTextSendListener(onTextSendListener: OnTextSendListener?) {
        this.onTextSendListener = onTextSendListener
    }


    //填入文字并显示对话框
    fun show(msg: String?) {
        this.msg = msg
        messageTextView.setText(msg)
        // The cursor goes to the end of the prefilled text, or to position 0 when msg is null.
        messageTextView.setSelection(if (null==msg){0}else{msg.length})
        super.show()
    }


}
