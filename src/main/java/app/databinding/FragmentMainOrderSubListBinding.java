/*
 * Abstract binding for the fragment_main_order_sub_list layout that exposes a FrameLayout, a
 * RecyclerView and a SmartRefreshLayout, with no bindable variables. All inflate and bind
 * overloads resolve to the data binding runtime with that layout id, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;

public abstract class FragmentMainOrderSubListBinding extends ViewDataBinding {

    /**
     * The rv and smartLayout arguments become recyclerView and refreshLayout; these final fields
     * are assigned only here.
     */
    public FragmentMainOrderSubListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout, RecyclerView rv, SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = rv;
        this.refreshLayout = smartLayout;
    }
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public static FragmentMainOrderSubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainOrderSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the tree is returned unattached.
        return (FragmentMainOrderSubListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_order_sub_list, null, false, component);
    }

    @NonNull
    public static FragmentMainOrderSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainOrderSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fragments commonly pass their container and false here, letting the container supply
        // layout params without adding the view to it.
        return (FragmentMainOrderSubListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_order_sub_list, root, attachToRoot, component);
    }

    public static FragmentMainOrderSubListBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainOrderSubListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // Binds an existing tree; the cast assumes it was inflated from
      // fragment_main_order_sub_list.
      return (FragmentMainOrderSubListBinding)bind(bindingComponent, view, R.layout.fragment_main_order_sub_list);
    }
}
