/*
 * Base binding for the activity_member_card_manager layout, holding its title text, list and
 * refresh layout. The inflate and bind factories pass the layout id to ViewDataBinding and use
 * DataBindingUtil's default component when none is given. ActivityMemberCardManagerBindingImpl
 * maps the views and calls the constructor. The layout declares no variables, so there is no view
 * model accessor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;

/**
 * 会员卡管理
 */
public abstract class MemberCardManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass takes this from slot 1 of the mapped views, next to recyclerView in slot 2 and
   * titleText in slot 3.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks.
   * ActivityMemberCardManagerBindingImpl passes 0.
   */
  public MemberCardManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Deprecated
  public static MemberCardManagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires the view's binding to be of this type, such as a root inflated from this
    // layout.
    return (MemberCardManagerBinding)bind(bindingComponent, view, R.layout.activity_member_card_manager);
  }

  @NonNull
  public static MemberCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and, through the next overloads, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root, and false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout id and returns its binding typed as this class.
    return MemberCardManagerBinding.<MemberCardManagerBinding>inflateInternal(inflater, R.layout.activity_member_card_manager, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MemberCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return MemberCardManagerBinding.<MemberCardManagerBinding>inflateInternal(inflater, R.layout.activity_member_card_manager, null, false, bindingComponent);
  }

  public static MemberCardManagerBinding bind(@NonNull View view) {
    // Same as the deprecated two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
