/*
 * Shows one member's details, starting from a member object passed as a JSON string extra and then
 * refreshed through MemberDetailViewModel. The view model's loadData and loadMemberInfo run on the
 * first lazy load, and run again on resume when an EventBus message has marked the screen stale.
 * Buttons open the WeChat binding, recharge and coupon screens, or a points dialog that reloads
 * member info when its callback fires. The toolbar edit action opens the edit screen only when the
 * stored userId equals the shop owner id from cached shop info, fetching and caching that shop
 * info first if none is stored.
 */
package com.pelvano.wfwh.ui.member

import com.zt.commonlib.utils.ToastUtil
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.maning.mndialoglibrary.MProgressDialog
import com.rxjava.rxlife.life
import io.reactivex.android.schedulers.AndroidSchedulers
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.dialog.DialogIntegralEdit
import com.pelvano.wfwh.network.api.UserApi
import com.pelvano.wfwh.ui.member.viewmodel.MemberDetailViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.utils.SpUtil
import com.lxj.xpopup.XPopup
import app.databinding.MemberDetailBinding

import org.greenrobot.eventbus.Subscribe

class MemberDetailActivity : BaseActivity<MemberDetailViewModel, MemberDetailBinding>() {

    /**
     * Set by the two EventBus subscribers and cleared in lazyResumeData, so a burst of events
     * causes a single reload on the next resume.
     */
    private var needRefresh = false

    /**
     * Parsed once from the "memberInfoBean" extra written by start; an empty or missing extra, or
     * a parse exception, yields a default MemberInfoBean instead of null.
     */
    private val mMemberInfoBean by lazy {
        return@lazy try {
            val memberInfo = intent.getStringExtra("memberInfoBean")
            if (TextUtils.isEmpty(memberInfo)) {
                MemberInfoBean()
            } else {
                JSON.parseObject(memberInfo, object : TypeReference<MemberInfoBean>() {})
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MemberInfoBean()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        mBinding?.setViewModel(viewModel)
        // The intent copy only seeds the observable field; later loadMemberInfo calls can replace
        // it, which is why click handlers read viewModel.memberInfo first and fall back
        // afterwards.
        viewModel.memberInfo.set(mMemberInfoBean)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(R.id.btn_bind_wx).setOnClickListener {
            //执行微信绑定的操作
            if (!(viewModel.memberInfo.get()?.isBindWx == 1)) {
                MemberAddNewActivity.start(mActivity, viewModel.memberInfo.get() ?: MemberInfoBean())
            }
        }

        findViewById<TextView>(R.id.btn_recharge).setOnClickListener {
            //执行充值
            MemberRechargeActivity.start(mActivity, viewModel.memberInfo.get() ?: MemberInfoBean())
        }

        // Type 1 here and type 2 below share one dialog; the member id comes from the intent copy
        // while the shown score is the latest loaded one, defaulting to 0.
        findViewById<ImageView>(R.id.btn_integral_add).setOnClickListener {
            //积分增加
            XPopup.Builder(mActivity)
                .asCustom(
                    DialogIntegralEdit(mActivity, mMemberInfoBean.shopMemberId) {
                        viewModel.loadMemberInfo()
                    }.setType(1).setScore(viewModel.memberInfo.get()?.score ?: 0)
                )
                .show()
        }

        findViewById<ImageView>(R.id.btn_integral_minus).setOnClickListener {
            //积分减少
            XPopup.Builder(mActivity)
                .asCustom(
                    DialogIntegralEdit(mActivity, mMemberInfoBean.shopMemberId) {
                        viewModel.loadMemberInfo()
                    }.setType(2).setScore(viewModel.memberInfo.get()?.score ?: 0)
                )
                .show()
        }

        findViewById<LinearLayout>(R.id.btn_redpacket).setOnClickListener {
            //执行优惠券页面
            MemberCouponListActivity.start(mActivity, viewModel.memberInfo.get()?.customerUserId ?: 0L)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("会员")
    }

    override fun layoutId(): Int {
        return R.layout.activity_member_detail
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        reloadData()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        // For example, after a 10070 event the next resume reloads once and clears the flag, so
        // later resumes do not reload again.
        if (needRefresh) {
            reloadData()
            needRefresh = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item = menu.findItem(R.id.item_1)
        item?.setActionView(R.layout.view_toolbar_action_view_text)
        val textView = item?.actionView?.findViewById<TextView>(R.id.text)
        textView?.let {
            textView.text = "编辑"
            textView.setTextColor(getColorById(R.color.colorWhite))
            textView.setOnClickListener {
                var hasAuth = false
                val shopInfo = SpUtil.decodeString("shop_info")
                if (!TextUtils.isEmpty(shopInfo)) {
                    try {
                        val shopInfoBean: ShopInfoBean = JSON.parseObject(shopInfo, object : TypeReference<ShopInfoBean>() {})
                        //只有店主账号可以编辑会员信息
                        val userId = SpUtil.decodeLong("userId")
                        // Access rule: userId must be non-null and equal to the cached shop's
                        // shoperUserId.
                        hasAuth = userId != null && userId == shopInfoBean.shoperUserId
                        if (!hasAuth) {
                            ToastUtil.show("当前账号无权限~")
                        } else {
                            MemberEditInfoActivity.start(mActivity, viewModel.memberInfo.get() ?: mMemberInfoBean)
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    //本地没有店铺信息时先从接口获取
                    MProgressDialog.showProgress(this)
                    // Result is delivered on the main thread and bound to this activity's
                    // lifecycle; caching the JSON makes the next tap take the local path above,
                    // and on error only the progress dialog is dismissed.
                    UserApi.getShopInfoObservable().observeOn(AndroidSchedulers.mainThread()).life(this).subscribe({
                        MProgressDialog.dismissProgress()
                        SpUtil.encode("shop_info", JSON.toJSONString(it))
                        val userId = SpUtil.decodeLong("userId")
                        hasAuth = userId != null && userId == it.shoperUserId
                        if (!hasAuth) {
                            ToastUtil.show("当前账号无权限~")
                        } else {
                            MemberEditInfoActivity.start(mActivity, viewModel.memberInfo.get() ?: mMemberInfoBean)
                        }
                    }, {
                        MProgressDialog.dismissProgress()
                    })
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 重新加载当前会员的相关信息
     */
    private fun reloadData() {
        // Both view model loads run together, whether on first load or on a flagged resume.
        viewModel.loadData()
        viewModel.loadMemberInfo()
    }

    @Subscribe
    fun onMsgReceived(msg: String) {
        // Only this exact string marks the screen stale; other strings posted on the bus are
        // ignored.
        if (msg=="extra_vip_member_new")
            needRefresh=true
    }

    @Subscribe
    fun onMsgReceived(message: MessageEvent<Long>) {
        // Only code 10070 marks the screen stale; the Long payload is not read.
        if (message.code==10070)
            needRefresh=true
    }

    companion object {

        /**
         * Serializes the bean to JSON under the same key that mMemberInfoBean reads back.
         */
        fun start(activity: FragmentActivity, memberInfoBean: MemberInfoBean) {
            val intent = Intent(activity, MemberDetailActivity::class.java)
            intent.putExtra(
                "memberInfoBean",
                JSON.toJSONString(memberInfoBean)
            )
            activity.startActivity(intent)
        }
    }
}
