/*
 * Binds the shop-info bean of a ShopManagerViewModel to the shop-management form. The view model's
 * shopInfo field is watched in slot 0 and the bean it holds in slot 1; their callbacks set bits in
 * mDirtyFlags, and executeBindings re-reads only the bean properties whose masks those bits hit.
 * It writes them into the logo image and the business-hours, name, notice, phone and address
 * views. Four EditTexts are two-way: their listeners copy typed text back into the bean, reaching
 * it through viewModel.getShopInfo().get() each time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelvano.wfwh.bean.ShopInfoBean;
import com.pelvano.wfwh.ui.user.viewmodel.ShopManagerViewModel;
import com.pelvano.wfwh.widget.BindingUtils;

public class ShopManagerBinding extends ActivityShopManagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression take slots 7 to 9; the tagged bound views fill slots
        // 0 to 6.
        sViewsWithIds.put(R.id.btn_shop_logo, 7);
        sViewsWithIds.put(R.id.imageView8, 8);
        sViewsWithIds.put(R.id.btn_business_time, 9);
    }
    // listeners
    // writes the edited text back into viewModel.shopInfo.get().shopNotice
    public InverseBindingListener shopNoticeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Like the three listeners below, this writes only when the view model, the field and
            // the bean are all non-null; otherwise the edit is dropped.
            String callbackArg0 = TextViewBindingAdapter.getTextString(etShopNotice);
            ShopManagerViewModel viewModel = ShopManagerBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<ShopInfoBean> shopInfoField = viewModel.getShopInfo();
                if (shopInfoField != null) {
                    ShopInfoBean shopInfo = shopInfoField.get();
                    if (shopInfo != null) {
                        shopInfo.setShopNotice(callbackArg0);
                    }
                }
            }
        }
    };
    // writes the edited text back into viewModel.shopInfo.get().shopName
    public InverseBindingListener shopNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(etShopName);
            ShopManagerViewModel viewModel = ShopManagerBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<ShopInfoBean> shopInfoField = viewModel.getShopInfo();
                if (shopInfoField != null) {
                    ShopInfoBean shopInfo = shopInfoField.get();
                    if (shopInfo != null) {
                        shopInfo.setShopName(callbackArg0);
                    }
                }
            }
        }
    };
    // writes the edited text back into viewModel.shopInfo.get().shopTel
    public InverseBindingListener shopTelListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView4 is filled from getShopTel, so this listener closes the two-way loop for
            // the phone field.
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView4);
            ShopManagerViewModel viewModel = ShopManagerBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<ShopInfoBean> shopInfoField = viewModel.getShopInfo();
                if (shopInfoField != null) {
                    ShopInfoBean shopInfo = shopInfoField.get();
                    if (shopInfo != null) {
                        shopInfo.setShopTel(callbackArg0);
                    }
                }
            }
        }
    };
    // writes the edited text back into viewModel.shopInfo.get().shopAddress
    public InverseBindingListener shopAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView5 is filled from getShopAddress, so this listener completes the two-way
            // loop for the address field.
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView5);
            ShopManagerViewModel viewModel = ShopManagerBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<ShopInfoBean> shopInfoField = viewModel.getShopInfo();
                if (shopInfoField != null) {
                    ShopInfoBean shopInfo = shopInfoField.get();
                    if (shopInfo != null) {
                        shopInfo.setShopAddress(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 shopInfo field, 0x2 shop bean as a whole, 0x4 view model, 0x8 to 0x100
     * single bean properties, 0x200 full invalidation. It starts with all bits set until the
     * constructor's invalidateAll narrows it to 0x200.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.EditText mboundView4;
    @NonNull
    public final android.widget.EditText mboundView5;

    public ShopManagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, placing tagged views by index and the rest through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ShopManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            );
        this.etShopNotice.setTag(null);
        this.etShopName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 appears in every view mask and is the only bit that installs the four text
                // watchers.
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
        // Only variable id 202 is accepted, as the view model; other ids return false.
        if (202 == variableId) {
            setViewModel((ShopManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every property mask (each ends in 7 or f), so swapping the view model
            // re-reads the whole bean and re-registers both slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShopInfoField((ObservableField<ShopInfoBean>) object, fieldId);
            case 1 :
                return onChangeShopInfo((ShopInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * A new bean set into shopInfo sets 0x1, which every property mask holds, so all six views
     * refresh from the new bean.
     */
    public final boolean onChangeShopInfoField(ObservableField<ShopInfoBean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id maps to one bit: 153 to 0x8 (logo), 159 to 0x10 (name), 14 to 0x20
     * (business hours), 163 to 0x40 (phone), 147 to 0x80 (address), 160 to 0x100 (notice).
     * Example: id 163 sets 0x40, which only mask 0x247 holds, so only mboundView4 is rewritten.
     */
    public final boolean onChangeShopInfo(ShopInfoBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 160) {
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
        // Taking and zeroing the flags under the lock lets a callback that arrives mid-pass queue
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopInfoFieldGetShopNotice = null;
        java.lang.String shopInfoFieldGetShopLogo = null;
        java.lang.String shopInfoFieldGetBusinessHours = null;
        ShopInfoBean shopInfoFieldGet = null;
        java.lang.String shopInfoFieldGetShopName = null;
        java.lang.String shopInfoFieldGetShopTel = null;
        ObservableField<ShopInfoBean> shopInfoField = null;
        java.lang.String shopInfoFieldGetShopAddress = null;
        ShopManagerViewModel viewModel = this.mViewModel;

        // 0x3ff covers all ten bits; the field and bean are re-read and re-registered whenever any
        // of them is set.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if (viewModel != null) {
                // read viewModel.shopInfo
                shopInfoField = viewModel.getShopInfo();
            }
            // Slot 0 follows the field and slot 1 the bean it currently holds; registering null
            // when the view model or bean is missing drops the old listener.
            updateRegistration(0, shopInfoField);

            if (shopInfoField != null) {
                // read viewModel.shopInfo.get()
                shopInfoFieldGet = shopInfoField.get();
            }
            updateRegistration(1, shopInfoFieldGet);

            // A missing bean leaves every string null, so each view whose mask matches is given
            // null text instead of keeping old values.
            if ((dirtyFlags & 0x227L) != 0 && shopInfoFieldGet != null) {
                // read viewModel.shopInfo.get().businessHours
                shopInfoFieldGetBusinessHours = shopInfoFieldGet.getBusinessHours();
            }
            if ((dirtyFlags & 0x307L) != 0 && shopInfoFieldGet != null) {
                // read viewModel.shopInfo.get().shopNotice
                shopInfoFieldGetShopNotice = shopInfoFieldGet.getShopNotice();
            }
            if ((dirtyFlags & 0x217L) != 0 && shopInfoFieldGet != null) {
                // read viewModel.shopInfo.get().shopName
                shopInfoFieldGetShopName = shopInfoFieldGet.getShopName();
            }
            if ((dirtyFlags & 0x20fL) != 0 && shopInfoFieldGet != null) {
                // read viewModel.shopInfo.get().shopLogo
                shopInfoFieldGetShopLogo = shopInfoFieldGet.getShopLogo();
            }
            if ((dirtyFlags & 0x287L) != 0 && shopInfoFieldGet != null) {
                // read viewModel.shopInfo.get().shopAddress
                shopInfoFieldGetShopAddress = shopInfoFieldGet.getShopAddress();
            }
            if ((dirtyFlags & 0x247L) != 0 && shopInfoFieldGet != null) {
                // read viewModel.shopInfo.get().shopTel
                shopInfoFieldGetShopTel = shopInfoFieldGet.getShopTel();
            }
        }
        // The notice text is filled before the watchers below are attached, so on the first pass
        // this fill does not reach shopNoticeListener.
        if ((dirtyFlags & 0x307L) != 0) {
            TextViewBindingAdapter.setText(this.etShopNotice, shopInfoFieldGetShopNotice);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etShopNotice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, shopNoticeListener);
            TextViewBindingAdapter.setTextWatcher(this.etShopName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, shopNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, shopTelListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, shopAddressListener);
        }
        // Unlike the notice, the name, phone and address are written after their watchers are
        // attached, so these fills run with the listeners in place.
        if ((dirtyFlags & 0x217L) != 0) {
            TextViewBindingAdapter.setText(this.etShopName, shopInfoFieldGetShopName);
        }
        if ((dirtyFlags & 0x20fL) != 0) {
            // When no bean is set, a null logo is passed straight to BindingUtils.
            BindingUtils.loadImageCircle(this.mboundView1, shopInfoFieldGetShopLogo);
        }
        if ((dirtyFlags & 0x227L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, shopInfoFieldGetBusinessHours);
        }
        if ((dirtyFlags & 0x247L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, shopInfoFieldGetShopTel);
        }
        if ((dirtyFlags & 0x287L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, shopInfoFieldGetShopAddress);
        }
    }
}
