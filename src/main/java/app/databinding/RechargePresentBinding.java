/*
 * Abstract binding for the recharge present layout that exposes thirteen typed views: four
 * LinearLayouts, an ImageView, two EditTexts, a RadioGroup with two RadioButton fields, and three
 * TextViews. A nullable view-model slot is read through getViewModel and written by the concrete
 * subclass's setViewModel. All static factories hand the same layout id to the data-binding
 * library, which builds that subclass, and the constructor stores each view once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.redpacket.viewmodel.RechargePresentViewModel;

public abstract class RechargePresentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText pointsInput;

  @NonNull
  public final LinearLayout giveLayout;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RadioButton giveRadio;

  @NonNull
  public final RadioButton rechargeRadio;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  /**
   * Null until setViewModel runs on the concrete binding; getViewModel returns it as is.
   */
  @Bindable
  public RechargePresentViewModel mViewModel;

  public RechargePresentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView imageView, TextView titleText, EditText amountInput,
      EditText pointsInput, LinearLayout giveLayout, LinearLayout checkLayout,
      RadioButton giveRadio, RadioButton rechargeRadio, LinearLayout optionLayout,
      RadioGroup typeGroup, TextView hintText, TextView submitText) {
    // Views arrive in the order the subclass passes them. Two of the same type, such as
    // amountInput and pointsInput, would be swapped silently if the arguments were reordered.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.amountInput = amountInput;
    this.pointsInput = pointsInput;
    this.giveLayout = giveLayout;
    this.checkLayout = checkLayout;
    this.giveRadio = giveRadio;
    this.rechargeRadio = rechargeRadio;
    this.optionLayout = optionLayout;
    this.typeGroup = typeGroup;
    this.hintText = hintText;
    this.submitText = submitText;
  }

  public abstract void setViewModel(@Nullable RechargePresentViewModel viewModel);

  @Nullable
  public RechargePresentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RechargePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding. When attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<RechargePresentBinding>inflateInternal(inflater, R.layout.activity_recharge_present, root, attachToRoot, component);
  }

  @NonNull
  public static RechargePresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<RechargePresentBinding>inflateInternal(inflater, R.layout.activity_recharge_present, null, false, component);
  }

  public static RechargePresentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargePresentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result; the view must be the root of the recharge present
    // layout.
    return (RechargePresentBinding)bind(component, view, R.layout.activity_recharge_present);
  }
}
