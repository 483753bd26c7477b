/*
 * Lets the user enter a spend amount and the points to grant for it, and hands both back to the
 * calling screen. start launches it for result with optional prefill values, which initView copies
 * into the two fields. Tapping the "完成" toolbar text checks both fields and stops at the first
 * failure with an error dialog. If both pass, it returns the amount as a Double and the points as
 * an Int with RESULT_OK, then finishes.
 */
package com.pelvano.wfwh.ui.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.pelvano.wfwh.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import kotlinx.android.synthetic.main.activity_card_valid_score.*
import com.zt.commonlib.widget.filter.DecimalTextWatcher

//设置会员卡积分是字段
class CardValidScoreActivity : BaseActivity<NoViewModel, ViewDataBinding>() {
    companion object {
        /**
         * A null argument leaves its extra out, and initView then shows an empty field; the
         * caller's onActivityResult sees request code 10020.
         */
        fun start(activity: FragmentActivity, fullConsume: String? = null, integral: String? = null) {
            val intent = Intent(activity, CardValidScoreActivity::class.java)
            fullConsume?.let {
                intent.putExtra("fullConsume", fullConsume)
            }
            integral?.let {
                intent.putExtra("integral", integral)
            }
            activity.startActivityForResult(intent, 10020)
        }
    }

    override fun layoutId(): Int = R.layout.activity_card_valid_score


    override fun initListener(bundle: Bundle?) {
        // Only the amount field gets the decimal watcher; the points field relies on the
        // toIntOrNull check in the click handler.
        et_full_consume.addTextChangedListener(DecimalTextWatcher())
    }

    override fun initView(bundle: Bundle?) {
        setTitle("积分赠送比例设置")
        // isEmpty is true for both a missing extra (null) and "", so the field gets "" in either
        // case.
        et_full_consume.setText(if (TextUtils.isEmpty(intent.getStringExtra("fullConsume"))) "" else intent.getStringExtra("fullConsume"))
        et_integral.setText(if (TextUtils.isEmpty(intent.getStringExtra("integral"))) "" else intent.getStringExtra("integral"))

    }

    override fun initData(bundle: Bundle?) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item = menu.findItem(R.id.item_1)
        // The custom action view replaces the plain menu item, so taps reach the TextView's own
        // click listener rather than onOptionsItemSelected.
        item?.setActionView(R.layout.view_toolbar_action_view_text)
        val tvCompleteText = item?.actionView?.findViewById<TextView>(R.id.text)
        tvCompleteText?.let {
            it.text = "完成"
            it.setTextColor(getColorById(R.color.color_black_3))
            it.setOnClickListener { _ ->
                if (TextUtils.isEmpty(et_full_consume.text.toString())) {
                    showErrorMsgDialog("请输入正确的金额")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(et_integral.text.toString())) {
                    showErrorMsgDialog("请输入赠送积分")
                    return@setOnClickListener

                }
                // Whitespace-only input passes the isEmpty check above but trims to "" and parses
                // to null, so it still gets the amount error.
                val money = et_full_consume.text.toString().trim().toDoubleOrNull()
                if (money == null) {
                    showErrorMsgDialog("请输入正确的金额")
                    return@setOnClickListener
                }
                // toIntOrNull rejects fractions and out-of-range values, e.g. "10.5" gives null
                // and shows the points error.
                val integral = et_integral.text.toString().trim().toIntOrNull()
                if (integral == null) {
                    showErrorMsgDialog("请输入赠送积分")
                    return@setOnClickListener
                }
                val intent = Intent()
                // The result keys differ from the start() keys, and the values are typed, so the
                // caller must read them with getDoubleExtra and getIntExtra.
                intent.putExtra("extra_vip_score_money", money)
                intent.putExtra("extra_vip_score_integral", integral)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return super.onCreateOptionsMenu(menu)

    }
}
