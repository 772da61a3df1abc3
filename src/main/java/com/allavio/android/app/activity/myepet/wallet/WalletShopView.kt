/*
 * A LinearLayout that inflates layout_wallet_shop into itself as soon as it is constructed;
 * @JvmOverloads provides the constructor overloads that XML inflation needs. setData then fills in
 * the shop's name and balance and makes the money row start ActivityMyBalance, passing the shop's
 * smid as an extra under the key "smid".
 */
package com.allavio.android.app.activity.myepet.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.allavio.android.app.R
import com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalance
import com.allavio.android.app.entity.myepet.mywallet.MyWalletShopBean
import com.widget.library.widget.MyTextView

class WalletShopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        View.inflate(context, R.layout.layout_wallet_shop, this)
    }

    /**
     * The child views already exist because init inflates them. Each call sets new texts and
     * replaces the row's click listener with one bound to this bean.
     */
    fun setData(activity: Activity, myWalletShopBean: MyWalletShopBean) {
        val shopName: TextView = findViewById(R.id.tv_shop_name)
        shopName.text = myWalletShopBean.shop_name
        val shopBalance: MyTextView = findViewById(R.id.txt_shop_num_balance)
        shopBalance.text = myWalletShopBean.balance
        val llShopMoney = findViewById<LinearLayout>(R.id.ll_shop_money)
        llShopMoney.setOnClickListener {
            activity.startActivity(
                Intent(activity, ActivityMyBalance::class.java)
                    .putExtra("smid", myWalletShopBean.smid)
            )
        }
    }
}
