package com.pelvano.wfwh.ui.member.fragment

import android.os.Bundle
import app.databinding.FragmentMemberBindWxBinding
import com.pelvano.wfwh.R
import com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel
import com.zt.commonlib.base.BaseFragment

/** The QR code the customer scans with WeChat to bind the member; the wizard goes on once bound. */
class MemberBindWxFragment : BaseFragment<MemberAddNewViewModel, FragmentMemberBindWxBinding>() {

    override fun layoutId(): Int = R.layout.fragment_member_bind_wx

    override fun isShareVM(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.setViewModel(viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun lazyLoadData() {
        viewModel.watchBindWx()
    }

    companion object {
        fun newInstance(): MemberBindWxFragment = MemberBindWxFragment()
    }
}
