/*
 * Copies a MemberCardBean's name, slogan, discount, expiry and colours onto the fragment's vipCard
 * view each time it runs as a no-argument callback.
 */
package com.pelvano.wfwh.ui.member.fragment

import android.graphics.Color
import com.pelvano.wfwh.bean.MemberCardBean

class MemberCardViewUpdater(private val fragment: MemberRechargeFragment, private val bean: MemberCardBean): () -> Unit {
    override fun invoke() {
        fragment.binding?.vipCard?.setCardName(bean.cardName)
        fragment.binding?.vipCard?.setCardDesc(bean.cardSlogan)
        fragment.binding?.vipCard?.setDiscount(bean.discount)
        fragment.binding?.vipCard?.setExpireTime(bean.expireType, bean.expireDayNum, bean.endTime)
        // Color.parseColor throws IllegalArgumentException on an unparseable string, after the
        // text fields are already set; a null binding skips the view calls but not this parsing.
        val startColor: Int = Color.parseColor(bean.startValue)
        val endColor: Int = Color.parseColor(bean.endValue)
        val textColor: Int = Color.parseColor(bean.textColor)
        fragment.binding?.vipCard?.setBackGroundColor(startColor, endColor)
        fragment.binding?.vipCard?.setNameColor(textColor)
    }
}
