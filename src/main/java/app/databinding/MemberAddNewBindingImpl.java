/*
 * Shows one member's details from the view model and writes nickname and remark edits back into
 * the same bean. Change notices from getMemberInfo() or from the bean raise dirty bits and request
 * a rebind. executeBindings then takes the bits, re-registers both watchers on the current objects
 * and calls only the getters whose masks match. It then sets the text of seven views. The two text
 * watchers are attached only by the full rebind that the constructor starts, and the five views
 * listed by id are only passed to the parent.
 */
package app.databinding;

import android.view.View;

import com.pelvano.wfwh.R;

/**
 * The view model's getMemberInfo() is watched in slot 0 and the MemberInfoBean it holds in slot 1.
 * editNickname and editRemark write back into that bean. Each bean property has its own dirty bit,
 * so one property change refreshes only its own view.
 */
public class MemberAddNewBindingImpl extends FragmentMemberEditInfoBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill indexes 8 to 12; none of them is written by this binding.
        sViewsWithIds.put(R.id.btn_chose_card, 8);
        sViewsWithIds.put(R.id.btn_sex, 9);
        sViewsWithIds.put(R.id.btn_birthday, 10);
        sViewsWithIds.put(R.id.btn_address, 11);
        sViewsWithIds.put(R.id.remark_num, 12);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Reads the bean afresh from mViewModel.getMemberInfo() on every edit. If the view model, getMemberInfo() or its value
     * is null, the typed name is dropped.
     */
    public androidx.databinding.InverseBindingListener editNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMemberInfo().getFullName()
            //         is viewModel.getMemberInfo().setFullName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editNickname);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMemberInfo() != null
            boolean viewModelMemberInfoJavaLangObjectNull = false;
            // viewModel.getMemberInfo().get()
            com.pelvano.wfwh.bean.MemberInfoBean viewModelMemberInfoGet = null;
            // viewModel.getMemberInfo().get() != null
            boolean viewModelMemberInfoGetJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel viewModel = mViewModel;
            // viewModel.getMemberInfo()
            androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberInfoBean> viewModelMemberInfo = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMemberInfo = viewModel.getMemberInfo();

                viewModelMemberInfoJavaLangObjectNull = (viewModelMemberInfo) != (null);
                if (viewModelMemberInfoJavaLangObjectNull) {


                    viewModelMemberInfoGet = viewModelMemberInfo.get();

                    viewModelMemberInfoGetJavaLangObjectNull = (viewModelMemberInfoGet) != (null);
                    if (viewModelMemberInfoGetJavaLangObjectNull) {




                        viewModelMemberInfoGet.setFullName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same null chain as the nickname listener. The remark goes to whichever bean getMemberInfo() holds at the
     * moment of the edit.
     */
    public androidx.databinding.InverseBindingListener editRemarkandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMemberInfo().getRemark()
            //         is viewModel.getMemberInfo().setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editRemark);
            // localize variables for thread safety
            // viewModel.getMemberInfo().get() != null
            boolean viewModelMemberInfoGetJavaLangObjectNull = false;
            // viewModel.getMemberInfo()
            androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberInfoBean> viewModelMemberInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMemberInfo() != null
            boolean viewModelMemberInfoJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel viewModel = mViewModel;
            // viewModel.getMemberInfo().get()
            com.pelvano.wfwh.bean.MemberInfoBean viewModelMemberInfoGet = null;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMemberInfo = viewModel.getMemberInfo();

                viewModelMemberInfoJavaLangObjectNull = (viewModelMemberInfo) != (null);
                if (viewModelMemberInfoJavaLangObjectNull) {


                    viewModelMemberInfoGet = viewModelMemberInfo.get();

                    viewModelMemberInfoGetJavaLangObjectNull = (viewModelMemberInfoGet) != (null);
                    if (viewModelMemberInfoGetJavaLangObjectNull) {




                        viewModelMemberInfoGet.setRemark(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView5;
    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x400, so the first pass
     * is a full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MemberAddNewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is the array size: index 0 is the root, 1 to 7 are the views not listed in
        // sViewsWithIds, and 8 to 12 come from that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MemberAddNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives the two registration slots that executeBindings fills, slot 0 and slot 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root and the seven views whose text is set below have their tags cleared once
        // mapBindings has located them.
        this.editNickname.setTag(null);
        this.editRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textPhone.setTag(null);
        this.textBirthday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit. It passes every mask below (0x417, 0x40f, 0x447
                // and the rest), and it is the only bit that attaches the two text watchers.
                mDirtyFlags = 0x400L;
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
        // Only id 202 is accepted, and it is handed to setViewModel. Any other id leaves the
        // binding unchanged and returns false.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel ViewModel) {
        // A null model leaves getMemberInfo() unread, so both slots unregister. Every bound text
        // then becomes null except textBirthday, which gets R.string.text_woman because sex stays
        // 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told that variable 202 changed, and then a pass is
        // scheduled.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the ObservableField from getMemberInfo(), so a set() with a new bean
            // arrives here.
            case 0 :
                return onChangeViewModelMemberInfo((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberInfoBean>) object, fieldId);
            // Slot 1 holds the bean itself, and its notices carry a field id that selects one bit.
            case 1 :
                return onChangeViewModelMemberInfoGet((com.pelvano.wfwh.bean.MemberInfoBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelMemberInfo(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberInfoBean> ViewModelMemberInfo, int fieldId) {
        // Only field id 0, the whole-object change, counts. The bit 0x1 it sets is part of the 0x7
        // in every mask, so every property is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMemberInfoGet(com.pelvano.wfwh.bean.MemberInfoBean ViewModelMemberInfoGet, int fieldId) {
        // Field id 0 from the bean means any property may have changed. Its bit 0x2 is inside
        // every property mask, so all seven views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 126) {
            // Field id 126 sets 0x8, which only the mask 0x40f tests, so only mboundView1 gets a
            // fresh getPhoneNum().
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // Field id 53 sets 0x10, which only 0x417 tests, so only editNickname is re-read and
            // rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // Field id 18 sets 0x20, which only 0x427 tests; that mask covers getCardName() into
            // mboundView3.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 146) {
            // Field id 146 sets 0x40, which only 0x447 tests. That re-reads getSex() and rewrites
            // textBirthday.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Field id 13 sets 0x80, which only 0x487 tests; that mask covers getBirthday() into
            // mboundView5.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 136) {
            // Field id 136 sets 0x100, which only 0x507 tests; that mask covers
            // getRegionToString() into textPhone.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 137) {
            // Field id 137 sets 0x200, which only 0x607 tests; that mask covers getRemark() into
            // editRemark.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other field id is ignored, and no rebind is requested for it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits raised by notices during
            // this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemberInfoGetFullName = null;
        com.pelvano.wfwh.bean.MemberInfoBean viewModelMemberInfoGet = null;
        java.lang.String viewModelMemberInfoGetPhoneNum = null;
        java.lang.String textBirthdayAndroidStringTextManAndroidStringTextWomanViewModelMemberInfoGetSex1StringTextManStringTextWoman = null;
        int viewModelMemberInfoGetSex = 0;
        java.lang.String viewModelMemberInfoGetCardName = null;
        java.lang.String viewModelMemberInfoGetBirthday = null;
        java.lang.String viewModelMemberInfoGetRemark = null;
        java.lang.String viewModelMemberInfoGetRegionToString = null;
        // The model is read once into a local, so every getter in this pass uses the same model
        // even if setViewModel runs meanwhile.
        com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberInfoBean> viewModelMemberInfo = null;
        boolean viewModelMemberInfoGetSex1 = false;

        // 0x7ff covers bits 0 to 10, so any pending change re-reads getMemberInfo() and its value and
        // re-registers both slots.
        if ((dirtyFlags & 0x7ffL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getMemberInfo()
                    viewModelMemberInfo = viewModel.getMemberInfo();
                }
                // Passing null unregisters slot 0, so a view model whose getMemberInfo() is null leaves
                // nothing watched.
                updateRegistration(0, viewModelMemberInfo);

                if (viewModelMemberInfo != null) {
                    // read viewModel.getMemberInfo().get()
                    viewModelMemberInfoGet = viewModelMemberInfo.get();
                }
                // Runs after getMemberInfo().get() is re-read, so a replaced bean swaps the listener in slot
                // 1, and a null bean drops it.
                updateRegistration(1, viewModelMemberInfoGet);

                // 0x417 is 0x400 (full rebind) plus 0x10 (field id 53) plus 0x7 (view model, getMemberInfo()
                // or bean replaced).
                if ((dirtyFlags & 0x417L) != 0) {

                        if (viewModelMemberInfoGet != null) {
                            // read viewModel.getMemberInfo().get().getFullName()
                            viewModelMemberInfoGetFullName = viewModelMemberInfoGet.getFullName();
                        }
                }
                // 0x40f is 0x400 plus 0x8 plus 0x7, so getPhoneNum() is read only for its own
                // notice or for a wider change.
                if ((dirtyFlags & 0x40fL) != 0) {

                        if (viewModelMemberInfoGet != null) {
                            // read viewModel.getMemberInfo().get().getPhoneNum()
                            viewModelMemberInfoGetPhoneNum = viewModelMemberInfoGet.getPhoneNum();
                        }
                }
                // 0x447 is 0x400 plus 0x40 plus 0x7. The sex check picks a string resource, which
                // is read through textBirthday's resources.
                if ((dirtyFlags & 0x447L) != 0) {

                        // With a null bean, sex keeps its default 0, so the check is false and the
                        // text becomes R.string.text_woman.
                        if (viewModelMemberInfoGet != null) {
                            // read viewModel.getMemberInfo().get().getSex()
                            viewModelMemberInfoGetSex = viewModelMemberInfoGet.getSex();
                        }


                        // read viewModel.getMemberInfo().get().getSex() == 1
                        viewModelMemberInfoGetSex1 = (viewModelMemberInfoGetSex) == (1);
                    if((dirtyFlags & 0x447L) != 0) {
                        if(viewModelMemberInfoGetSex1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.getMemberInfo().get().getSex() == 1 ? @string/text_man : @string/text_woman
                        textBirthdayAndroidStringTextManAndroidStringTextWomanViewModelMemberInfoGetSex1StringTextManStringTextWoman = ((viewModelMemberInfoGetSex1) ? (textBirthday.getResources().getString(R.string.text_man)) : (textBirthday.getResources().getString(R.string.text_woman)));
                }
                // 0x427 is 0x400 plus 0x20 plus 0x7.
                if ((dirtyFlags & 0x427L) != 0) {

                        if (viewModelMemberInfoGet != null) {
                            // read viewModel.getMemberInfo().get().getCardName()
                            viewModelMemberInfoGetCardName = viewModelMemberInfoGet.getCardName();
                        }
                }
                // 0x487 is 0x400 plus 0x80 plus 0x7.
                if ((dirtyFlags & 0x487L) != 0) {

                        if (viewModelMemberInfoGet != null) {
                            // read viewModel.getMemberInfo().get().getBirthday()
                            viewModelMemberInfoGetBirthday = viewModelMemberInfoGet.getBirthday();
                        }
                }
                // Example: a notice with field id 137 gives dirtyFlags 0x200. It passes the outer
                // 0x7ff check, fails 0x417, 0x40f, 0x447, 0x427, 0x487 and 0x507, and matches only
                // 0x607. So only getRemark() is read and only editRemark is set.
                if ((dirtyFlags & 0x607L) != 0) {

                        if (viewModelMemberInfoGet != null) {
                            // read viewModel.getMemberInfo().get().getRemark()
                            viewModelMemberInfoGetRemark = viewModelMemberInfoGet.getRemark();
                        }
                }
                // 0x507 is 0x400 plus 0x100 plus 0x7.
                if ((dirtyFlags & 0x507L) != 0) {

                        if (viewModelMemberInfoGet != null) {
                            // read viewModel.getMemberInfo().get().getRegionToString()
                            viewModelMemberInfoGetRegionToString = viewModelMemberInfoGet.getRegionToString();
                        }
                }
        }
        // Each write mask equals its read mask, so a view is set only in a pass that re-read its
        // value. Otherwise the still-null local would blank the view.
        if ((dirtyFlags & 0x417L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNickname, viewModelMemberInfoGetFullName);
        }
        // The listeners resolve mViewModel and the bean again on every edit, so attaching them
        // once stays correct after a new model or bean.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNickname, null, null, null, editNicknameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editRemark, null, null, null, editRemarkandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x607L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editRemark, viewModelMemberInfoGetRemark);
        }
        if ((dirtyFlags & 0x40fL) != 0) {

            // mboundView1 shows getPhoneNum(), while textPhone below receives getRegionToString().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMemberInfoGetPhoneNum);
        }
        if ((dirtyFlags & 0x427L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMemberInfoGetCardName);
        }
        if ((dirtyFlags & 0x487L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMemberInfoGetBirthday);
        }
        if ((dirtyFlags & 0x507L) != 0) {

            // The text is null whenever the bean or its region string is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, viewModelMemberInfoGetRegionToString);
        }
        if ((dirtyFlags & 0x447L) != 0) {

            // The value is never null here, because one of the two strings is always chosen, even
            // with no model or bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBirthday, textBirthdayAndroidStringTextManAndroidStringTextWomanViewModelMemberInfoGetSex1StringTextManStringTextWoman);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.getMemberInfo()
        flag 1 (0x2L): viewModel.getMemberInfo().get()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.getMemberInfo().get().phoneNum
        flag 4 (0x10L): viewModel.getMemberInfo().get().fullName
        flag 5 (0x20L): viewModel.getMemberInfo().get().cardName
        flag 6 (0x40L): viewModel.getMemberInfo().get().sex
        flag 7 (0x80L): viewModel.getMemberInfo().get().birthday
        flag 8 (0x100L): viewModel.getMemberInfo().get().regionToString
        flag 9 (0x200L): viewModel.getMemberInfo().get().remark
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.getMemberInfo().get().sex != 1 ? @string/text_woman : @string/text_man
        flag 12 (0x1000L): viewModel.getMemberInfo().get().sex == 1 ? @string/text_man : @string/text_woman
    flag mapping end*/
}
