/*
 * Keeps a search box and the view model's search text matched in both directions. A setViewModel
 * call or a change notice from getSearchText() raises a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits, points slot 0 at the current observable and
 * copies its value into editSearch. Typing flows back through editSearchandroidTextAttrChanged,
 * which is attached only by a full rebind. The nine views listed in sViewsWithIds are only passed
 * to the parent and are never written here.
 */
package app.databinding;

import android.view.View;

import com.pelvano.wfwh.R;

/**
 * Binding with one observable, viewModel.getSearchText(), held in registration slot 0 and two-way bound to
 * editSearch. Dirty bits: 0x1 means getSearchText() notified, 0x2 means the view model was replaced, 0x4 means
 * a full rebind.
 */
public class MarketChoseGoodsBindingImpl extends ActivityMarketChoseGoodsBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill indexes 2 to 10. Index 1, editSearch, is the one view not listed here,
        // and index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.ll_main_state, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.ll_status_goods, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Runs on each edit of editSearch and writes the text into the current mViewModel.getSearchText(). If the
     * view model or getSearchText() is null, the edit is not stored anywhere.
     */
    public androidx.databinding.InverseBindingListener editSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchText()
            //         is viewModel.getSearchText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.marketmanager.viewmodel.MarketChoseGoodsViewModel viewModel = mViewModel;
            // viewModel.getSearchText()
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            // viewModel.getSearchText() != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    viewModelSearchText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public MarketChoseGoodsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 is the array size: index 0 for the root, 1 for editSearch, and 2 to 10 for the ids
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MarketChoseGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sets up a single registration slot, which is the slot 0 used in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.angcyo.tablayout.DslTabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // editSearch and the root are the views this binding writes, and their tags are cleared
        // once mapBindings has located them.
        this.editSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones start value instead of ORing into it, so the
                // constructor's first pass is a full rebind. That full rebind is what attaches the
                // text watcher.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 202 is the only variable id accepted, and it is routed to setViewModel. Any other id
        // returns false, so the caller knows it was not taken.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.marketmanager.viewmodel.MarketChoseGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.pelvano.wfwh.ui.marketmanager.viewmodel.MarketChoseGoodsViewModel ViewModel) {
        // The field is written before the dirty bit, so the next pass reads the new model. A null
        // model ends up setting null text on editSearch.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that variable 202 changed before a pass is scheduled.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is ever registered, so any other slot number falls through to false.
            case 0 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        // Field id 0 is the whole-object change that an ObservableField sends from set(). Any
        // other id returns false, and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change noticed while views are
            // being written then sets mDirtyFlags again and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTextGet = null;
        // mViewModel is read once into a local, so the whole pass works against one model even if
        // setViewModel runs meanwhile.
        com.pelvano.wfwh.ui.marketmanager.viewmodel.MarketChoseGoodsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;

        // Each of the three bits leads to the same work, so the mask 0x7 matches any pending
        // change.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getSearchText()
                    viewModelSearchText = viewModel.getSearchText();
                }
                // Runs even when viewModelSearchText is null, so a replaced or missing getSearchText() stops sending
                // changes to this binding.
                updateRegistration(0, viewModelSearchText);

                // get() may itself return null, which leaves the text null.
                if (viewModelSearchText != null) {
                    // read viewModel.getSearchText().get()
                    viewModelSearchTextGet = viewModelSearchText.get();
                }
        }
        // Null is written too, which clears the box when there is no model or observable. An edit
        // that updates the observable can come back here through bit 0x1 and set the same text
        // again.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, viewModelSearchTextGet);
        }
        // Only the full-rebind bit attaches the watcher, so it is installed once and not on every
        // text change. The listener looks up mViewModel on each edit, so a later setViewModel does
        // not need it re-attached.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, null, null, null, editSearchandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSearchText()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
