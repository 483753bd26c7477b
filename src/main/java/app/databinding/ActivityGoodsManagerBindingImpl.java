/*
 * Keeps a goods screen's three state tabs and its category total in step with a
 * GoodsManagerViewModel. Changes arrive through setViewModel, invalidateAll or onFieldChange. Each
 * of these ORs a bit into the shared dirtyFlags field under the instance lock and then asks for a
 * rebind. executeBindings later takes and clears those flags in one locked step. It then reads
 * only the observables whose masks are hit, re-registers listeners on them and writes the results
 * to the views. The constructor must map the layout first, because it takes every view from the
 * returned array by index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsManagerViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds GoodsManagerViewModel observables to the state tab texts, markers and total view. The dirty bits are
 * 0x1 stateDown, 0x2 goodsCategoryId, 0x4 stateInventory, 0x8 stateAll, 0x10 goodState,
 * 0x20 categoryAndNumStr,
 * 0x40 the view model and 0x80 full invalidation. Every view mask contains 0x40 and 0x80, for
 * example 0xc1 = 0x80 | 0x40 | 0x1, so a new view model or invalidateAll refreshes every view.
 */
public class ActivityGoodsManagerBindingImpl extends GoodsManagerBinding {

    /**
     * The layout has no included layouts, so there are no nested bindings to build during mapping.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the layout ids of the plain views to their slots in the bindings array. The bound views
     * in slots 0 to 7 are read by the constructor without an entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry pairs a layout id with its index in the array, so R.id.toolbar lands in
        // bindings[9]. The slot count of 22 passed in the constructor must stay above the largest
        // index, 21.
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.btn_search, 10);
        sViewsWithIds.put(R.id.ll_status_main, 11);
        sViewsWithIds.put(R.id.btn_state_all, 12);
        sViewsWithIds.put(R.id.btn_state_down, 13);
        sViewsWithIds.put(R.id.btn_state_inventory, 14);
        sViewsWithIds.put(R.id.recyclerview_category, 15);
        sViewsWithIds.put(R.id.ll_status_goods, 16);
        sViewsWithIds.put(R.id.refreshLayout, 17);
        sViewsWithIds.put(R.id.recyclerview_goods, 18);
        sViewsWithIds.put(R.id.btn_category_manager, 19);
        sViewsWithIds.put(R.id.btn_new_goods, 20);
        sViewsWithIds.put(R.id.btn_sort, 21);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;

    /**
     * Builds the 22-slot view array from the inflated hierarchy and hands it to the array-taking
     * constructor.
     */
    public ActivityGoodsManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, sViewsWithIds));
    }

    public ActivityGoodsManagerBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
    ) {
        // The count of 6 reserves one listener slot for each observable that executeBindings
        // registers, slots 0 to 5.
        super(bindingComponent, root, 6
                , (AppBarLayout) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (FrameLayout) bindings[10]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[18]
                , (SmartRefreshLayout) bindings[17]
                , (Toolbar) bindings[9]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.totalText.setTag(null);
        // The root is tagged with this binding only after the per-view tags are cleared.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 alone is enough because every view mask includes it,
            // so any pending field bits are covered by the full refresh.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including a lone 0x40 from setViewModel. Only
            // executeBindings brings the flags back to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 202 is the only variable id this binding accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell it was not handled.
        if (202 == variableId) {
            setViewModel((GoodsManagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsManagerViewModel ViewModel) {
        // The field is written before the bit is raised, so a rebind that sees 0x40 reads the new
        // model. With a null model, nothing is registered and the state texts become null. The
        // status unboxes to 0, so the mboundView3 pair is highlighted, and the category id unboxes
        // to 0, so totalText is GONE.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells listeners on this binding that the variable changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 stateDown, 1 goodsCategoryId,
        // 2 stateInventory, 3 stateAll, 4 goodState and 5 categoryAndNumStr. Each case reaches the handler that raises that
        // field's bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStateDown((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelGoodsCategoryId((ObservableField<Long>) object, fieldId);
            case 2:
                return onChangeViewModelStateInventory((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelStateAll((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelGoodState((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelCategoryAndNumStr((ObservableField<String>) object, fieldId);
        }
        // Unknown local ids return false, so no rebind is requested for them.
        return false;
    }

    /**
     * All six change handlers share this shape. Only fieldId 0, the change of the
     * ObservableField's whole value, sets the bit and returns true. Any other id returns false and
     * leaves the flags alone.
     */
    public final boolean onChangeViewModelCategoryAndNumStr(ObservableField<String> ViewModelCategoryAndNumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelGoodState(ObservableField<Integer> ViewModelGoodState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelGoodsCategoryId(ObservableField<Long> ViewModelGoodsCategoryId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStateAll(ObservableField<String> ViewModelStateAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStateDown(ObservableField<String> ViewModelStateDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStateInventory(ObservableField<String> ViewModelStateInventory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a change that arrives during the rest of
            // this method raises a fresh bit. That bit is kept for the next pass instead of being
            // wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the model once into a local, so every section below works from the same instance
        // even if setViewModel runs meanwhile.
        GoodsManagerViewModel viewModel = this.viewModel;
        String totalTextValue = null;
        float mboundView5TextSize;
        float mboundView1TextSize;
        float mboundView3TextSize;
        String viewModelStateDownGet;
        String viewModelStateInventoryGet;
        int mboundView2Visibility;
        int mboundView5Color;
        int mboundView6Visibility;
        int mboundView4Visibility;
        int mboundView3Color;
        int totalTextVisibility;
        int mboundView1Color;
        String viewModelStateAllGet;

        // 0xff covers every trigger bit. When none is set, every value falls to the defaults in
        // the else branch, and no setter below runs, since each setter's mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<String> viewModelStateDown = null;
                if (viewModel != null) {
                    viewModelStateDown = viewModel.getStateDown();
                }
                // Registering again on every pass moves the slot 0 listener to whatever observable
                // the current model returns, or clears the slot when that observable is null.
                updateRegistration(0, viewModelStateDown);
                viewModelStateDownGet = viewModelStateDown != null ? viewModelStateDown.get() : null;
            } else {
                viewModelStateDownGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<Long> viewModelGoodsCategoryId = null;
                if (viewModel != null) {
                    viewModelGoodsCategoryId = viewModel.getGoodsCategoryId();
                }
                updateRegistration(1, viewModelGoodsCategoryId);
                // A null category id unboxes to 0, so no chosen category hides totalText. For example, 3
                // gives VISIBLE, while 0 or null gives GONE.
                boolean goodsCategoryIdIsZero = ViewDataBinding.safeUnbox(
                        viewModelGoodsCategoryId != null ? viewModelGoodsCategoryId.get() : null) == 0L;
                if (goodsCategoryIdIsZero) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                totalTextVisibility = goodsCategoryIdIsZero ? View.GONE : View.VISIBLE;
            } else {
                // 0 equals View.VISIBLE, but this default is never applied. The visibility setter
                // runs only under 0xc2, the same mask whose branch computes the real value.
                totalTextVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableField<String> viewModelStateInventory = null;
                if (viewModel != null) {
                    viewModelStateInventory = viewModel.getStateInventory();
                }
                updateRegistration(2, viewModelStateInventory);
                viewModelStateInventoryGet = viewModelStateInventory != null ? viewModelStateInventory.get() : null;
            } else {
                viewModelStateInventoryGet = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField<String> viewModelStateAll = null;
                if (viewModel != null) {
                    viewModelStateAll = viewModel.getStateAll();
                }
                updateRegistration(3, viewModelStateAll);
                viewModelStateAllGet = viewModelStateAll != null ? viewModelStateAll.get() : null;
            } else {
                viewModelStateAllGet = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<Integer> viewModelGoodState = null;
                if (viewModel != null) {
                    viewModelGoodState = viewModel.getGoodState();
                }
                updateRegistration(4, viewModelGoodState);
                // A null goodState unboxes to 0, so a missing status highlights the same pair as
                // status 0.
                int status = ViewDataBinding.safeUnbox(viewModelGoodState != null ? viewModelGoodState.get() : null);
                boolean statusNegative100 = status == -100;
                boolean statusNegative1 = status == -1;
                boolean statusZero = status == 0;

                if (statusNegative100) {
                    dirtyFlags |= 0x800L | 0x80000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x400L | 0x40000L | 0x100000L;
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (statusNegative1) {
                        dirtyFlags |= 0x20000L | 0x2000000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x1000000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (statusZero) {
                        dirtyFlags |= 0x200L | 0x2000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x1000L | 0x400000L;
                    }
                }

                // Status picks the highlighted pair. -100 darkens mboundView5 and shows mboundView6,
                // -1 darkens mboundView1 and shows mboundView2, and 0 darkens mboundView3 and shows
                // mboundView4. Any other status keeps all three texts color_black_9 and all markers
                // INVISIBLE, which still holds their space. The text size is sp_14 in every case.
                mboundView5TextSize = mboundView5.getResources().getDimension(R.dimen.sp_14);
                mboundView5Color = statusNegative100 ? ViewDataBinding.getColorFromResource(mboundView5, R.color.color_black_3)
                        : ViewDataBinding.getColorFromResource(mboundView5, R.color.color_black_9);
                mboundView6Visibility = statusNegative100 ? View.VISIBLE : View.INVISIBLE;
                mboundView1TextSize = mboundView1.getResources().getDimension(R.dimen.sp_14);
                mboundView2Visibility = statusNegative1 ? View.VISIBLE : View.INVISIBLE;
                mboundView1Color = statusNegative1 ? ViewDataBinding.getColorFromResource(mboundView1, R.color.color_black_3)
                        : ViewDataBinding.getColorFromResource(mboundView1, R.color.color_black_9);
                mboundView4Visibility = statusZero ? View.VISIBLE : View.INVISIBLE;
                mboundView3TextSize = mboundView3.getResources().getDimension(R.dimen.sp_14);
                mboundView3Color = statusZero ? ViewDataBinding.getColorFromResource(mboundView3, R.color.color_black_3)
                        : ViewDataBinding.getColorFromResource(mboundView3, R.color.color_black_9);
            } else {
                // These zero defaults never reach a view. The setter block that uses them runs
                // only under 0xd0, the same mask that fills them above.
                mboundView5Color = 0;
                mboundView6Visibility = 0;
                mboundView1Color = 0;
                mboundView3TextSize = 0.0F;
                mboundView5TextSize = 0.0F;
                mboundView1TextSize = 0.0F;
                mboundView4Visibility = 0;
                mboundView3Color = 0;
                mboundView2Visibility = 0;
            }
            // When this mask misses or the observable is null, totalTextValue stays at its null
            // initializer.
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField<String> viewModelCategoryAndNumStr = null;
                if (viewModel != null) {
                    viewModelCategoryAndNumStr = viewModel.getCategoryAndNumStr();
                }
                updateRegistration(5, viewModelCategoryAndNumStr);
                if (viewModelCategoryAndNumStr != null) {
                    totalTextValue = viewModelCategoryAndNumStr.get();
                }
            }
        } else {
            totalTextValue = null;
            viewModelStateAllGet = null;
            viewModelStateDownGet = null;
            viewModelStateInventoryGet = null;
            mboundView2Visibility = 0;
            mboundView3Color = 0;
            mboundView4Visibility = 0;
            mboundView5Color = 0;
            mboundView6Visibility = 0;
            mboundView1Color = 0;
            mboundView3TextSize = 0.0F;
            mboundView5TextSize = 0.0F;
            mboundView1TextSize = 0.0F;
            totalTextVisibility = 0;
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // mboundView1 shows stateAll, mboundView3 shows stateDown and mboundView5 shows
            // stateInventory. Each text is written only when its own field bit, the model bit or
            // the full bit is set.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelStateAllGet);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // All nine status-driven properties are written together, so a goodState change alone
            // repaints the colors, sizes and markers of all three tabs. The sizes come from
            // getDimension, which is already in pixels.
            this.mboundView1.setTextColor(mboundView1Color);
            TextViewBindingAdapter.setTextSize(this.mboundView1, mboundView1TextSize);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setTextColor(mboundView3Color);
            TextViewBindingAdapter.setTextSize(this.mboundView3, mboundView3TextSize);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setTextColor(mboundView5Color);
            TextViewBindingAdapter.setTextSize(this.mboundView5, mboundView5TextSize);
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelStateDownGet);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelStateInventoryGet);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // The text and the visibility of totalText follow different fields. The text follows
            // categoryAndNumStr through 0x20, while the visibility follows goodsCategoryId through
            // 0x2.
            TextViewBindingAdapter.setText(this.totalText, totalTextValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.totalText.setVisibility(totalTextVisibility);
        }
    }
}
