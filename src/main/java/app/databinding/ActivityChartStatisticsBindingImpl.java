/*
 * Keeps a chart statistics screen's texts, panel visibility and background in step with a
 * ChartStatisticsViewModel through a set of dirty bits. setViewModel and the onChange handlers
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock. It then re-reads only the values whose masks are dirty, re-registers
 * listeners on the observables it reads, and writes the results into the views. Seven observable
 * slots are watched: five ObservableFields, the ObservableField that holds the Stat, and the
 * current Stat object itself.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvano.wfwh.R;

/**
 * Holds the tagged views that receive values, in slots 0 to 13. The six views with ids, in slots
 * 14 to 19, go to the superclass constructor instead.
 */
public class ActivityChartStatisticsBindingImpl extends ChartStatisticsBinding {

    /**
     * No bound sub-layouts are included, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, after the tagged slots 0 to 13, so that
     * mapBindings can fill slots 14 to 19.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.tablayout_day, 17);
        sViewsWithIds.put(com.zt.commonlib.R.id.tv_show, 18);
        sViewsWithIds.put(R.id.line_chart, 19);
    }
    // one bit per observed expression; 0x4000 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * mboundView4 is shown only when type is 1 and mboundView9 only when type is 2. Both are GONE
     * for any other value, null included.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;

    /**
     * mapBindings walks root and fills a 20-slot array, placing tagged views by their tag index
     * and id'd views through sViewsWithIds. The three-argument constructor then casts those slots.
     */
    public ActivityChartStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityChartStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 7 is the number of local observable slots, matching localFieldIds 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.github.mikephil.charting.charts.LineChart) bindings[19]
            , (com.angcyo.tablayout.DslTabLayout) bindings[16]
            , (com.angcyo.tablayout.DslTabLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[18]
            );
        // Each tag is cleared after its view is cast, removing the marker that mapBindings used to
        // find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Every expression starts dirty, so the first executeBindings fills all views even before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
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
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.user.viewmodel.ChartStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.user.viewmodel.ChartStatisticsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask in executeBindings. A new view model, or null, therefore makes
            // every block re-read its observable and re-register its listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStat((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.Stat>) object, fieldId);
            case 2 :
                return onChangeStartDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePriceStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEndDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStatData((com.pelvano.wfwh.bean.Stat) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField's set reports fieldId 0, so only that id marks countStr dirty (bit 0x1)
     * and returns true to request a rebind. Any other id is ignored.
     */
    public final boolean onChangeCountStr(androidx.databinding.ObservableField<java.lang.String> CountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes executeBindings re-read the held Stat and recompute all six texts derived from
     * it.
     */
    public final boolean onChangeStat(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.Stat> Stat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * startDate, type, priceStr and endDate follow the same rule with bits 0x4, 0x8, 0x10 and
     * 0x20.
     */
    public final boolean onChangeStartDate(androidx.databinding.ObservableField<java.lang.String> StartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePriceStr(androidx.databinding.ObservableField<java.lang.String> PriceStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndDate(androidx.databinding.ObservableField<java.lang.String> EndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Listens on the Stat object itself rather than on its holder. fieldId 0 sets bit 0x40, which
     * is in all six Stat masks and recomputes every text. Each other accepted fieldId sets a bit
     * found in only one of those masks, so just one view is refreshed. Unlisted ids return false.
     */
    public final boolean onChangeStatData(com.pelvano.wfwh.bean.Stat StatData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelCountStr = null;
        java.lang.String viewModelCountStrGet = null;
        androidx.databinding.ObservableField<com.pelvano.wfwh.bean.Stat> viewModelStat = null;
        com.pelvano.wfwh.bean.Stat viewModelStatGet = null;
        java.lang.String aveTurnoverText = null;
        java.lang.String allOrderText = null;
        java.lang.String allTurnoverText = null;
        java.lang.String aveOrderText = null;
        java.lang.String maxOrderText = null;
        java.lang.String maxTurnoverText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDate = null;
        java.lang.String viewModelStartDateGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelType = null;
        int viewModelTypeGet = 0;
        boolean viewModelTypeIsOne = false;
        boolean viewModelTypeIsTwo = false;
        int viewModelTypeOneVisibility = 0;
        int viewModelTypeTwoVisibility = 0;
        java.lang.String viewModelTypeUnit = null;
        android.graphics.drawable.Drawable viewModelTypeBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceStr = null;
        java.lang.String viewModelPriceStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndDate = null;
        java.lang.String viewModelEndDateGet = null;
        // Read once, so the whole pass uses one view model. When it is null every getter is
        // skipped: texts become null, Stat figures become zero, both panels are GONE, and the unit
        // and background take their type-is-not-1 choices.
        com.pelvano.wfwh.ui.user.viewmodel.ChartStatisticsViewModel viewModel = this.viewModel;

        // 0x7fff covers every bit from 0x1 to 0x4000, so with nothing dirty the whole compute
        // phase is skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x4081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countStr
                        viewModelCountStr = viewModel.getCountStr();
                    }
                    // Registering slot 0 on each pass moves the listener to whatever
                    // ObservableField the view model now returns, and passing null drops it.
                    updateRegistration(0, viewModelCountStr);


                    if (viewModelCountStr != null) {
                        // read viewModel.countStr.get()
                        viewModelCountStrGet = viewModelCountStr.get();
                    }
            }
            // 0x7fc2 joins the holder bit, the view model bit, the Stat object bit and all six
            // Stat property bits, so any of them re-reads the current Stat.
            if ((dirtyFlags & 0x7fc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stat
                        viewModelStat = viewModel.getStat();
                    }
                    updateRegistration(1, viewModelStat);


                    if (viewModelStat != null) {
                        // read viewModel.stat.get()
                        viewModelStatGet = viewModelStat.get();
                    }
                    // Slot 6 watches the Stat instance itself. When the holder gets a new Stat,
                    // the listener moves to it and that Stat's property changes reach
                    // onChangeStatData.
                    updateRegistration(6, viewModelStatGet);


                    // Turnover figures are passed as a Double to String.format with the price
                    // string resource, and a missing Stat formats 0.0. The order figures below use
                    // String.valueOf, so a missing Stat shows 0, or 0.0 for aveOrder.
                    if ((dirtyFlags & 0x44c2L) != 0) {
                            // read viewModel.stat.get().aveTurnover as a price
                            aveTurnoverText = java.lang.String.format(mboundView8.getResources().getString(R.string.price), java.lang.Double.valueOf(viewModelStatGet != null ? viewModelStatGet.getAveTurnover() : 0.0));
                    }
                    if ((dirtyFlags & 0x48c2L) != 0) {
                            // read viewModel.stat.get().allOrder
                            allOrderText = java.lang.String.valueOf(viewModelStatGet != null ? viewModelStatGet.getAllOrder() : 0);
                    }
                    if ((dirtyFlags & 0x41c2L) != 0) {
                            // read viewModel.stat.get().allTurnover as a price
                            allTurnoverText = java.lang.String.format(mboundView6.getResources().getString(R.string.price), java.lang.Double.valueOf(viewModelStatGet != null ? viewModelStatGet.getAllTurnover() : 0.0));
                    }
                    if ((dirtyFlags & 0x60c2L) != 0) {
                            // read viewModel.stat.get().aveOrder
                            aveOrderText = java.lang.String.valueOf(viewModelStatGet != null ? viewModelStatGet.getAveOrder() : 0.0);
                    }
                    if ((dirtyFlags & 0x50c2L) != 0) {
                            // read viewModel.stat.get().maxOrder
                            maxOrderText = java.lang.String.valueOf(viewModelStatGet != null ? viewModelStatGet.getMaxOrder() : 0);
                    }
                    if ((dirtyFlags & 0x42c2L) != 0) {
                            // read viewModel.stat.get().maxTurnover as a price
                            maxTurnoverText = java.lang.String.format(mboundView7.getResources().getString(R.string.price), java.lang.Double.valueOf(viewModelStatGet != null ? viewModelStatGet.getMaxTurnover() : 0.0));
                    }
            }
            if ((dirtyFlags & 0x4084L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateRegistration(2, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.get()
                        viewModelStartDateGet = viewModelStartDate.get();
                    }
            }
            if ((dirtyFlags & 0x4088L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateRegistration(3, viewModelType);


                    // read safeUnbox(viewModel.type.get())
                    viewModelTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelType != null ? viewModelType.get() : null);
                    // safeUnbox turns a null type into 0, so a missing type counts as neither 1
                    // nor 2.
                    viewModelTypeIsOne = viewModelTypeGet == 1;
                    viewModelTypeIsTwo = viewModelTypeGet == 2;
                if((dirtyFlags & 0x4088L) != 0) {
                    if(viewModelTypeIsOne) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x4088L) != 0) {
                    if(viewModelTypeIsTwo) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // Type 1 shows panel mboundView4 with unit_yuan and the red gradient. Type 2
                    // shows mboundView9 with unit_bi and the blue gradient. Any other value shows
                    // neither panel and uses unit_bi and the blue gradient.
                    viewModelTypeOneVisibility = viewModelTypeIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
                    if (viewModelTypeIsOne) {
                        viewModelTypeUnit = mboundView1.getResources().getString(R.string.unit_yuan);
                    }
                    else {
                        viewModelTypeUnit = mboundView1.getResources().getString(R.string.unit_bi);
                    }
                    viewModelTypeBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(),
                            viewModelTypeIsOne ? R.drawable.gradient_bg_270_red_ff2_ff4 : R.drawable.gradient_bg_270_blue_016_00a);
                    viewModelTypeTwoVisibility = viewModelTypeIsTwo ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x4090L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceStr
                        viewModelPriceStr = viewModel.getPriceStr();
                    }
                    updateRegistration(4, viewModelPriceStr);


                    if (viewModelPriceStr != null) {
                        // read viewModel.priceStr.get()
                        viewModelPriceStrGet = viewModelPriceStr.get();
                    }
            }
            if ((dirtyFlags & 0x40a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    updateRegistration(5, viewModelEndDate);


                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.get()
                        viewModelEndDateGet = viewModelEndDate.get();
                    }
            }
        }
        // Writes the type-driven results: the background on the root layout, the unit text, and
        // the visibility of both panels.
        if ((dirtyFlags & 0x4088L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelTypeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTypeUnit);
            this.mboundView4.setVisibility(viewModelTypeOneVisibility);
            this.mboundView9.setVisibility(viewModelTypeTwoVisibility);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCountStrGet);
        }
        if ((dirtyFlags & 0x48c2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, allOrderText);
        }
        if ((dirtyFlags & 0x50c2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, maxOrderText);
        }
        if ((dirtyFlags & 0x60c2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, aveOrderText);
        }
        if ((dirtyFlags & 0x4084L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStartDateGet);
        }
        if ((dirtyFlags & 0x40a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEndDateGet);
        }
        if ((dirtyFlags & 0x4090L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPriceStrGet);
        }
        if ((dirtyFlags & 0x41c2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, allTurnoverText);
        }
        if ((dirtyFlags & 0x42c2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, maxTurnoverText);
        }
        if ((dirtyFlags & 0x44c2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, aveTurnoverText);
        }
    }
}
