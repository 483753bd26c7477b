package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.expense.viewmodel.ExpenseEditViewModel;

/**
 * Abstract binding for activity_expense_edit. It exposes the title, four edit fields, the list and
 * the root, and a subclass supplies setViewModel.
 */
public abstract class ActivityExpenseEditBinding extends ViewDataBinding {
  @e.l0_2
  public final EditText etFirst;

  @e.l0_2
  public final EditText etFourth;

  @e.l0_2
  public final EditText etSecond;

  @e.l0_2
  public final EditText etThird;

  @e.l0_2
  public final LinearLayout layoutRoot;

  @Bindable
  public ExpenseEditViewModel viewModel;

  @e.l0_2
  public final RecyclerView recyclerView;

  @e.l0_2
  public final TextView tvTitle;

  /**
   * The parameter order differs from the field order. Callers pass views by position, so swapping
   * two EditText arguments would quietly bind the wrong fields.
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

  public abstract void setViewModel(@e.n0_2 ExpenseEditViewModel viewModel);

  @e.n0_2
  public ExpenseEditViewModel getViewModel() {
    return viewModel;
  }

  @e.l0_2
  public static ActivityExpenseEditBinding inflate(@e.l0_2 LayoutInflater inflater,
      @e.n0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @e.l0_2
  @Deprecated
  public static ActivityExpenseEditBinding inflate(@e.l0_2 LayoutInflater inflater,
      @e.n0_2 ViewGroup root, boolean attachToRoot, @e.n0_2 Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_expense_edit, root, attachToRoot, component);
  }

  @e.l0_2
  public static ActivityExpenseEditBinding inflate(@e.l0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @e.l0_2
  @Deprecated
  public static ActivityExpenseEditBinding inflate(@e.l0_2 LayoutInflater inflater,
      @e.n0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_expense_edit, null, false, component);
  }

  public static ActivityExpenseEditBinding bind(@e.l0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpenseEditBinding bind(@e.l0_2 View view, @e.n0_2 Object component) {
    // The view must come from activity_expense_edit for this cast to hold.
    return (ActivityExpenseEditBinding)bind(component, view, R.layout.activity_expense_edit);
  }
}
