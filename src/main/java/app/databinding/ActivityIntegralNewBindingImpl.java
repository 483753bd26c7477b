/*
 * Binds the activity_integral_new layout to a GroupNewViewModel and keeps the two in step in both
 * directions. Changes reach the binding through onFieldChange, which routes each observable to a
 * handler that ORs a bit into mDirtyFlags; setViewModel and invalidateAll set bits too and request
 * a rebind. executeBindings later takes and clears the flags under the lock and re-reads only the
 * values whose bits are set. It then re-registers the observables it read and writes texts, an
 * image and visibilities to the views. In the other direction, nameWatcher copies text typed into
 * the name field back into the view model's ActivityInfoBean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.ActivityInfoBean;
import com.pelvano.wfwh.bean.GoodsBean;
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel;
import com.pelvano.wfwh.widget.BindingUtils;

public class ActivityIntegralNewBindingImpl extends ActivityIntegralNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills: slots 10 to 14 are found by
     * id, while slots 0 to 9 are the views tagged for binding in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_layout, 10);
        sViewsWithIds.put(R.id.right_layout, 11);
        sViewsWithIds.put(R.id.et_group_price, 12);
        sViewsWithIds.put(R.id.banner_layout, 13);
        sViewsWithIds.put(R.id.btn_save, 14);
    }
    // Writes the text typed into mboundView7 back into the activity name of the view model
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Any link in the chain can be null: the view model, its activityInfo field or the
            // bean inside it. In that case the typed text is dropped and stored nowhere.
            String activityName = TextViewBindingAdapter.getTextString(mboundView7);
            GroupNewViewModel viewModel = ActivityIntegralNewBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<ActivityInfoBean> viewModelActivityInfo = viewModel.getActivityInfo();
                if (viewModelActivityInfo != null) {
                    ActivityInfoBean viewModelActivityInfoGet = viewModelActivityInfo.get();
                    if (viewModelActivityInfoGet != null) {
                        viewModelActivityInfoGet.setActivityName(activityName);
                    }
                }
            }
        }
    };
    /**
     * One bit per dependency. It starts at -1, then the constructor's invalidateAll replaces it
     * with 0x2000. Every read and write happens inside synchronized(this), so a bit set while
     * executeBindings runs is kept for the next pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView2;
    @NonNull
    public final EditText mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;

    public ActivityIntegralNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityIntegralNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, ids 0 to 4 in onFieldChange. Slot 12,
        // R.id.et_group_price, becomes nameEdit, and slot 14, R.id.btn_save, becomes uploadView.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings read leaves each view's tag free for other use.
        this.boundsLayout.setTag(null);
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvNum.setTag(null);
        this.tvSaleNum.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view back to this binding so that DataBindingUtil can find it
        // later. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x2000, so the next pass refreshes
                // all views. It also installs nameWatcher, which is gated on this bit alone.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules the work, so the views change on a later frame rather than
        // during this call.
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
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so the rebind reads the new value.
        // Bit 0x20 is in the activity-info, goodsDesc and goods masks, so every bound value
        // refreshes.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields map as 0 goods bean, 1 activityInfo field, 2 goodsDesc field, 3 activityInfo
        // bean and 4 goods field. The same ids are used in updateRegistration.
        switch (localFieldId) {
            case 1 :
                return onActivityInfoFieldChange((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.ActivityInfoBean>) object, fieldId);
            case 0 :
                return onGoodsChange((com.pelvano.wfwh.bean.GoodsBean) object, fieldId);
            case 3 :
                return onActivityInfoChange((com.pelvano.wfwh.bean.ActivityInfoBean) object, fieldId);
            case 4 :
                return onGoodsFieldChange((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.GoodsBean>) object, fieldId);
            case 2 :
                return onGoodsDescFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, the all-properties id (for example, a new bean set into activityInfo), sets 0x2,
     * which every activity-info mask contains. Other ids return false and cause no rebind.
     */
    public final boolean onActivityInfoFieldChange(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.ActivityInfoBean> ActivityInfoField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps the bean's property ids to bits: 0 to 0x8 (every activity-info view), 1 to 0x200 (tvNum
     * visibility), 2 to 0x400 (name text), 166 to 0x800 (start time) and 43 to 0x1000 (end time).
     * Unlisted ids return false.
     */
    public final boolean onActivityInfoChange(com.pelvano.wfwh.bean.ActivityInfoBean ActivityInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 166: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0, a new GoodsBean set into the field, sets 0x10 and refreshes every goods view. Id 57
     * sets 0x40, the same bit onGoodsChange uses, which only drives the two layout visibilities.
     */
    public final boolean onGoodsFieldChange(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.GoodsBean> GoodsField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 57: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bean property ids: 0 sets 0x1 for all goods views, 57 sets 0x40 (visibilities), 58 sets 0x80
     * (the image) and 59 sets 0x100 (the name text in tvSaleNum).
     */
    public final boolean onGoodsChange(com.pelvano.wfwh.bean.GoodsBean Goods, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 57: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 59: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a replaced string, id 0, matters here. Bit 0x4 appears only in the 0x2024 mask, so it
     * refreshes tvTitle alone.
     */
    public final boolean onGoodsDescFieldChange(androidx.databinding.ObservableField<java.lang.String> GoodsDescField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so bits set by callbacks while the views are
        // being written belong to the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupNewViewModel viewModel = this.viewModel;
        // Locals start as null or 0 and keep those values when their branch is skipped. Each view
        // write below runs under a mask contained in the mask that computed its value, so a
        // skipped branch never pushes a default to a view.
        ObservableField<ActivityInfoBean> viewModelActivityInfo = null;
        ActivityInfoBean viewModelActivityInfoGet = null;
        String viewModelActivityInfoGetActivityName = null;
        String viewModelActivityInfoGetStartTime = null;
        String viewModelActivityInfoGetEndTime = null;
        ObservableField<String> viewModelGoodsDesc = null;
        String viewModelGoodsDescGet = null;
        ObservableField<GoodsBean> viewModelGoods = null;
        GoodsBean viewModelGoodsGet = null;
        String viewModelGoodsGetGoodsImage = null;
        String viewModelGoodsGetGoodsName = null;
        int boundsLayoutVisibility = 0;
        int goodsLayoutVisibility = 0;
        int tvNumVisibility = 0;

        // each bit of dirtyFlags marks an observable whose bound views must be refreshed
        if ((dirtyFlags & 0x3fffL) != 0) {
                // 0x3e2a collects every bit tied to activityInfo: its field, its bean, its five
                // bean properties, the view model and invalidateAll.
                if ((dirtyFlags & 0x3e2aL) != 0) {
                        if (viewModel != null) {
                            viewModelActivityInfo = viewModel.getActivityInfo();
                        }
                    // Registration runs even when the value is null, so a listener left on a
                    // previous field or bean is dropped when the view model changes. The field is
                    // registered before its content is read, so later set calls on it are seen.
                    updateRegistration(1, viewModelActivityInfo);
                        if (viewModelActivityInfo != null) {
                            viewModelActivityInfoGet = viewModelActivityInfo.get();
                        }
                    updateRegistration(3, viewModelActivityInfoGet);
                    if ((dirtyFlags & 0x242aL) != 0 && viewModelActivityInfoGet != null) {
                        viewModelActivityInfoGetActivityName = viewModelActivityInfoGet.getActivityName();
                    }
                    if ((dirtyFlags & 0x222aL) != 0) {
                        // A missing bean counts as activity id 0. For example, getActivityId()
                        // returning 0 leaves tvNum VISIBLE, while returning 12 sets it GONE.
                        boolean noActivity = (viewModelActivityInfoGet != null ? viewModelActivityInfoGet.getActivityId() : 0L) == 0L;
                        if (noActivity) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                        tvNumVisibility = noActivity ? View.VISIBLE : View.GONE;
                    }
                    if ((dirtyFlags & 0x302aL) != 0 && viewModelActivityInfoGet != null) {
                        viewModelActivityInfoGetEndTime = viewModelActivityInfoGet.getEndTime();
                    }
                    if ((dirtyFlags & 0x282aL) != 0 && viewModelActivityInfoGet != null) {
                        viewModelActivityInfoGetStartTime = viewModelActivityInfoGet.getStartTime();
                    }
                }
                // 0x2024 is invalidateAll, the view model and the goodsDesc field.
                if ((dirtyFlags & 0x2024L) != 0) {
                        if (viewModel != null) {
                            viewModelGoodsDesc = viewModel.getGoodsDesc();
                        }
                    updateRegistration(2, viewModelGoodsDesc);
                        if (viewModelGoodsDesc != null) {
                            viewModelGoodsDescGet = viewModelGoodsDesc.get();
                        }
                }
                // 0x21f1 gathers the goods field, the goods bean and its three property bits, plus
                // the view model and invalidateAll. Both the field (slot 4) and the bean inside it
                // (slot 0) are re-registered.
                if ((dirtyFlags & 0x21f1L) != 0) {
                        if (viewModel != null) {
                            viewModelGoods = viewModel.getGoods();
                        }
                    updateRegistration(4, viewModelGoods);
                        if (viewModelGoods != null) {
                            viewModelGoodsGet = viewModelGoods.get();
                        }
                    updateRegistration(0, viewModelGoodsGet);
                    if ((dirtyFlags & 0x2071L) != 0) {
                        // Example: a null goods field, a null bean or a goodsId of 0 makes noGoods
                        // true. mboundView2 then becomes GONE, and boundsLayoutVisibility keeps
                        // its initial 0, which is View.VISIBLE.
                        boolean noGoods = (viewModelGoodsGet != null ? viewModelGoodsGet.getGoodsId() : 0L) == 0L;
                        if (noGoods) {
                                dirtyFlags |= 0x8000L | 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L | 0x10000L;
                        }
                        // boundsLayout is shown until goods are chosen, mboundView2 afterwards
                        goodsLayoutVisibility = noGoods ? View.GONE : View.VISIBLE;
                        if (!noGoods) {
                            boundsLayoutVisibility = View.GONE;
                        }
                    }
                    if ((dirtyFlags & 0x20b1L) != 0 && viewModelGoodsGet != null) {
                        viewModelGoodsGetGoodsImage = viewModelGoodsGet.getGoodsImage();
                    }
                    if ((dirtyFlags & 0x2131L) != 0 && viewModelGoodsGet != null) {
                        viewModelGoodsGetGoodsName = viewModelGoodsGet.getGoodsName();
                    }
                }
        }
        if ((dirtyFlags & 0x2071L) != 0) {
            this.boundsLayout.setVisibility(boundsLayoutVisibility);
            this.mboundView2.setVisibility(goodsLayoutVisibility);
        }
        if ((dirtyFlags & 0x20b1L) != 0) {
            // The numbers 8, 70 and 70 are handed to BindingUtils.loadRountImage unchanged. With
            // no goods bean, the image path passed is null.
            BindingUtils.loadRountImage(this.ivImg, viewModelGoodsGetGoodsImage, 8, 70, 70);
        }
        if ((dirtyFlags & 0x242aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelActivityInfoGetActivityName);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // The watcher is attached only on the 0x2000 pass, not on every text change. Because
            // setText runs first in the same pass, the initial name reaches mboundView7 before the
            // watcher exists and is not copied straight back.
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, nameWatcher);
        }
        if ((dirtyFlags & 0x282aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelActivityInfoGetStartTime);
        }
        if ((dirtyFlags & 0x302aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelActivityInfoGetEndTime);
        }
        if ((dirtyFlags & 0x222aL) != 0) {
            this.tvNum.setVisibility(tvNumVisibility);
        }
        if ((dirtyFlags & 0x2131L) != 0) {
            TextViewBindingAdapter.setText(this.tvSaleNum, viewModelGoodsGetGoodsName);
        }
        if ((dirtyFlags & 0x2024L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelGoodsDescGet);
        }
    }
}
