/*
 * Gives typed access to the views of the activity_member_card_new layout, mostly text inputs,
 * switches, sections and labels, plus a VIPCardView and a RecyclerView, together with a
 * MemberCardNewViewModel variable. inflateView creates the binding by inflating the layout, and
 * bindView attaches it to a view tree already built from that layout; each fills in the default
 * binding component when none is passed. setViewModel is abstract, so a concrete subclass has to
 * provide it. getViewModel returns the public field as it currently stands, which is null until a
 * model is assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.card.viewmodel.MemberCardNewViewModel;
import com.pelvano.wfwh.widget.VIPCardView;

public abstract class ActivityMemberCardNewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout benefitsLayout;
    @NonNull
    public final SwitchCompat cashSwitch;
    @NonNull
    public final TextView cardTitle;
    @NonNull
    public final VIPCardView cardView;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final SwitchCompat enableSwitch;
    @NonNull
    public final TextView expireLabel;
    @NonNull
    public final RecyclerView levelList;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final LinearLayout pointsLayout;
    @NonNull
    public final LinearLayout rulesLayout;
    @NonNull
    public final SwitchCompat smsSwitch;
    @Bindable
    public MemberCardNewViewModel viewModel;
    @NonNull
    public final SwitchCompat autoUpgradeSwitch;

    /**
     * Arguments arrive in a different order from the field declarations, with cardTitle first and
     * cardView last, so a caller must match this parameter list by position. Swapping two views of
     * the same type, such as two of the four switches or the three EditTexts, would compile but
     * wire the wrong view.
     */
    public ActivityMemberCardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView cardTitle,
                                        LinearLayout benefitsLayout, LinearLayout rulesLayout, EditText nameInput, EditText phoneInput,
                                        EditText noteInput, LinearLayout discountLayout, LinearLayout pointsLayout,
                                        RecyclerView levelList, SwitchCompat autoUpgradeSwitch,
                                        SwitchCompat smsSwitch, SwitchCompat enableSwitch,
                                        SwitchCompat cashSwitch,
                                        TextView priceLabel, TextView expireLabel, VIPCardView cardView) {
        // _localFieldCount goes to the base class, which uses it as the number of observable
        // fields it can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTitle = cardTitle;
        this.benefitsLayout = benefitsLayout;
        this.rulesLayout = rulesLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.noteInput = noteInput;
        this.discountLayout = discountLayout;
        this.pointsLayout = pointsLayout;
        this.levelList = levelList;
        this.autoUpgradeSwitch = autoUpgradeSwitch;
        this.smsSwitch = smsSwitch;
        this.enableSwitch = enableSwitch;
        this.cashSwitch = cashSwitch;
        this.priceLabel = priceLabel;
        this.expireLabel = expireLabel;
        this.cardView = cardView;
    }

    @NonNull
    public static ActivityMemberCardNewBinding inflateView(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the layout is inflated with no parent and is
        // not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCardNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root still supplies layout parameters when attachToRoot is false; with true, the
        // inflated tree is added to root.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberCardNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // inflateInternal inflates R.layout.activity_member_card_new and returns its binding typed
        // as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_card_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMemberCardNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_card_new, null, false, component);
    }

    public static ActivityMemberCardNewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberCardNewBinding bindView(@NonNull View view, @Nullable Object component) {
        // Does not inflate: the view must already be the root of this layout for the cast to
        // succeed.
        return (ActivityMemberCardNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_member_card_new);
    }

    @Nullable
    public MemberCardNewViewModel getViewModel() {
        return viewModel;
    }

    /**
     * No body here; nothing in this class triggers a rebind when the model changes, so the
     * subclass decides how setting it refreshes the views.
     */
    public abstract void setViewModel(@Nullable MemberCardNewViewModel viewModel);
}
