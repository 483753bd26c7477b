package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;

/**
 * Base binding for activity_order_detail. It declares no bindable variable; its 33 views are final
 * fields set once in the constructor.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {

    @e.l0_2
    public final LinearLayout llOrderRoot;
    @e.l0_2
    public final ConstraintLayout clOrderInfo;
    @e.l0_2
    public final FrameLayout flStatus;
    @e.l0_2
    public final ImageView ivStatusIcon;
    @e.l0_2
    public final ImageView ivArrow;
    @e.l0_2
    public final LinearLayout llAddress;
    @e.l0_2
    public final TextView tvOrderStatus;
    @e.l0_2
    public final FrameLayout flPayAction;
    @e.l0_2
    public final FrameLayout flDeliverAction;
    @e.l0_2
    public final FrameLayout flCancelAction;
    @e.l0_2
    public final LinearLayoutCompat llcActions;
    @e.l0_2
    public final LinearLayout llGoods;
    @e.l0_2
    public final FrameLayout flRefund;
    @e.l0_2
    public final RecyclerView rvGoods;
    @e.l0_2
    public final SmartRefreshLayout refreshLayout;
    @e.l0_2
    public final TextView tvOrderNo;
    @e.l0_2
    public final TextView tvCreateTime;
    @e.l0_2
    public final TextView tvPayTime;
    @e.l0_2
    public final TextView tvDeliverTime;
    @e.l0_2
    public final TextView tvReceiveTime;
    @e.l0_2
    public final TextView tvCloseTime;
    @e.l0_2
    public final TextView tvContactName;
    @e.l0_2
    public final TextView tvContactPhone;
    @e.l0_2
    public final TextView tvAddress;
    @e.l0_2
    public final TextView tvRemark;
    @e.l0_2
    public final TextView tvGoodsTotal;
    @e.l0_2
    public final TextView tvFreight;
    @e.l0_2
    public final TextView tvDiscount;
    @e.l0_2
    public final TextView tvPayAmount;
    @e.l0_2
    public final TextView tvCouponAmount;
    @e.l0_2
    public final TextView tvRealPay;
    @e.l0_2
    public final TextView tvNote;
    @e.l0_2
    public final TextView tvPrice;

    /**
     * The parameters are positional. Many share a type (TextView, FrameLayout, LinearLayout), so a
     * subclass that swaps two still compiles but fills the fields with the wrong views.
     */
    public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llOrderRoot
        , ConstraintLayout clOrderInfo
        , FrameLayout flStatus
        , ImageView ivStatusIcon
        , ImageView ivArrow
        , LinearLayout llAddress
        , TextView tvOrderStatus
        , FrameLayout flPayAction
        , FrameLayout flDeliverAction
        , FrameLayout flCancelAction
        , LinearLayoutCompat llcActions
        , LinearLayout llGoods
        , FrameLayout flRefund
        , RecyclerView rvGoods
        , SmartRefreshLayout refreshLayout
        , TextView tvOrderNo
        , TextView tvCreateTime
        , TextView tvPayTime
        , TextView tvDeliverTime
        , TextView tvReceiveTime
        , TextView tvCloseTime
        , TextView tvContactName
        , TextView tvContactPhone
        , TextView tvAddress
        , TextView tvRemark
        , TextView tvGoodsTotal
        , TextView tvFreight
        , TextView tvDiscount
        , TextView tvPayAmount
        , TextView tvCouponAmount
        , TextView tvRealPay
        , TextView tvNote
        , TextView tvPrice
    ) {
        // _localFieldCount goes to the base class unchanged; the subclass decides how many
        // observable slots exist.
        super(_bindingComponent, _root, _localFieldCount);
        this.llOrderRoot = llOrderRoot;
        this.clOrderInfo = clOrderInfo;
        this.flStatus = flStatus;
        this.ivStatusIcon = ivStatusIcon;
        this.ivArrow = ivArrow;
        this.llAddress = llAddress;
        this.tvOrderStatus = tvOrderStatus;
        this.flPayAction = flPayAction;
        this.flDeliverAction = flDeliverAction;
        this.flCancelAction = flCancelAction;
        this.llcActions = llcActions;
        this.llGoods = llGoods;
        this.flRefund = flRefund;
        this.rvGoods = rvGoods;
        this.refreshLayout = refreshLayout;
        this.tvOrderNo = tvOrderNo;
        this.tvCreateTime = tvCreateTime;
        this.tvPayTime = tvPayTime;
        this.tvDeliverTime = tvDeliverTime;
        this.tvReceiveTime = tvReceiveTime;
        this.tvCloseTime = tvCloseTime;
        this.tvContactName = tvContactName;
        this.tvContactPhone = tvContactPhone;
        this.tvAddress = tvAddress;
        this.tvRemark = tvRemark;
        this.tvGoodsTotal = tvGoodsTotal;
        this.tvFreight = tvFreight;
        this.tvDiscount = tvDiscount;
        this.tvPayAmount = tvPayAmount;
        this.tvCouponAmount = tvCouponAmount;
        this.tvRealPay = tvRealPay;
        this.tvNote = tvNote;
        this.tvPrice = tvPrice;
    }

    @Deprecated
    public static OrderDetailBinding bindWithComponent(@e.l0_2 View view, @e.n0_2 Object bindingComponent) {
        // The cast assumes the view is the root of activity_order_detail.
        return (OrderDetailBinding)bind(bindingComponent, view, R.layout.activity_order_detail);
    }

    @e.l0_2
    public static OrderDetailBinding inflate(@e.l0_2 LayoutInflater inflater) {
        // Uses the default component; the root comes back with no parent and is not attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @e.l0_2
    public static OrderDetailBinding inflateWithParent(@e.l0_2 LayoutInflater inflater, @e.n0_2 ViewGroup parent, boolean attachToParent) {
        // Same as inflateWithParentAndComponent, using the default component.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @e.l0_2
    public static OrderDetailBinding inflateWithParentAndComponent(@e.l0_2 LayoutInflater inflater, @e.n0_2 ViewGroup parent, boolean attachToParent, @e.n0_2 Object bindingComponent) {
        return (OrderDetailBinding)inflateInternal(inflater, R.layout.activity_order_detail,
            parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @e.l0_2
    public static OrderDetailBinding inflateWithComponent(@e.l0_2 LayoutInflater inflater, @e.n0_2 Object bindingComponent) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // parent and the caller must add it to a hierarchy.
        return (OrderDetailBinding)inflateInternal(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
    }

    public static OrderDetailBinding bind(@e.l0_2 View view) {
        // Binds a view already inflated from activity_order_detail, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
