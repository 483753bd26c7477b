/*
 * Keeps four TextViews in step with a MainManagerViewModel: the shop name from shopInfo, an order
 * count and a money string from statistics, and a status text and left drawable chosen by
 * businessOpen. Each observable it walks is registered in one of five numbered slots, and a change
 * reported through onFieldChange sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits, re-reads only the chains whose bits are set, re-registers what
 * it walked and writes only the affected views. setViewModel and invalidateAll seed the bits, and
 * the constructor ends with invalidateAll so the first pass fills every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.ShopInfoBean;
import com.pelvano.wfwh.bean.StatisticsBean;
import com.pelvano.wfwh.ui.main.viewmodel.MainManagerViewModel;

/**
 * Fills and reads the viewModel field declared in MainManagerBinding, and also writes to that
 * class's hintText view.
 */
public class ShopOverviewBinding extends MainManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 11 of the bindings array. Slots 1 to 4 are views that
     * mapBindings finds through their binding tags, and slot 0 is the root, giving 12 slots in
     * total.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.fl_order, 7);
        sViewsWithIds.put(R.id.fl_order_second, 8);
        sViewsWithIds.put(R.id.textView11, 9);
        sViewsWithIds.put(R.id.textView13, 10);
        sViewsWithIds.put(R.id.tv_today_price, 11);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvBusinessStatus;
    @NonNull
    public final TextView tvOrderNum;

    public ShopOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ShopOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not index order; index 3 is the view
        // later used as hintText. The 5 is the number of observable slots (0-4), matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // setTag(null) on each bound view clears the tag that mapBindings used to find it, leaving
        // the view's tag free for other code.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShopName = (android.widget.TextView) bindings[1];
        this.tvShopName.setTag(null);
        this.tvBusinessStatus = (android.widget.TextView) bindings[2];
        this.tvBusinessStatus.setTag(null);
        this.tvOrderNum = (android.widget.TextView) bindings[4];
        this.tvOrderNum.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is included in every mask that executeBindings tests, so a full
                // invalidation re-reads all three observable chains and rewrites all four
                // TextViews.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 202 is the variable id this binding treats as its view model. Any other id is refused
        // with false and the value is ignored.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.main.viewmodel.MainManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.main.viewmodel.MainManagerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also in every mask, so a new view model, including null, re-registers
            // every slot and refreshes all views.
            mDirtyFlags |= 0x20L;
        }
        // Announces the change under id 202 to property listeners on this binding before the
        // rebind is queued.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration in executeBindings: 0 is the
        // statistics bean, 1 the shopInfo field, 2 the statistics field, 3 the businessOpen field
        // and 4 the shop-info bean. Returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatisticsGet((com.pelvano.wfwh.bean.StatisticsBean) object, fieldId);
            case 1 :
                return onChangeViewModelShopInfo((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.ShopInfoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelStatistics((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.StatisticsBean>) object, fieldId);
            case 3 :
                return onChangeViewModelBusinessOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShopInfoGet((com.pelvano.wfwh.bean.ShopInfoBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelStatisticsGet(com.pelvano.wfwh.bean.StatisticsBean ViewModelStatistics, int fieldId) {
        // Id 0 marks a change of the whole bean and sets the bean bit, while 105 and 116 set the
        // money and order-count bits. For example, an order-count change sets 0x80, which is in
        // the 0x2e5 and 0x2a5 masks but not in 0x265, so tvOrderNum is rewritten and hintText is
        // left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShopInfo(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.ShopInfoBean> ViewModelShopInfo, int fieldId) {
        // Only a change of the whole value (id 0, as ObservableField.set reports it) matters here;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatistics(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.StatisticsBean> ViewModelStatistics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBusinessOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBusinessOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShopInfoGet(com.pelvano.wfwh.bean.ShopInfoBean ViewModelShopInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 159) {
            // Id 159 sets the shop-name bit 0x100. Only the 0x332 mask contains that bit, so the
            // change refreshes tvShopName alone.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives while this method runs sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelShopInfoShopName = null;
        Drawable businessStatusDrawable = null;
        String statisticsMoneyText = null;
        String businessStatusText = null;
        String viewModelStatisticsGetOrderNum = null;
        MainManagerViewModel viewModel = this.viewModel;

        // 0x3ff covers bits 0 to 9, which are all the bits set outside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x332 holds bits 1, 4, 5, 8 and 9: the shopInfo field, its bean, the view model,
            // shopName and full invalidation.
            if ((dirtyFlags & 0x332L) != 0) {
                    ObservableField<ShopInfoBean> viewModelShopInfo = null;
                    ShopInfoBean viewModelShopInfoGet = null;

                    if (viewModel != null) {
                        // read viewModel.shopInfo
                        viewModelShopInfo = viewModel.getShopInfo();
                    }
                    // Registering in slot 1 replaces any earlier observable there, and passing
                    // null drops the listener, so a missing view model leaves no stale
                    // registration.
                    updateRegistration(1, viewModelShopInfo);

                    if (viewModelShopInfo != null) {
                        // read viewModel.shopInfo.get()
                        viewModelShopInfoGet = viewModelShopInfo.get();
                    }
                    // Re-registering the current bean makes later property changes come from the
                    // new value after shopInfo is replaced, not from the old bean.
                    updateRegistration(4, viewModelShopInfoGet);

                    if (viewModelShopInfoGet != null) {
                        // read viewModel.shopInfo.get().shopName
                        viewModelShopInfoShopName = viewModelShopInfoGet.getShopName();
                    }
            }
            // 0x2e5 holds bits 0, 2, 5, 6, 7 and 9: the statistics chain plus the money and
            // order-count changes.
            if ((dirtyFlags & 0x2e5L) != 0) {
                    ObservableField<StatisticsBean> viewModelStatistics = null;
                    StatisticsBean viewModelStatisticsGet = null;

                    if (viewModel != null) {
                        // read viewModel.statistics
                        viewModelStatistics = viewModel.getStatistics();
                    }
                    updateRegistration(2, viewModelStatistics);

                    if (viewModelStatistics != null) {
                        // read viewModel.statistics.get()
                        viewModelStatisticsGet = viewModelStatistics.get();
                    }
                    updateRegistration(0, viewModelStatisticsGet);

                // The order count falls back to 0 and becomes "0" when there is no view model,
                // field or bean.
                if ((dirtyFlags & 0x2a5L) != 0) {
                        // read viewModel.statistics.get().orderNum
                        viewModelStatisticsGetOrderNum = String.valueOf(viewModelStatisticsGet != null ? viewModelStatisticsGet.getOrderNum() : 0);
                }
                if ((dirtyFlags & 0x265L) != 0) {
                        // read viewModel.statistics.get().money
                        double viewModelStatisticsGetMoney = viewModelStatisticsGet != null ? viewModelStatisticsGet.getMoney() : 0.0;
                        // Money falls back to 0.0. The R.string.price pattern comes from
                        // hintText's resources and is applied with String.format in the default
                        // locale.
                        statisticsMoneyText = String.format(this.hintText.getResources().getString(R.string.price), Double.valueOf(viewModelStatisticsGetMoney));
                }
            }
            if ((dirtyFlags & 0x228L) != 0) {
                    ObservableField<Boolean> viewModelBusinessOpen = null;

                    if (viewModel != null) {
                        // read viewModel.businessOpen
                        viewModelBusinessOpen = viewModel.getBusinessOpen();
                    }
                    updateRegistration(3, viewModelBusinessOpen);

                    // safeUnbox turns a null Boolean into false, so with no view model or an unset
                    // field the text_business_close string and ic_circle_red drawable are shown.
                    boolean businessOpen = ViewDataBinding.safeUnbox(viewModelBusinessOpen != null ? viewModelBusinessOpen.get() : null);
                if ((dirtyFlags & 0x228L) != 0) {
                    if (businessOpen) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    businessStatusText = this.tvBusinessStatus.getResources().getString(businessOpen ? R.string.text_business_open : R.string.text_business_close);
                    // AppCompatResources resolves the drawable against the TextView's context,
                    // which lets vector drawables load on older API levels.
                    businessStatusDrawable = AppCompatResources.getDrawable(this.tvBusinessStatus.getContext(), businessOpen ? R.drawable.ic_circle_green : R.drawable.ic_circle_red);
            }
        }
        // Each write mask equals the read mask for its value, so a view is written only in a pass
        // where that value was computed; otherwise the null default would overwrite it.
        if ((dirtyFlags & 0x332L) != 0) {
            TextViewBindingAdapter.setText(this.tvShopName, viewModelShopInfoShopName);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            // The drawable goes in as the left compound drawable, beside the status text.
            TextViewBindingAdapter.setDrawableLeft(this.tvBusinessStatus, businessStatusDrawable);
            TextViewBindingAdapter.setText(this.tvBusinessStatus, businessStatusText);
        }
        if ((dirtyFlags & 0x2a5L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderNum, viewModelStatisticsGetOrderNum);
        }
        // Money is written into hintText. After a full invalidation with no view model, it shows
        // the price pattern formatted with 0.0.
        if ((dirtyFlags & 0x265L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, statisticsMoneyText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statistics.get()
        flag 1 (0x2L): viewModel.shopInfo
        flag 2 (0x4L): viewModel.statistics
        flag 3 (0x8L): viewModel.businessOpen
        flag 4 (0x10L): viewModel.shopInfo.get()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.statistics.get().money
        flag 7 (0x80L): viewModel.statistics.get().orderNum
        flag 8 (0x100L): viewModel.shopInfo.get().shopName
        flag 9 (0x200L): null
        flags 10-13 (0x400L-0x2000L): branches of viewModel.businessOpen
    flag mapping end*/
}
