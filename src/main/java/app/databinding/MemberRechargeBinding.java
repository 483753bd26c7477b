/*
 * Base binding for the fragment_member_recharge layout. It holds the amount, method and pay rows,
 * the amount input, the package list, a tip text and a VIPCardView. The constructor stores each
 * view as the concrete subclass supplies it, and the subclass also sets the observable slot count.
 * The inflate and bind overloads funnel into ViewDataBinding's inflateInternal or bind with this
 * layout id, and they fill in DataBindingUtil's default component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.widget.VIPCardView;

/**
 * 会员 储值
 */
public abstract class MemberRechargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final LinearLayout methodLayout;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final TextView rechargeTip;

  /**
   * A custom widget type, stored like any other view and cast to VIPCardView by the subclass.
   */
  @NonNull
  public final VIPCardView vipCard;

  public MemberRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountLayout, LinearLayout methodLayout, EditText amountInput,
      LinearLayout payLayout, RecyclerView packageList, TextView rechargeTip, VIPCardView vipCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.methodLayout = methodLayout;
    this.amountInput = amountInput;
    this.payLayout = payLayout;
    this.packageList = packageList;
    this.rechargeTip = rechargeTip;
    this.vipCard = vipCard;
  }

  @Deprecated
  public static MemberRechargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this class, so the view must carry a binding of this type, such as the
    // root of this layout.
    return (MemberRechargeBinding)bind(bindingComponent, view, R.layout.fragment_member_recharge);
  }

  @NonNull
  public static MemberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and, through the next overloads, with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated root to root, and false uses root only for layout
    // params.
    return MemberRechargeBinding.<MemberRechargeBinding>inflateInternal(inflater, R.layout.fragment_member_recharge, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MemberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the XML root's layout params have nothing to resolve against.
    return MemberRechargeBinding.<MemberRechargeBinding>inflateInternal(inflater, R.layout.fragment_member_recharge, null, false, bindingComponent);
  }

  public static MemberRechargeBinding bind(@NonNull View view) {
    // Same as the deprecated two-argument bind, with the default component, which is null unless
    // one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
