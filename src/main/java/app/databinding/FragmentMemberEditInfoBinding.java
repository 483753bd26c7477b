/*
 * Binds the fragment_member_edit_info layout to a MemberAddNewViewModel and exposes the layout's
 * row containers, its two editable fields and its display texts. Instances come from the inflate
 * overloads or from bind on an existing view, each of which ends in ViewDataBinding with
 * R.layout.fragment_member_edit_info. getViewModel only returns mViewModel, and storing the model
 * is left to a concrete subclass through setViewModel, so the two stay consistent only through
 * that subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel;

public abstract class FragmentMemberEditInfoBinding extends ViewDataBinding {

  @Bindable
  public MemberAddNewViewModel mViewModel;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final LinearLayout layoutBirthday;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textBirthday;

  /**
   * Forwards component, root and local field count to ViewDataBinding, then keeps the nine views
   * in final fields that cannot be reassigned afterwards.
   */
  public FragmentMemberEditInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutName,
      LinearLayout layoutPhone,
      LinearLayout layoutGender,
      LinearLayout layoutBirthday,
      EditText editNickname,
      EditText editRemark,
      TextView textName,
      TextView textPhone,
      TextView textBirthday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
    this.layoutGender = layoutGender;
    this.layoutBirthday = layoutBirthday;
    this.editNickname = editNickname;
    this.editRemark = editRemark;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textBirthday = textBirthday;
  }

  /**
   * Abstract: the concrete binding defines how the model is stored and pushed to the views.
   */
  public abstract void setViewModel(@Nullable MemberAddNewViewModel viewModel);

  @Nullable
  public MemberAddNewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, passing parent and attach choice through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and unattached, via the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The actual inflation; with attachToRoot true the new views are added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_edit_info, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_edit_info, null, false, _bindingComponent);
  }

  public static FragmentMemberEditInfoBinding bind(@NonNull View view) {
    // The view must come from fragment_member_edit_info; binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberEditInfoBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the base bind result to this binding type.
    return (FragmentMemberEditInfoBinding)bind(_bindingComponent, view, R.layout.fragment_member_edit_info);
  }

}
