/*
 * Fills each member-list row with the phone number, name, wallet balance and avatar, and shows the
 * WeChat binding state. LoadMoreModule lets the list append further pages of members.
 */
package app.member.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.MemberInfoBean
import com.zt.commonlib.utils.GlideUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class MemberInfoAdapter : BaseQuickAdapter<MemberInfoBean, BaseViewHolder>(R.layout.item_member_manager), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MemberInfoBean) {
        holder.setText(R.id.tv_vip_tel, item.phoneNum)
        holder.setText(R.id.tv_vip_name, item.fullName)
        // The wallet is formatted to two decimals, so 12.5 becomes "余额:12.50元".
        holder.setText(R.id.tv_vip_info, String.format("余额:%.2f元", item.wallet))
        // The default person icon is passed for both fallback image slots, so a missing or failing
        // headLogo still shows an avatar.
        GlideUtils.getInstance().loadBitmap(context, item.headLogo, holder.getView<ImageView>(R.id.iv_member_logo), R.mipmap.icon_default_person, R.mipmap.icon_default_person, GlideUtils.LOAD_BITMAP)

        // Only isBindWx == 1 counts as bound. Zero or any other code shows the unbound text and
        // hides the WeChat icon.
        val bound = item.isBindWx == 1
        holder.setText(R.id.tv_bind_status, if (bound) "已绑定" else "未绑定")
        holder.setGone(R.id.iv_bind_wx, !bound)
    }
}
