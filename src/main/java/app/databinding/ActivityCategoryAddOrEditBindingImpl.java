/*
 * Two-way binds a category edit screen. The two EditTexts and the ImageView follow the
 * GoodCategory held in the view model's ObservableField, and text typed into either EditText is
 * written back to that category. setViewModel and onFieldChange only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose masks match. Registration slot 0 observes the ObservableField and slot 1
 * observes the category inside it, so replacing either one re-reads all three values.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.GoodCategory;
import com.pelvano.wfwh.ui.goods.viewmodel.CategoryAddOrEditViewModel;
import com.pelvano.wfwh.widget.BindingUtils;

public class ActivityCategoryAddOrEditBindingImpl extends CategoryAddOrEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.otherName, 4);
    }
    /**
     * bindings[0], the root LinearLayout of the layout.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText otherNumberInput;
    /**
     * Copies editText's text into categoryName on the current category. The view model is read
     * into a local once, and each link from view model to field to category is null-checked. If
     * any link is missing, the typed text is dropped without an error.
     */
    public InverseBindingListener categoryNameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.category.categoryName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel
            CategoryAddOrEditViewModel viewModel = mViewModel;
            // viewModel.category
            ObservableField<GoodCategory> viewModelCategory = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.category.get()
            GoodCategory viewModelCategoryGet = null;
            // viewModel.category != null, then viewModel.category.get() != null
            boolean viewModelCategoryGetJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCategory = viewModel.getCategory();

                viewModelCategoryGetJavaLangObjectNull = (viewModelCategory) != (null);
                if (viewModelCategoryGetJavaLangObjectNull) {

                    viewModelCategoryGet = viewModelCategory.get();

                    viewModelCategoryGetJavaLangObjectNull = (viewModelCategoryGet) != (null);
                    if (viewModelCategoryGetJavaLangObjectNull) {

                        viewModelCategoryGet.setCategoryName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Works the same way as categoryNameChanged, but copies otherNumberInput's text into the
     * category through setOtherNumber.
     */
    public InverseBindingListener otherNumberChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.category.otherNumber
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(otherNumberInput);
            // localize variables for thread safety
            // viewModel.category
            ObservableField<GoodCategory> viewModelCategory = null;
            // viewModel
            CategoryAddOrEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.category.get()
            GoodCategory viewModelCategoryGet = null;
            // viewModel.category != null, then viewModel.category.get() != null
            boolean viewModelCategoryGetJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCategory = viewModel.getCategory();

                viewModelCategoryGetJavaLangObjectNull = (viewModelCategory) != (null);
                if (viewModelCategoryGetJavaLangObjectNull) {

                    viewModelCategoryGet = viewModelCategory.get();

                    viewModelCategoryGetJavaLangObjectNull = (viewModelCategoryGet) != (null);
                    if (viewModelCategoryGetJavaLangObjectNull) {

                        viewModelCategoryGet.setOtherNumber(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree from root and fills a 5-element array: indexes 0 to 3 hold
     * the bound views and index 4 holds otherName.
     */
    public ActivityCategoryAddOrEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCategoryAddOrEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches registration slots 0 and 1 used
        // in executeBindings. bindings[1] becomes editText, [2] becomes imageView and [4] becomes
        // the otherName TextView.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout used to locate these views.
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherNumberInput = (android.widget.EditText) bindings[3];
        this.otherNumberInput.setTag(null);
        setRootTag(root);
        // Forces a first bind that fills every view and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the only bit that attaches the text watchers. Every other mask
                // in executeBindings also contains 0x40, so a full invalidation refreshes all
                // views.
                mDirtyFlags = 0x40L;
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
        // viewModel
        if (202 == variableId) {
            setViewModel((CategoryAddOrEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryAddOrEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 appears in all three value masks (0x4f, 0x57 and 0x67), so a new view model
            // re-reads the name, the image and the other number.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel property (id 202) changed.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 for the
        // ObservableField and 1 for the GoodCategory it holds. Other slots return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((ObservableField<GoodCategory>) object, fieldId);
            case 1 :
                return onChangeCategoryData((GoodCategory) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCategory(ObservableField<GoodCategory> Category, int fieldId) {
        // Only fieldId 0, a notification for the whole field, marks flag 0. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCategoryData(GoodCategory CategoryData, int fieldId) {
        // A whole-object change sets flag 1, which re-reads every property. Each named property
        // sets only its own flag. For example, categoryName (24) sets 0x8, which matches only mask
        // 0x4f, so only editText's text is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // categoryName
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // categoryImage
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // otherNumber
        else if (fieldId == 118) {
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
        synchronized(this) {
            // Copying and clearing inside the lock means a change arriving during this bind sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelCategoryCategoryName = null;
        java.lang.String ViewModelCategoryCategoryImage = null;
        CategoryAddOrEditViewModel viewModel = mViewModel;
        ObservableField<GoodCategory> viewModelCategory = null;
        GoodCategory viewModelCategoryGet = null;
        java.lang.String ViewModelCategoryOtherNumber = null;

        // 0x7f covers all seven flags, so any pending change re-walks the view model chain and
        // refreshes both registrations.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (viewModel != null) {
                // read viewModel.category
                viewModelCategory = viewModel.getCategory();
            }
            // Points slot 0 at the current ObservableField, or at null when there is no view
            // model.
            updateRegistration(0, viewModelCategory);


            if (viewModelCategory != null) {
                // read viewModel.category.get()
                viewModelCategoryGet = viewModelCategory.get();
            }
            // Slot 1 observes the category object itself, so its property notifications reach
            // onChangeCategoryData.
            updateRegistration(1, viewModelCategoryGet);

            // 0x4f is flags 0, 1, 2, 3 and 6: the name is re-read when any link in the chain
            // changes, when the name itself changes, or on a full invalidation.
            if ((dirtyFlags & 0x4fL) != 0) {

                    if (viewModelCategoryGet != null) {
                        // read viewModel.category.get().categoryName
                        ViewModelCategoryCategoryName = viewModelCategoryGet.getCategoryName();
                    }
            }
            // 0x57 is flags 0, 1, 2, 4 and 6: the image is re-read when the chain changes, when
            // the image changes, or on a full invalidation.
            if ((dirtyFlags & 0x57L) != 0) {

                    if (viewModelCategoryGet != null) {
                        // read viewModel.category.get().categoryImage
                        ViewModelCategoryCategoryImage = viewModelCategoryGet.getCategoryImage();
                    }
            }
            // 0x67 is flags 0, 1, 2, 5 and 6: the other number is re-read when the chain changes,
            // when it changes itself, or on a full invalidation.
            if ((dirtyFlags & 0x67L) != 0) {

                    if (viewModelCategoryGet != null) {
                        // read viewModel.category.get().otherNumber
                        ViewModelCategoryOtherNumber = viewModelCategoryGet.getOtherNumber();
                    }
            }
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            // If any link in the chain is null, the name stays null and that null is what setText
            // receives.
            TextViewBindingAdapter.setText(this.editText, ViewModelCategoryCategoryName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only when flag 6 is set, which happens through invalidateAll. A later
            // setViewModel therefore does not attach the listeners again.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, categoryNameChanged);
            TextViewBindingAdapter.setTextWatcher(this.otherNumberInput, null, null, null, otherNumberChanged);
        }
        if ((dirtyFlags & 0x57L) != 0) {

            // Receives null for the image when the view model or category is missing.
            BindingUtils.loadImage(this.imageView, ViewModelCategoryCategoryImage);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            // Like the name, receives null when the chain is broken.
            TextViewBindingAdapter.setText(this.otherNumberInput, ViewModelCategoryOtherNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.category
        flag 1 (0x2L): viewModel.category.get()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.category.get().categoryName
        flag 4 (0x10L): viewModel.category.get().categoryImage
        flag 5 (0x20L): viewModel.category.get().otherNumber
        flag 6 (0x40L): null
    flag mapping end*/
}
