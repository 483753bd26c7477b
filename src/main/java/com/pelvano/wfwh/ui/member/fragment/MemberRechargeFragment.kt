/*
 * Shows a member's recharge form and drives MemberRechargeViewModel. The member comes from the
 * arguments as JSON. Its shopMemberId is handed to the view model in initData, before any recharge
 * can be sent, and the card with its packages loads lazily. Tapping a package only fills the
 * amount field, and both pay buttons read that field through amount(). Either route ends in
 * onRecharged, reached through cashSuccess or through the EventBus message posted once a pay-code
 * payment completes.
 */
package com.pelvano.wfwh.ui.member.fragment

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.MemberRechargeBinding
import app.member.adapter.RechargeAdapter
import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.ui.member.MemberInfoBeanTypeRef
import com.pelvano.wfwh.ui.member.PayScanCodeActivity
import com.pelvano.wfwh.ui.member.viewmodel.MemberRechargeViewModel
import com.zt.commonlib.base.BaseFragment
import com.zt.commonlib.ext.formatDouble
import com.zt.commonlib.widget.filter.DecimalInputFilter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Recharges a member: an amount (typed, or a package of the card's recharge activity), paid in
 * cash or by scanning the customer's pay code.
 */
class MemberRechargeFragment : BaseFragment<MemberRechargeViewModel, MemberRechargeBinding>() {

    /**
     * Public getters for the binding and the host activity; both may be null once the view or the
     * host is gone.
     */
    val binding: MemberRechargeBinding? get() = mBinding

    val baseActivity: Activity? get() = activity

    /**
     * Null or bad JSON in the arguments falls back to an empty MemberInfoBean.
     */
    private val member: MemberInfoBean by lazy {
        try {
            JSON.parseObject(arguments?.getString("memberInfoBean"), MemberInfoBeanTypeRef()) ?: MemberInfoBean()
        } catch (e: Exception) {
            MemberInfoBean()
        }
    }

    private val rechargeAdapter by lazy {
        RechargeAdapter().apply {
            // Choosing a package only fills the amount field; nothing is sent until a pay button
            // is pressed.
            setOnItemClickListener { _, _, position ->
                binding?.amountInput?.setText(formatDouble(getItem(position).rechargeMoney))
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_member_recharge

    override fun useEventBus(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.shopMemberId = member.shopMemberId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.packageList?.layoutManager = GridLayoutManager(context, 3)
        binding?.packageList?.adapter = rechargeAdapter
        binding?.amountInput?.filters = arrayOf(DecimalInputFilter())
        // The wallet always shows two decimals, so 12.5 becomes 12.50.
        binding?.rechargeTip?.text = "会员：${member.fullName}  余额：${String.format("%.2f", member.wallet)}元"
        binding?.vipCard?.setCardName(member.cardName)
        binding?.vipCard?.setDiscount(member.discount)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.memberCard.observe(viewLifecycleOwner) { MemberCardViewUpdater(this, it).invoke() }
        viewModel.rechargeItems.observe(viewLifecycleOwner) { rechargeAdapter.setList(it) }
        viewModel.cashSuccess.observe(viewLifecycleOwner) { onRecharged() }
        viewModel.payOrder.observe(viewLifecycleOwner) {
            activity?.let { host -> PayScanCodeActivity.start(host, it.first, it.second) }
        }
        binding?.payLayout?.setOnClickListener {
            val money = amount() ?: return@setOnClickListener
            lifecycleScope.launch { confirmRecharge(money) }
        }
        binding?.amountLayout?.setOnClickListener {
            val money = amount() ?: return@setOnClickListener
            // Receipt type 2 is the pay-code route, so success arrives through payOrder rather
            // than cashSuccess.
            viewModel.recharge(money, 2)
        }
    }

    override fun lazyLoadData() {
        viewModel.loadCard(member.shopMemberCardId)
    }

    /** A pay-code recharge was paid (posted by PayScanCodeActivity). */
    @Subscribe
    fun onMsgReceived(msg: String) {
        // Any other string posted on the bus is ignored.
        if (msg == "extra_member_recharge_updata") onRecharged()
    }

    private fun onRecharged() {
        EventBus.getDefault().post("extra_vip_member_new")
        // The bus event is posted before the dialog, whose action finishes the host activity.
        showSuccessMsgDialog("充值成功") { activity?.finish() }
    }

    /** The amount typed or chosen, or null (with the reason shown) when there is none. */
    private fun amount(): Double? {
        val money = binding?.amountInput?.text?.toString()?.toDoubleOrNull()
        if (money == null || money <= 0) {
            viewModel.defUI.errorDialog.value = "请输入充值金额"
            return null
        }
        return money
    }

    companion object {
        fun newInstance(memberInfoBean: MemberInfoBean): MemberRechargeFragment =
            MemberRechargeFragment().apply {
                arguments = Bundle().apply { putString("memberInfoBean", JSON.toJSONString(memberInfoBean)) }
            }
    }
}
