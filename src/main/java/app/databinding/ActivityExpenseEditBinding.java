/*
 * Holds typed references to the views of the activity_expense_edit layout (four text inputs, a
 * title, a list and the root), plus the view model bound to them, and offers static factories that
 * create the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, either attached to a parent or standalone, while bind wraps a view already inflated
 * from it. The abstract setViewModel is left to a concrete subclass, and getViewModel just reads
 * the viewModel field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel;

public abstract class ActivityExpenseEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etFourth;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final EditText etThird;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Read back by getViewModel; the abstract setViewModel is the entry point a subclass supplies
   * for changing it.
   */
  @Bindable
  public ExpenseEditViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * View arguments are positional, so a subclass must pass them in exactly this order;
   * _localFieldCount goes to the base class as the number of observable slots it tracks.
   */
  public ActivityExpenseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView tvTitle, EditText etFirst, EditText etSecond,
      EditText etThird, EditText etFourth, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.etThird = etThird;
    this.etFourth = etFourth;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ExpenseEditViewModel viewModel);

  @Nullable
  public ExpenseEditViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params but the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_expense_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpenseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the root view gets no layout params from one and stays unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_expense_edit, null, false, component);
  }

  public static ActivityExpenseEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpenseEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout this view came from; the cast relies on it being
    // activity_expense_edit.
    return (ActivityExpenseEditBinding)bind(component, view, R.layout.activity_expense_edit);
  }
}
