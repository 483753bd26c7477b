/*
 * Keeps the goods analysis screen's views in step with a GoodsAnalysisViewModel by recording what
 * changed in a bit mask and re-applying only the affected expressions. setViewModel, invalidateAll
 * and the onChange callbacks reached through onFieldChange only OR bits into dirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears the mask, reads the
 * model's isAsc, index, dateStr and statistics fields, and re-registers listeners on them. It then
 * writes the sort arrow, the visibility of two labels, the title, the price and the order count.
 * The registration slots 0 to 4 used there must match the cases in onFieldChange.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.StatisticsBean;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsAnalysisViewModel;

public class ActivityGoodsAnalysisBindingImpl extends ActivityGoodsAnalysisBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pending-work bits: 0x1 isAsc, 0x2 dateStr, 0x4 the statistics bean itself, 0x8 index, 0x10
     * the statistics field, 0x20 the view model, 0x40 and 0x80 bean properties 105 and 116, and
     * 0x100 a full invalidation. The start value of -1 sets every bit until the constructor's
     * invalidateAll replaces it.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chart_container, 7);
        sViewsWithIds.put(R.id.textView31, 8);
        sViewsWithIds.put(R.id.percent_text, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.btn_sort_asc, 11);
    }


    public ActivityGoodsAnalysisBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns an array of 12 views indexed by slot,
        // which the other constructor unpacks.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sortIndicator;

    public ActivityGoodsAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 1 is salesLabel, 3 amountLabel, 4 priceText and 5 orderNumText,
        // while the id-mapped slots feed chartContainer (7), rankLabel (8), filterContainer (11),
        // recyclerList (10) and percentText (9). The 5 is the number of observable fields the base
        // class tracks, one per registration slot.
        super(bindingComponent, root, 5, (TextView) bindings[1], (TextView) bindings[3], (FrameLayout) bindings[7], (TextView) bindings[8], (FrameLayout) bindings[11], (RecyclerView) bindings[10],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[9]);
        // Clearing the tags removes the markers that mapBindings matched on when it found these
        // views.
        this.salesLabel.setTag(null);
        this.amountLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.sortIndicator = (TextView) bindings[6];
        this.sortIndicator.setTag(null);
        this.priceText.setTag(null);
        this.orderNumText.setTag(null);
        // Links the root view to this binding so that a later lookup on that view can find this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it, because every mask tested in
            // executeBindings includes 0x100, so this single bit already forces a full first pass.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, means executeBindings still has work to
            // do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 202 is the id this binding uses for its viewModel variable, the same one passed to
        // notifyPropertyChanged below. Any other id returns false, so the caller learns that the
        // variable does not belong to this layout. A value that is not a GoodsAnalysisViewModel
        // fails the cast.
        if (202 == variableId) {
            setViewModel((GoodsAnalysisViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsAnalysisViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a new model, including null,
            // re-evaluates all expressions.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 isAsc, 1 dateStr, 2 the
        // current StatisticsBean, 3 index and 4 the statistics field. The casts hold only while
        // the slots keep these meanings.
        switch (localFieldId) {
            case 0:
                return onChangeSortAscending((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeDateStr((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeStatisticsBean((StatisticsBean) object, fieldId);
            case 3:
                return onChangeIndex((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeStatistics((ObservableField<StatisticsBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSortAscending(ObservableField<Boolean> SortAscending, int fieldId) {
        // fieldId 0 means the whole observable changed; returning true tells the base class that a
        // rebind is due, and false means the change is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDateStr(ObservableField<String> DateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatisticsBean(StatisticsBean StatisticsBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIndex(ObservableField<Integer> Index, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatistics(ObservableField<StatisticsBean> Statistics, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local copy keeps the model fixed for the whole pass even if setViewModel runs
        // meanwhile, and every read below allows it to be null.
        GoodsAnalysisViewModel viewModel = this.viewModel;

        // Defaults for skipped branches; each one is written only to views whose matching mask is
        // set, so an unchanged view is never overwritten.
        int viewModelIndexVisibility = 0;
        Drawable viewModelIsAscDrawable = null;
        String viewModelDateStrGet = null;
        String viewModelStatisticsGetOrderNum = null;
        String priceTextFormatted = null;

        // 0x1ff covers all nine change bits; the inner tests then pick out the expressions that
        // each change affects.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {
                // read viewModel.isAsc
                ObservableField<Boolean> viewModelIsAsc = viewModel != null ? viewModel.isAsc() : null;
                // Re-registering slot 0 moves the listener to whatever field the model now
                // returns, or drops it when that field is null.
                updateRegistration(0, viewModelIsAsc);

                // safeUnbox turns a null Boolean into false, so a missing model or value shows the
                // up arrow.
                boolean viewModelIsAscGet = ViewDataBinding.safeUnbox(viewModelIsAsc != null ? viewModelIsAsc.get() : null);
                if ((dirtyFlags & 0x121L) != 0) {
                    if (viewModelIsAscGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // ascending shows the down arrow, descending the up arrow
                viewModelIsAscDrawable = viewModelIsAscGet ?
                        AppCompatResources.getDrawable(sortIndicator.getContext(), R.drawable.icon_sort_down) :
                        AppCompatResources.getDrawable(sortIndicator.getContext(), R.drawable.icon_sort_up);
            }
            if ((dirtyFlags & 0x128L) != 0) {
                // read viewModel.index
                ObservableField<Integer> viewModelIndex = viewModel != null ? viewModel.getIndex() : null;
                updateRegistration(3, viewModelIndex);

                // A null index unboxes to 0, so the labels show when there is no model. For
                // example, index 2 gives INVISIBLE, which hides the labels but keeps their space
                // in the layout.
                boolean viewModelIndexIsZero = ViewDataBinding.safeUnbox(viewModelIndex != null ? viewModelIndex.get() : null) == 0;
                if ((dirtyFlags & 0x128L) != 0) {
                    if (viewModelIndexIsZero) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // labels are only visible for the first index
                viewModelIndexVisibility = viewModelIndexIsZero ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x122L) != 0) {
                // read viewModel.dateStr
                ObservableField<String> viewModelDateStr = viewModel != null ? viewModel.getDateStr() : null;
                updateRegistration(1, viewModelDateStr);

                // A null field or a null value leaves the title text null.
                viewModelDateStrGet = viewModelDateStr != null ? viewModelDateStr.get() : null;
            }
            if ((dirtyFlags & 0x1f4L) != 0) {
                // read viewModel.statistics
                ObservableField<StatisticsBean> viewModelStatistics = viewModel != null ? viewModel.getStatistics() : null;
                // Slot 4 watches the field that holds the bean and slot 2 watches the bean inside
                // it, so both a replaced bean and a property change on the current bean reach
                // onFieldChange.
                updateRegistration(4, viewModelStatistics);

                StatisticsBean viewModelStatisticsGet = viewModelStatistics != null ? viewModelStatistics.get() : null;
                updateRegistration(2, viewModelStatisticsGet);

                if ((dirtyFlags & 0x1b4L) != 0) {
                    // With no bean the count shown is "0"; otherwise the bean's order count goes
                    // through String.valueOf.
                    viewModelStatisticsGetOrderNum = String.valueOf(viewModelStatisticsGet != null ? viewModelStatisticsGet.getOrderNum() : 0);
                }
                if ((dirtyFlags & 0x174L) != 0) {
                    double viewModelStatisticsGetMoney = viewModelStatisticsGet != null ? viewModelStatisticsGet.getMoney() : 0.0;

                    // Fills the R.string.price pattern with the money as a Double, using the
                    // default locale; a missing bean formats as 0.0.
                    priceTextFormatted = String.format(this.priceText.getResources().getString(R.string.price), Double.valueOf(viewModelStatisticsGetMoney));
                }
            }
        }
        // Views are written only after every value has been computed, and each write is guarded by
        // the same mask that computed its value.
        if ((dirtyFlags & 0x128L) != 0) {
            this.salesLabel.setVisibility(viewModelIndexVisibility);
            this.amountLabel.setVisibility(viewModelIndexVisibility);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDateStrGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The arrow is set as the right-hand compound drawable of sortIndicator.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.sortIndicator, viewModelIsAscDrawable);
        }
        if ((dirtyFlags & 0x174L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextFormatted);
        }
        if ((dirtyFlags & 0x1b4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumText, viewModelStatisticsGetOrderNum);
        }
    }
}
