/*
 * Connects the expense edit layout to an ExpenseEditViewModel in both directions. executeBindings
 * copies six observable string fields of the view model into five EditTexts and one TextView, and
 * five InverseBindingListener fields copy text typed into the EditTexts back into the matching
 * fields. A new view model, a changed field or a full invalidation each set bits in mDirtyFlags
 * under a lock and lead to a rebind. executeBindings then snapshots and clears the flags and
 * refreshes only the views whose masks meet them. Text watchers are attached only on the
 * full-invalidation pass, so invalidateAll must run, as the constructor does, before typed text
 * can reach the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvano.wfwh.R;

/**
 * Extends ActivityExpenseEditBinding, whose constructor receives the views held in bindings slots
 * 3 to 9, and adds the root layout, name editor and label text held in slots 0 to 2.
 */
public class ExpenseEditBinding extends ActivityExpenseEditBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places views that carry no expression at fixed slots 7, 8 and 9 of the bindings array; slots
     * 0 to 6 hold the seven views the constructor later clears tags on.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_edit_view, 7);
        sViewsWithIds.put(R.id.white_line, 8);
        sViewsWithIds.put(R.id.input_label_text, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText inputEditText;
    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Runs on each text change of etFirst once its watcher is attached: reads the text as a String
     * and writes it into viewModel.defAdd. Writing the field fires onFieldChange case 5, which
     * sets flag 0x20 so a later pass writes defAdd back into etFirst.
     */
    public androidx.databinding.InverseBindingListener etFirstandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.defAdd.get()
            String viewModelDefAddJavaLangStringGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirst);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.defAdd != null
            boolean viewModelDefAddJavaLangObjectNull = false;
            // viewModel.defAdd
            androidx.databinding.ObservableField<java.lang.String> viewModelDefAdd = null;
            // viewModel
            com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel viewModel = getViewModel();

            // Each step is null-checked because getViewModel returns null before setViewModel
            // runs, and a model may expose a null field; in either case the typed text is dropped
            // and nothing changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDefAdd = viewModel.getDefAdd();

                viewModelDefAddJavaLangObjectNull = (viewModelDefAdd) != (null);
                if (viewModelDefAddJavaLangObjectNull) {

                    viewModelDefAdd.set(((java.lang.String) (viewModelDefAddJavaLangStringGet)));
                }
            }
        }
    };
    /**
     * Same as etFirstandroidTextAttrChanged, for etSecond and defAddPrice.
     */
    public androidx.databinding.InverseBindingListener etSecondandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes etSecond text into defAddPrice; a successful set reaches onFieldChange case 2 and
        // flag 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.defAddPrice.get()
            String viewModelDefAddPriceJavaLangStringGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSecond);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.defAddPrice != null
            boolean viewModelDefAddPriceJavaLangObjectNull = false;
            // viewModel.defAddPrice
            androidx.databinding.ObservableField<java.lang.String> viewModelDefAddPrice = null;
            // viewModel
            com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel viewModel = getViewModel();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDefAddPrice = viewModel.getDefAddPrice();

                viewModelDefAddPriceJavaLangObjectNull = (viewModelDefAddPrice) != (null);
                if (viewModelDefAddPriceJavaLangObjectNull) {

                    viewModelDefAddPrice.set(((java.lang.String) (viewModelDefAddPriceJavaLangStringGet)));
                }
            }
        }
    };
    /**
     * Same as etFirstandroidTextAttrChanged, for etThird and defStart.
     */
    public androidx.databinding.InverseBindingListener etThirdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes etThird text into defStart; a successful set reaches onFieldChange case 3 and
        // flag 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.defStart.get()
            String viewModelDefStartJavaLangStringGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etThird);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.defStart != null
            boolean viewModelDefStartJavaLangObjectNull = false;
            // viewModel.defStart
            androidx.databinding.ObservableField<java.lang.String> viewModelDefStart = null;
            // viewModel
            com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel viewModel = getViewModel();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDefStart = viewModel.getDefStart();

                viewModelDefStartJavaLangObjectNull = (viewModelDefStart) != (null);
                if (viewModelDefStartJavaLangObjectNull) {

                    viewModelDefStart.set(((java.lang.String) (viewModelDefStartJavaLangStringGet)));
                }
            }
        }
    };
    /**
     * Same as etFirstandroidTextAttrChanged, for etFourth and defStartPrice.
     */
    public androidx.databinding.InverseBindingListener etFourthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes etFourth text into defStartPrice; a successful set reaches onFieldChange case 0
        // and flag 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.defStartPrice.get()
            String viewModelDefStartPriceJavaLangStringGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFourth);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.defStartPrice != null
            boolean viewModelDefStartPriceJavaLangObjectNull = false;
            // viewModel.defStartPrice
            androidx.databinding.ObservableField<java.lang.String> viewModelDefStartPrice = null;
            // viewModel
            com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel viewModel = getViewModel();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDefStartPrice = viewModel.getDefStartPrice();

                viewModelDefStartPriceJavaLangObjectNull = (viewModelDefStartPrice) != (null);
                if (viewModelDefStartPriceJavaLangObjectNull) {

                    viewModelDefStartPrice.set(((java.lang.String) (viewModelDefStartPriceJavaLangStringGet)));
                }
            }
        }
    };
    /**
     * Same as etFirstandroidTextAttrChanged, for inputEditText and name.
     */
    public androidx.databinding.InverseBindingListener inputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes inputEditText text into name; a successful set reaches onFieldChange case 4 and
        // flag 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            String viewModelNameJavaLangStringGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel viewModel = getViewModel();
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.set(((java.lang.String) (viewModelNameJavaLangStringGet)));
                }
            }
        }
    };

    public ExpenseEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 10-slot array, one more than the highest slot used (9), and hands
        // it to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ExpenseEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed as local field count matches the six observable fields registered under ids
        // 0 to 5 in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the tag on each view an expression touches, now that mapBindings has located it
        // in the array.
        this.etFirst.setTag(null);
        this.etSecond.setTag(null);
        this.etThird.setTag(null);
        this.etFourth.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputEditText = (android.widget.EditText) bindings[1];
        this.inputEditText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        // setRootTag links this binding to root, and invalidateAll marks everything dirty so the
        // first executeBindings fills every view and attaches the watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 0x80 alone is enough because every mask tested in
                // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and 0x80) contains it, so
                // the next pass re-reads all six fields and reattaches the watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set; there are no child bindings to ask, so the answer rests
            // on mDirtyFlags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 202 is accepted and routed to setViewModel; any other id returns false
        // and changes nothing, and a value of the wrong type for 202 fails the cast with
        // ClassCastException.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel ViewModel) {
        // Stores the model, sets flag 0x40, notifies property 202 and requests a rebind. Every
        // field mask includes 0x40 (for example 0x40 & 0xc1 is nonzero), so the next pass re-reads
        // all six fields from the new model. 0x80 stays clear, so the text watchers are not
        // attached again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration: 0 defStartPrice, 1
        // defArea, 2 defAddPrice, 3 defStart, 4 name, 5 defAdd; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDefStartPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDefArea((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDefAddPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDefStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDefAdd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDefStartPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelDefStartPrice, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true; any other id leaves mDirtyFlags as it was
        // and returns false, reporting no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDefArea(androidx.databinding.ObservableField<java.lang.String> ViewModelDefArea, int fieldId) {
        // Same rule, setting flag 0x2 so the next pass refreshes labelText from defArea.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDefAddPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelDefAddPrice, int fieldId) {
        // Same rule, setting flag 0x4 for defAddPrice and etSecond.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDefStart(androidx.databinding.ObservableField<java.lang.String> ViewModelDefStart, int fieldId) {
        // Same rule, setting flag 0x8 for defStart and etThird.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Same rule, setting flag 0x10 for name and inputEditText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDefAdd(androidx.databinding.ObservableField<java.lang.String> ViewModelDefAdd, int fieldId) {
        // Same rule, setting flag 0x20 for defAdd and etFirst.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDefStartPriceJavaLangStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDefAdd = null;
        java.lang.String viewModelDefAreaJavaLangStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDefStartPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDefAddPrice = null;
        java.lang.String viewModelDefAddPriceJavaLangStringGet = null;
        // Read once up front; when it is null every getter below is skipped, each field stays null
        // and each affected view is given null text.
        com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel viewModel = getViewModel();
        androidx.databinding.ObservableField<java.lang.String> viewModelDefArea = null;
        java.lang.String viewModelDefStartJavaLangStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDefStart = null;
        java.lang.String viewModelDefAddJavaLangStringGet = null;
        java.lang.String viewModelNameJavaLangStringGet = null;

        // 0xff covers all eight flags; with none set no field is read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is flag 0x1 plus the model flag 0x40 and the full-invalidate flag 0x80, so
            // defStartPrice is re-read when the field, the model or everything changed; the five
            // blocks below repeat the pattern with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defStartPrice
                        viewModelDefStartPrice = viewModel.getDefStartPrice();
                    }
                    // Registers local field 0 on the current field object and drops any earlier
                    // registration; with a null model or field it only drops the old listener.
                    updateRegistration(0, viewModelDefStartPrice);


                    if (viewModelDefStartPrice != null) {
                        // read viewModel.defStartPrice.get()
                        viewModelDefStartPriceJavaLangStringGet = viewModelDefStartPrice.get();
                    }
            }
            // defArea feeds labelText, which has no inverse listener, so this field only flows
            // from model to view.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defArea
                        viewModelDefArea = viewModel.getDefArea();
                    }
                    // Uses id 1, matching case 1 in onFieldChange.
                    updateRegistration(1, viewModelDefArea);


                    if (viewModelDefArea != null) {
                        // read viewModel.defArea.get()
                        viewModelDefAreaJavaLangStringGet = viewModelDefArea.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defAddPrice
                        viewModelDefAddPrice = viewModel.getDefAddPrice();
                    }
                    // Uses id 2, matching case 2 in onFieldChange.
                    updateRegistration(2, viewModelDefAddPrice);


                    if (viewModelDefAddPrice != null) {
                        // read viewModel.defAddPrice.get()
                        viewModelDefAddPriceJavaLangStringGet = viewModelDefAddPrice.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defStart
                        viewModelDefStart = viewModel.getDefStart();
                    }
                    // Uses id 3, matching case 3 in onFieldChange.
                    updateRegistration(3, viewModelDefStart);


                    if (viewModelDefStart != null) {
                        // read viewModel.defStart.get()
                        viewModelDefStartJavaLangStringGet = viewModelDefStart.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Uses id 4, matching case 4 in onFieldChange.
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameJavaLangStringGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defAdd
                        viewModelDefAdd = viewModel.getDefAdd();
                    }
                    // Uses id 5, matching case 5 in onFieldChange.
                    updateRegistration(5, viewModelDefAdd);


                    if (viewModelDefAdd != null) {
                        // read viewModel.defAdd.get()
                        viewModelDefAddJavaLangStringGet = viewModelDefAdd.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // etFirst shows defAdd; a change to defAdd alone sets 0x20, and 0x20 & 0xe0 is nonzero
            // while 0x20 misses every other mask, so only this view is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirst, viewModelDefAddJavaLangStringGet);
        }
        // Watchers are installed only on a full invalidation, that is, once after the constructor
        // and again only after a later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            // Supplies only the inverse listener; the before, on and after text callbacks are
            // null, so each edit merely triggers the matching listener field above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirst, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSecond, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSecondandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etThird, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etThirdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFourth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFourthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // etSecond shows defAddPrice under mask 0xc4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSecond, viewModelDefAddPriceJavaLangStringGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // etThird shows defStart under mask 0xc8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etThird, viewModelDefStartJavaLangStringGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // etFourth shows defStartPrice under mask 0xc1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFourth, viewModelDefStartPriceJavaLangStringGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // inputEditText shows name under mask 0xd0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelNameJavaLangStringGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // labelText shows defArea under mask 0xc2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelDefAreaJavaLangStringGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.defStartPrice
        flag 1 (0x2L): viewModel.defArea
        flag 2 (0x4L): viewModel.defAddPrice
        flag 3 (0x8L): viewModel.defStart
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.defAdd
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
