/*
 * Gives typed access to the views of the activity_order_detail layout. These are several container
 * types (LinearLayout, ConstraintLayout, FrameLayout, LinearLayoutCompat), two ImageViews, a
 * RecyclerView, a SmartRefreshLayout from the scwang refresh library and many TextViews. No
 * binding variable is declared here, so the type holds view references and creation helpers only,
 * and writing values into the views falls to whoever holds the binding. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with activity_order_detail. Those without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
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
 * Abstract: the concrete subclass supplies the ViewDataBinding callbacks and calls the constructor
 * below with the views it located.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout llOrderRoot;
    @androidx.annotation.NonNull
    public final ConstraintLayout clOrderInfo;
    @androidx.annotation.NonNull
    public final FrameLayout flStatus;
    @androidx.annotation.NonNull
    public final ImageView ivStatusIcon;
    @androidx.annotation.NonNull
    public final ImageView ivArrow;
    @androidx.annotation.NonNull
    public final LinearLayout llAddress;
    @androidx.annotation.NonNull
    public final TextView tvOrderStatus;
    @androidx.annotation.NonNull
    public final FrameLayout flPayAction;
    @androidx.annotation.NonNull
    public final FrameLayout flDeliverAction;
    @androidx.annotation.NonNull
    public final FrameLayout flCancelAction;
    @androidx.annotation.NonNull
    public final LinearLayoutCompat llcActions;
    @androidx.annotation.NonNull
    public final LinearLayout llGoods;
    @androidx.annotation.NonNull
    public final FrameLayout flRefund;
    @androidx.annotation.NonNull
    public final RecyclerView rvGoods;
    /**
     * Typed as the library's SmartRefreshLayout rather than a platform view, so code reaching it
     * through this field depends on that library's API.
     */
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * From here to tvPrice every field is a plain TextView, so only the argument order in the
     * constructor ties each one to its view in the layout.
     */
    @androidx.annotation.NonNull
    public final TextView tvOrderNo;
    @androidx.annotation.NonNull
    public final TextView tvCreateTime;
    @androidx.annotation.NonNull
    public final TextView tvPayTime;
    @androidx.annotation.NonNull
    public final TextView tvDeliverTime;
    @androidx.annotation.NonNull
    public final TextView tvReceiveTime;
    @androidx.annotation.NonNull
    public final TextView tvCloseTime;
    @androidx.annotation.NonNull
    public final TextView tvContactName;
    @androidx.annotation.NonNull
    public final TextView tvContactPhone;
    @androidx.annotation.NonNull
    public final TextView tvAddress;
    @androidx.annotation.NonNull
    public final TextView tvRemark;
    @androidx.annotation.NonNull
    public final TextView tvGoodsTotal;
    @androidx.annotation.NonNull
    public final TextView tvFreight;
    @androidx.annotation.NonNull
    public final TextView tvDiscount;
    @androidx.annotation.NonNull
    public final TextView tvPayAmount;
    @androidx.annotation.NonNull
    public final TextView tvCouponAmount;
    @androidx.annotation.NonNull
    public final TextView tvRealPay;
    @androidx.annotation.NonNull
    public final TextView tvNote;
    @androidx.annotation.NonNull
    public final TextView tvPrice;

    /**
     * Takes thirty-three views by position, including five FrameLayouts and a run of eighteen
     * TextView parameters. Swapping two of the same type in the subclass call compiles, yet sends
     * each field to the wrong view. _localFieldCount is handed to ViewDataBinding as the number of
     * observable slots.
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
    public static OrderDetailBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only when view roots an activity_order_detail layout, because the library
        // selects the binding class by that layout id.
        return (OrderDetailBinding)bind(bindingComponent, view, R.layout.activity_order_detail);
    }

    @androidx.annotation.NonNull
    public static OrderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller gets a detached root and adds it, for example
        // with setContentView(getRoot()).
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static OrderDetailBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent, and false uses parent only to build layout
        // parameters for the root.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OrderDetailBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        // Shared end point of the parent-taking factories. A null bindingComponent is allowed by
        // the annotation and reaches inflateInternal unchanged.
        return (OrderDetailBinding)inflateInternal(inflater, R.layout.activity_order_detail,
            parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OrderDetailBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Parent-less variant: a null parent with attach false, so the root's layout_ attributes
        // have no container to resolve against.
        return (OrderDetailBinding)inflateInternal(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
    }

    public static OrderDetailBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an already inflated activity_order_detail root with the default component current
        // at call time.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
