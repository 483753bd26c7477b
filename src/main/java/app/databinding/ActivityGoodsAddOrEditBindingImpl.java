/*
 * Keeps a goods editing form and its GoodsAddOrEditViewModel in step in both directions. In
 * executeBindings, values flow from three ObservableFields on the view model (the GoodsBean, the
 * GoodsProduct and the GoodsDeliveryBean) into eight EditTexts, one ImageView and two TextViews.
 * Eight InverseBindingListeners carry typed text back into the current bean or product. Change
 * callbacks arrive through onFieldChange, which only ORs a bit into mDirtyFlags; executeBindings
 * later takes and clears those bits and refreshes only the views whose masks match. Every method
 * reads and writes mDirtyFlags under synchronized(this), and the text watchers are attached only
 * when the full-rebind bit 0x10000 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.bean.GoodsBean;
import com.pelvano.wfwh.bean.GoodsDeliveryBean;
import com.pelvano.wfwh.bean.GoodsProduct;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsAddOrEditViewModel;
import com.pelvano.wfwh.widget.BindingUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pelvano.wfwh.R;

/**
 * Binds the layout's bound views to a single variable, viewModel (id 202). It tracks five
 * observables at registration slots 0–4, which onFieldChange and updateRegistration index
 * identically.
 */
public class ActivityGoodsAddOrEditBindingImpl extends GoodsAddOrEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have ids but no bound expression, placed at slots 12–19 of the bindings
     * array so that they still reach the parent constructor. Bound views take slots 0–11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_status_main, 12);
        sViewsWithIds.put(R.id.ll_product_first, 13);
        sViewsWithIds.put(R.id.btn_scan_code, 14);
        sViewsWithIds.put(R.id.btn_add_product, 15);
        sViewsWithIds.put(R.id.recyclerview_product, 16);
        sViewsWithIds.put(R.id.recyclerview_specs, 17);
        sViewsWithIds.put(R.id.btn_delete, 18);
        sViewsWithIds.put(R.id.btn_save, 19);
    }
    /**
     * Copies the text of inputName into the current GoodsProduct's barCode each time that
     * EditText's text changes. The watcher is installed in executeBindings only on a full rebind.
     */
    public InverseBindingListener barCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.product.barCode
            //         is viewModel.product.setBarCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // viewModel
            GoodsAddOrEditViewModel viewModel = ActivityGoodsAddOrEditBindingImpl.this.mViewModel;
            // viewModel.product
            ObservableField<GoodsProduct> viewModelProduct = null;
            // viewModel.product.get()
            GoodsProduct viewModelProductGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.product != null
            boolean viewModelProductJavaLangObjectNull = false;

            // The edit is dropped without error if any link in the chain viewModel →
            // getProductBean() → get() is null. For example, typing before setViewModel has been
            // called changes only the EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProduct = viewModel.getProductBean();

                viewModelProductJavaLangObjectNull = (viewModelProduct) != (null);
                if (viewModelProductJavaLangObjectNull) {

                    viewModelProductGet = viewModelProduct.get();
                    if (viewModelProductGet != null) {
                        viewModelProductGet.setBarCode(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies inputPrice's text into the current product's memberPriceStr. It walks the same
     * null-guarded chain as barCodeListener.
     */
    public InverseBindingListener memberPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.product.memberPriceStr
            //         is viewModel.product.setMemberPriceStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputPrice);
            // localize variables for thread safety
            // viewModel.product
            ObservableField<GoodsProduct> viewModelProduct = null;
            // viewModel.product.get()
            GoodsProduct viewModelProductGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.product != null
            boolean viewModelProductJavaLangObjectNull = false;
            // viewModel
            GoodsAddOrEditViewModel viewModel = ActivityGoodsAddOrEditBindingImpl.this.mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProduct = viewModel.getProductBean();

                viewModelProductJavaLangObjectNull = (viewModelProduct) != (null);
                if (viewModelProductJavaLangObjectNull) {

                    viewModelProductGet = viewModelProduct.get();
                    if (viewModelProductGet != null) {
                        viewModelProductGet.setMemberPriceStr(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Copies inputStock's text into the current product's foodBoxPriceStr. It returns without
     * effect when the view model, its product field or the product is null.
     */
    public InverseBindingListener foodBoxPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.product.foodBoxPriceStr
            //         is viewModel.product.setFoodBoxPriceStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputStock);
            // localize variables for thread safety
            // viewModel.product != null
            boolean viewModelProductJavaLangObjectNull = false;
            // viewModel
            GoodsAddOrEditViewModel viewModel = ActivityGoodsAddOrEditBindingImpl.this.mViewModel;
            // viewModel.product
            ObservableField<GoodsProduct> viewModelProduct = null;
            // viewModel.product.get()
            GoodsProduct viewModelProductGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProduct = viewModel.getProductBean();

                viewModelProductJavaLangObjectNull = (viewModelProduct) != (null);
                if (viewModelProductJavaLangObjectNull) {

                    viewModelProductGet = viewModelProduct.get();
                    if (viewModelProductGet != null) {
                        viewModelProductGet.setFoodBoxPriceStr(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Copies inputDesc's text into the current product's retailPriceStr, following the same
     * null-guarded walk as the other product listeners.
     */
    public InverseBindingListener retailPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.product.retailPriceStr
            //         is viewModel.product.setRetailPriceStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputDesc);
            // localize variables for thread safety
            // viewModel.product != null
            boolean viewModelProductJavaLangObjectNull = false;
            // viewModel
            GoodsAddOrEditViewModel viewModel = ActivityGoodsAddOrEditBindingImpl.this.mViewModel;
            // viewModel.product
            ObservableField<GoodsProduct> viewModelProduct = null;
            // viewModel.product.get()
            GoodsProduct viewModelProductGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProduct = viewModel.getProductBean();

                viewModelProductJavaLangObjectNull = (viewModelProduct) != (null);
                if (viewModelProductJavaLangObjectNull) {

                    viewModelProductGet = viewModelProduct.get();
                    if (viewModelProductGet != null) {
                        viewModelProductGet.setRetailPriceStr(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Copies inputCode's text into the current product's stockCountStr. Nothing is written unless
     * viewModel, getProductBean() and its value are all non-null.
     */
    public InverseBindingListener stockCountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.product.stockCountStr
            //         is viewModel.product.setStockCountStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputCode);
            // localize variables for thread safety
            // viewModel.product != null
            boolean viewModelProductJavaLangObjectNull = false;
            // viewModel
            GoodsAddOrEditViewModel viewModel = ActivityGoodsAddOrEditBindingImpl.this.mViewModel;
            // viewModel.product
            ObservableField<GoodsProduct> viewModelProduct = null;
            // viewModel.product.get()
            GoodsProduct viewModelProductGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProduct = viewModel.getProductBean();

                viewModelProductJavaLangObjectNull = (viewModelProduct) != (null);
                if (viewModelProductJavaLangObjectNull) {

                    viewModelProductGet = viewModelProduct.get();
                    if (viewModelProductGet != null) {
                        viewModelProductGet.setStockCountStr(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Copies descriptionInput's text into goodsDescription on the GoodsBean held by
     * getGoodsBean(). Unlike the product listeners, it works on the bean field.
     */
    public InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bean.goodsDescription
            //         is viewModel.bean.setGoodsDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionInput);
            // localize variables for thread safety
            // viewModel
            GoodsAddOrEditViewModel viewModel = ActivityGoodsAddOrEditBindingImpl.this.mViewModel;
            // viewModel.bean != null
            boolean viewModelBeanJavaLangObjectNull = false;
            // viewModel.bean.goodsDescription = callbackArg_0
            java.lang.String viewModelBeanGoodsDescriptionCallbackArg0 = null;
            // viewModel.bean
            ObservableField<GoodsBean> viewModelBean = null;
            // viewModel.bean.get()
            GoodsBean viewModelBeanGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The text is captured before the null checks. If the chain breaks, the copy is simply
            // discarded.
            viewModelBeanGoodsDescriptionCallbackArg0 = callbackArg_0;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBean = viewModel.getGoodsBean();

                viewModelBeanJavaLangObjectNull = (viewModelBean) != (null);
                if (viewModelBeanJavaLangObjectNull) {

                    viewModelBeanGet = viewModelBean.get();
                    if (viewModelBeanGet != null) {
                        viewModelBeanGet.setGoodsDescription(viewModelBeanGoodsDescriptionCallbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Copies inputRemark's text into the current GoodsBean's goodsName. It returns without effect
     * if the view model, its bean field or the bean is null.
     */
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bean.goodsName
            //         is viewModel.bean.setGoodsName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputRemark);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bean != null
            boolean viewModelBeanJavaLangObjectNull = false;
            // viewModel
            GoodsAddOrEditViewModel viewModel = ActivityGoodsAddOrEditBindingImpl.this.mViewModel;
            // viewModel.bean.goodsName = callbackArg_0
            java.lang.String viewModelBeanGoodsNameCallbackArg0 = null;
            // viewModel.bean
            ObservableField<GoodsBean> viewModelBean = null;
            // viewModel.bean.get()
            GoodsBean viewModelBeanGet = null;

            viewModelBeanGoodsNameCallbackArg0 = callbackArg_0;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBean = viewModel.getGoodsBean();

                viewModelBeanJavaLangObjectNull = (viewModelBean) != (null);
                if (viewModelBeanJavaLangObjectNull) {

                    viewModelBeanGet = viewModelBean.get();
                    if (viewModelBeanGet != null) {
                        viewModelBeanGet.setGoodsName(viewModelBeanGoodsNameCallbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Copies inputExtra's text into the current GoodsBean's unit, following the same null-guarded
     * walk as the other bean listeners.
     */
    public InverseBindingListener unitListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bean.unit
            //         is viewModel.bean.setUnit((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputExtra);
            // localize variables for thread safety
            // viewModel
            GoodsAddOrEditViewModel viewModel = ActivityGoodsAddOrEditBindingImpl.this.mViewModel;
            // viewModel.bean.unit = callbackArg_0
            java.lang.String viewModelBeanUnitCallbackArg0 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bean != null
            boolean viewModelBeanJavaLangObjectNull = false;
            // viewModel.bean
            ObservableField<GoodsBean> viewModelBean = null;
            // viewModel.bean.get()
            GoodsBean viewModelBeanGet = null;

            viewModelBeanUnitCallbackArg0 = callbackArg_0;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBean = viewModel.getGoodsBean();

                viewModelBeanJavaLangObjectNull = (viewModelBean) != (null);
                if (viewModelBeanJavaLangObjectNull) {

                    viewModelBeanGet = viewModelBean.get();
                    if (viewModelBeanGet != null) {
                        viewModelBeanGet.setUnit(viewModelBeanUnitCallbackArg0);
                    }
                }
            }
        }
    };
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * This EditText sits at binding slot 11. It is filled from goodsDescription and written back
     * by descriptionListener.
     */
    @NonNull
    public final EditText descriptionInput;

    /**
     * mapBindings walks the inflated tree once and fills a 20-slot array. Slots 0–11 hold the
     * bound views and slots 12–19 hold the ids listed in sViewsWithIds.
     */
    public ActivityGoodsAddOrEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityGoodsAddOrEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots (0–4) that updateRegistration and
        // onFieldChange use. The remaining arguments pass views to the parent by their fixed slot
        // indexes.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        // Clears the tag that mapBindings used to locate each bound view, leaving the view's tag
        // free for other code.
        this.inputName.setTag(null);
        this.inputPrice.setTag(null);
        this.inputStock.setTag(null);
        this.inputDesc.setTag(null);
        this.inputCode.setTag(null);
        this.imageAdd.setTag(null);
        // The root and descriptionInput are kept in this class's own fields instead of being
        // passed to the parent constructor.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionInput = (android.widget.EditText) bindings[11];
        this.descriptionInput.setTag(null);
        this.labelSave.setTag(null);
        this.labelDelete.setTag(null);
        this.inputRemark.setTag(null);
        this.inputExtra.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings. That first pass fills
        // every view and attaches all eight text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x10000. This is safe
                // because that bit appears in every mask in executeBindings, so everything
                // refreshes anyway.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it. This
     * layout has no included bindings, so nothing else is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 202. For example, setVariable(202, vm) stores vm and returns true,
     * while any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 202: viewModel
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.goods.viewmodel.GoodsAddOrEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.goods.viewmodel.GoodsAddOrEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is part of every group mask in executeBindings. A new view model therefore
            // re-reads all three fields and re-registers them, but the text watchers are not
            // attached again because 0x10000 stays clear.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 202 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot that was passed to updateRegistration. Slots 0 and 2 are the
     * bean and product objects, and slots 1, 3 and 4 are their ObservableField holders. Unknown
     * slots return false, which means no change was recorded.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBean((com.pelvano.wfwh.bean.GoodsBean) object, fieldId);
            case 1 :
                return onChangeViewModelDelivery((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.GoodsDeliveryBean>) object, fieldId);
            case 2 :
                return onChangeViewModelProduct((com.pelvano.wfwh.bean.GoodsProduct) object, fieldId);
            case 3 :
                return onChangeViewModelProductField((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.GoodsProduct>) object, fieldId);
            case 4 :
                return onChangeViewModelBeanField((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.GoodsBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the current GoodsBean to its dirty bit. Id 0 (any property) sets
     * 0x1, which every bean-view mask includes, so all bean views refresh. Named ids set bits
     * 0x40–0x400, and each of those refreshes just one view.
     */
    public final boolean onChangeViewModelBean(com.pelvano.wfwh.bean.GoodsBean ViewModelBean, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 58: goodsImage
        if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // 59: goodsName
        if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // 55: goodsCategoryName
        if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // 196: unit
        if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // 56: goodsDescription
        if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the bean ObservableField itself is given a new value. Bit 0x10 makes
     * executeBindings read the new bean and move registration 0 onto it.
     */
    public final boolean onChangeViewModelBeanField(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.GoodsBean> ViewModelBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps property ids of the current GoodsProduct to bits 0x800–0x8000. For example, id 11
     * (barCode) sets 0x8000, so the next pass reads only getBarCode() and updates only inputName.
     * Id 0 sets 0x4, which refreshes all five product views.
     */
    public final boolean onChangeViewModelProduct(com.pelvano.wfwh.bean.GoodsProduct ViewModelProduct, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 139: retailPriceStr
        if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // 51: foodBoxPriceStr
        if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // 169: stockCountStr
        if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // 103: memberPriceStr
        if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // 11: barCode
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the product ObservableField receives a new GoodsProduct. Bit 0x8 causes
     * registration 2 to be re-pointed to that new object.
     */
    public final boolean onChangeViewModelProductField(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.GoodsProduct> ViewModelProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The delivery field is watched only for replacement of its value. Bit 0x2 refreshes
     * labelDelete with the new settingName.
     */
    public final boolean onChangeViewModelDelivery(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.GoodsDeliveryBean> ViewModelDelivery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes the views from the view model using the bits gathered since the last pass. Reads
     * happen first, grouped by source; writes to the views happen afterwards, each gated by the
     * same mask as its read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, and the work happens outside it. A change
        // that arrives mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsAddOrEditViewModel viewModel = mViewModel;
        java.lang.String viewModelDeliverySettingName = null;
        java.lang.String viewModelProductMemberPriceStr = null;
        java.lang.String viewModelProductBarCode = null;
        java.lang.String viewModelBeanGoodsCategoryName = null;
        java.lang.String viewModelBeanGoodsName = null;
        java.lang.String viewModelProductFoodBoxPriceStr = null;
        java.lang.String viewModelProductStockCountStr = null;
        java.lang.String viewModelProductRetailPriceStr = null;
        java.lang.String viewModelBeanGoodsDescription = null;
        java.lang.String viewModelBeanUnit = null;
        java.lang.String viewModelBeanGoodsImage = null;

        // 0x1ffff covers all 17 flags, so the read block is skipped only when no bit at all is
        // set.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Delivery reads run only on a full rebind, a new view model (0x20) or a replaced
            // delivery value (0x2).
            if ((dirtyFlags & 0x10022L) != 0) {

                    // read viewModel.delivery
                    ObservableField<GoodsDeliveryBean> viewModelDelivery = viewModel != null ? viewModel.getDeliverySetting() : null;
                    // Moves slot 1's listener onto whichever ObservableField is current, or
                    // detaches it when the field is null. This way, replacing the field's value
                    // later reaches onChangeViewModelDelivery.
                    updateRegistration(1, viewModelDelivery);

                    // read viewModel.delivery.get()
                    GoodsDeliveryBean viewModelDeliveryGet = viewModelDelivery != null ? viewModelDelivery.get() : null;
                    if (viewModelDeliveryGet != null) {
                            // read viewModel.delivery.get().settingName
                            viewModelDeliverySettingName = viewModelDeliveryGet.getSettingName();
                    }
            }
            // 0x1f82c is full rebind plus viewModel (0x20), the product field (0x8), any product
            // property (0x4) and the five product-property bits 0x800–0x8000.
            if ((dirtyFlags & 0x1f82cL) != 0) {

                    // read viewModel.product
                    ObservableField<GoodsProduct> viewModelProduct = viewModel != null ? viewModel.getProductBean() : null;
                    // Registration 3 watches the holder and registration 2 watches the product
                    // inside it. Both are refreshed here so that a replaced product stops
                    // notifying and the new one starts.
                    updateRegistration(3, viewModelProduct);

                    // read viewModel.product.get()
                    GoodsProduct viewModelProductGet = viewModelProduct != null ? viewModelProduct.get() : null;
                    updateRegistration(2, viewModelProductGet);

                    // Each per-property mask is the shared bits 0x1002c plus that property's own
                    // bit. For memberPriceStr this is 0x4000, giving 0x1402c. A change to another
                    // product property does not re-read this one.
                    if ((dirtyFlags & 0x1402cL) != 0 && viewModelProductGet != null) {
                            // read viewModel.product.get().memberPriceStr
                            viewModelProductMemberPriceStr = viewModelProductGet.getMemberPriceStr();
                    }
                    if ((dirtyFlags & 0x1102cL) != 0 && viewModelProductGet != null) {
                            // read viewModel.product.get().foodBoxPriceStr
                            viewModelProductFoodBoxPriceStr = viewModelProductGet.getFoodBoxPriceStr();
                    }
                    if ((dirtyFlags & 0x1202cL) != 0 && viewModelProductGet != null) {
                            // read viewModel.product.get().stockCountStr
                            viewModelProductStockCountStr = viewModelProductGet.getStockCountStr();
                    }
                    if ((dirtyFlags & 0x1082cL) != 0 && viewModelProductGet != null) {
                            // read viewModel.product.get().retailPriceStr
                            viewModelProductRetailPriceStr = viewModelProductGet.getRetailPriceStr();
                    }
                    if ((dirtyFlags & 0x1802cL) != 0 && viewModelProductGet != null) {
                            // read viewModel.product.get().barCode
                            viewModelProductBarCode = viewModelProductGet.getBarCode();
                    }
            }
            // 0x107f1 is full rebind, viewModel, the bean field (0x10), any bean property (0x1)
            // and the five bean-property bits 0x40–0x400.
            if ((dirtyFlags & 0x107f1L) != 0) {

                    // read viewModel.bean
                    ObservableField<GoodsBean> viewModelBean = viewModel != null ? viewModel.getGoodsBean() : null;
                    updateRegistration(4, viewModelBean);

                    // read viewModel.bean.get()
                    GoodsBean viewModelBeanGet = viewModelBean != null ? viewModelBean.get() : null;
                    // Registration 0 follows the bean currently inside the field, so that property
                    // changes on a newly set bean reach onChangeViewModelBean.
                    updateRegistration(0, viewModelBeanGet);

                    // Category name uses 0x10131: shared bits 0x10031 plus its own bit 0x100. A
                    // unit change (0x200) therefore skips this read.
                    if ((dirtyFlags & 0x10131L) != 0 && viewModelBeanGet != null) {
                        // read viewModel.bean.get().goodsCategoryName
                        viewModelBeanGoodsCategoryName = viewModelBeanGet.getGoodsCategoryName();
                    }
                    if ((dirtyFlags & 0x10431L) != 0 && viewModelBeanGet != null) {
                        // read viewModel.bean.get().goodsDescription
                        viewModelBeanGoodsDescription = viewModelBeanGet.getGoodsDescription();
                    }
                    if ((dirtyFlags & 0x10231L) != 0 && viewModelBeanGet != null) {
                        // read viewModel.bean.get().unit
                        viewModelBeanUnit = viewModelBeanGet.getUnit();
                    }
                    if ((dirtyFlags & 0x10071L) != 0 && viewModelBeanGet != null) {
                        // read viewModel.bean.get().goodsImage
                        viewModelBeanGoodsImage = viewModelBeanGet.getGoodsImage();
                    }
                    if ((dirtyFlags & 0x100b1L) != 0 && viewModelBeanGet != null) {
                        // read viewModel.bean.get().goodsName
                        viewModelBeanGoodsName = viewModelBeanGet.getGoodsName();
                    }
            }
        }
        // When the product chain is null, the local stays null and is still passed to setText, so
        // a missing product clears inputName's text too.
        if ((dirtyFlags & 0x1802cL) != 0) {

            TextViewBindingAdapter.setText(this.inputName, viewModelProductBarCode);
        }
        // Only a full rebind installs the watchers. Later passes keep the listeners that are
        // already attached instead of stacking new ones on each refresh.
        if ((dirtyFlags & 0x10000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputName, null, null, null, barCodeListener);

            TextViewBindingAdapter.setTextWatcher(this.inputPrice, null, null, null, memberPriceListener);

            TextViewBindingAdapter.setTextWatcher(this.inputStock, null, null, null, foodBoxPriceListener);

            TextViewBindingAdapter.setTextWatcher(this.inputDesc, null, null, null, retailPriceListener);

            TextViewBindingAdapter.setTextWatcher(this.inputCode, null, null, null, stockCountListener);

            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionListener);

            TextViewBindingAdapter.setTextWatcher(this.inputRemark, null, null, null, nameListener);

            TextViewBindingAdapter.setTextWatcher(this.inputExtra, null, null, null, unitListener);
        }
        if ((dirtyFlags & 0x1402cL) != 0) {

            TextViewBindingAdapter.setText(this.inputPrice, viewModelProductMemberPriceStr);
        }
        if ((dirtyFlags & 0x1102cL) != 0) {

            TextViewBindingAdapter.setText(this.inputStock, viewModelProductFoodBoxPriceStr);
        }
        if ((dirtyFlags & 0x1082cL) != 0) {

            TextViewBindingAdapter.setText(this.inputDesc, viewModelProductRetailPriceStr);
        }
        if ((dirtyFlags & 0x1202cL) != 0) {

            TextViewBindingAdapter.setText(this.inputCode, viewModelProductStockCountStr);
        }
        // The image URL or path from goodsImage goes to BindingUtils.loadImage. It is called with
        // null if the bean is absent.
        if ((dirtyFlags & 0x10071L) != 0) {

            BindingUtils.loadImage(this.imageAdd, viewModelBeanGoodsImage);
        }
        if ((dirtyFlags & 0x10431L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionInput, viewModelBeanGoodsDescription);
        }
        if ((dirtyFlags & 0x10131L) != 0) {

            // labelSave shows the bean's goodsCategoryName and is not bound in reverse.
            TextViewBindingAdapter.setText(this.labelSave, viewModelBeanGoodsCategoryName);
        }
        if ((dirtyFlags & 0x10022L) != 0) {

            // labelDelete shows the delivery setting's settingName and has no listener of its own.
            TextViewBindingAdapter.setText(this.labelDelete, viewModelDeliverySettingName);
        }
        if ((dirtyFlags & 0x100b1L) != 0) {

            TextViewBindingAdapter.setText(this.inputRemark, viewModelBeanGoodsName);
        }
        if ((dirtyFlags & 0x10231L) != 0) {

            TextViewBindingAdapter.setText(this.inputExtra, viewModelBeanUnit);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bean.get()
        flag 1 (0x2L): viewModel.delivery
        flag 2 (0x4L): viewModel.product.get()
        flag 3 (0x8L): viewModel.product
        flag 4 (0x10L): viewModel.bean
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.bean.get().goodsImage
        flag 7 (0x80L): viewModel.bean.get().goodsName
        flag 8 (0x100L): viewModel.bean.get().goodsCategoryName
        flag 9 (0x200L): viewModel.bean.get().unit
        flag 10 (0x400L): viewModel.bean.get().goodsDescription
        flag 11 (0x800L): viewModel.product.get().retailPriceStr
        flag 12 (0x1000L): viewModel.product.get().foodBoxPriceStr
        flag 13 (0x2000L): viewModel.product.get().stockCountStr
        flag 14 (0x4000L): viewModel.product.get().memberPriceStr
        flag 15 (0x8000L): viewModel.product.get().barCode
        flag 16 (0x10000L): full rebind
    flag mapping end*/
}
