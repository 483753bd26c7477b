/*
 * Resolves this app's data-binding layouts to binding objects. The static block registers each
 * layout once through layout(), which fills two maps: root tag string to layout id, and layout id
 * to a constructor of its binding. getDataBinder uses both maps, first to find the factory and
 * then to check that the view's tag belongs to that same layout. getLayoutId does the reverse
 * lookup from a tag. The commonlib mapper is returned as a dependency, so that module's layouts
 * and BR ids are looked up there.
 */
package com.pelvano.wfwh;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zt.commonlib.BR;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the app's data-binding layouts to their binding classes in app.databinding. A layout's
 * root view carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each registered binding class needs a constructor that takes a DataBindingComponent and a
   * View; the method references in the static block point to those constructors.
   */
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  /**
   * Keyed by the full tag, such as "layout/activity_login_0", not by the bare layout name.
   */
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
  private static final Map<Integer, Factory> FACTORIES = new HashMap<>();
  /**
   * Maps BR field values to their names. It is filled by reflection when the class loads.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<>();

  private static void layout(String name, int layoutId, Factory factory) {
    // Registering the same id twice keeps only the later factory, because the put replaces the
    // earlier entry.
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    FACTORIES.put(layoutId, factory);
  }

  static {
    // Every layout listed here must carry the matching tag on its root view, or getDataBinder
    // throws for it.
    layout("activity_login", R.layout.activity_login, app.databinding.ActivityLoginBindingImpl::new);
    layout("activity_forget_password", R.layout.activity_forget_password, app.databinding.ForgetPasswordBinding::new);
    layout("fragment_main_statistics", R.layout.fragment_main_statistics, app.databinding.StatisticsBinding::new);
    layout("fragment_main_manager", R.layout.fragment_main_manager, app.databinding.ShopOverviewBinding::new);
    layout("fragment_main_mine", R.layout.fragment_main_mine, app.databinding.MineFragmentBinding::new);
    layout("activity_chart_statistics", R.layout.activity_chart_statistics, app.databinding.ActivityChartStatisticsBindingImpl::new);
    layout("activity_order_detail", R.layout.activity_order_detail, app.databinding.ActivityOrderDetailBindingImpl::new);
    layout("activity_order_logistics", R.layout.activity_order_logistics, app.databinding.OrderLogisticsBindingImpl::new);
    layout("dialog_making_delivery", R.layout.dialog_making_delivery, app.databinding.ExpressScanBinding::new);
    layout("dialog_select_express_company", R.layout.dialog_select_express_company, app.databinding.RecyclerContainerBinding::new);
    layout("dialog_refund", R.layout.dialog_refund, app.databinding.InputDialogBinding::new);
    layout("fragment_main_order_sub", R.layout.fragment_main_order_sub, app.databinding.IncludeTabPagerBinding::new);
    layout("activity_expense_edit", R.layout.activity_expense_edit, app.databinding.ExpenseEditBinding::new);
    layout("activity_member_check_phone", R.layout.activity_member_check_phone, app.databinding.ActivityMemberCheckPhoneBindingImpl::new);
    layout("fragment_member_edit_info", R.layout.fragment_member_edit_info, app.databinding.MemberAddNewBindingImpl::new);
    layout("fragment_member_bind_wx", R.layout.fragment_member_bind_wx, app.databinding.FragmentMemberBindWxBindingImpl::new);
    // Resolves to the two-argument constructor, which maps eight view slots from the root and
    // schedules a first rebind.
    layout("fragment_member_recharge", R.layout.fragment_member_recharge, app.databinding.FragmentMemberRechargeBindingImpl::new);
    layout("activity_member_detail", R.layout.activity_member_detail, app.databinding.ActivityMemberDetailBindingImpl::new);
    layout("activity_member_statistic", R.layout.activity_member_statistic, app.databinding.ActivityMemberStatisticBindingImpl::new);
    layout("dialog_pay_fail_scan", R.layout.dialog_pay_fail_scan, app.databinding.TimeDismissBinding::new);
    layout("activity_member_card_new", R.layout.activity_member_card_new, app.databinding.MemberCardNewBinding::new);
    layout("activity_card_valid_time", R.layout.activity_card_valid_time, app.databinding.CardValidTimeBinding::new);
    layout("activity_member_card_manager", R.layout.activity_member_card_manager, app.databinding.ActivityMemberCardManagerBindingImpl::new);
    layout("activity_shop_manager", R.layout.activity_shop_manager, app.databinding.ShopManagerBinding::new);
    layout("dialog_business_time", R.layout.dialog_business_time, app.databinding.DialogBusinessTimeBindingImpl::new);
    layout("activity_coupon_addedit", R.layout.activity_coupon_addedit, app.databinding.ActivityCouponAddeditBindingImpl::new);
    layout("activity_coupon_use_list", R.layout.activity_coupon_use_list, app.databinding.TabPagerBinding::new);
    layout("fragment_custom_list", R.layout.fragment_custom_list, app.databinding.CustomListBindingImpl::new);
    layout("activity_coupon_statistics_filtrate", R.layout.activity_coupon_statistics_filtrate, app.databinding.CouponStatisticsBinding::new);
    layout("activity_recharge_present", R.layout.activity_recharge_present, app.databinding.ActivityRechargePresentBinding::new);
    layout("activity_goods_manager", R.layout.activity_goods_manager, app.databinding.ActivityGoodsManagerBindingImpl::new);
    layout("activity_goods_add_or_edit", R.layout.activity_goods_add_or_edit, app.databinding.ActivityGoodsAddOrEditBindingImpl::new);
    layout("activity_goods_specs", R.layout.activity_goods_specs, app.databinding.GoodsSpecsBindingImpl::new);
    layout("activity_goods_product", R.layout.activity_goods_product, app.databinding.ActivityGoodsProductBindingImpl::new);
    layout("activity_goods_category_manager", R.layout.activity_goods_category_manager, app.databinding.CategoryManagerBinding::new);
    layout("activity_category_add_or_edit", R.layout.activity_category_add_or_edit, app.databinding.ActivityCategoryAddOrEditBindingImpl::new);
    layout("activity_goods_sort", R.layout.activity_goods_sort, app.databinding.ActivityGoodsSortBindingImpl::new);
    layout("activity_goods_analysis", R.layout.activity_goods_analysis, app.databinding.ActivityGoodsAnalysisBindingImpl::new);
    layout("activity_goods_analysis_more", R.layout.activity_goods_analysis_more, app.databinding.ActivityGoodsAnalysisMoreBindingImpl::new);
    layout("activity_group_new", R.layout.activity_group_new, app.databinding.ActivityGroupNewBindingImpl::new);
    layout("activity_bargain_new", R.layout.activity_bargain_new, app.databinding.ActivityBargainNewBindingImpl::new);
    layout("activity_integral_new", R.layout.activity_integral_new, app.databinding.ActivityIntegralNewBindingImpl::new);
    layout("activity_market_chose_goods", R.layout.activity_market_chose_goods, app.databinding.MarketChoseGoodsBindingImpl::new);
    // getFields lists only public fields, including inherited ones. getInt(null) reads them as
    // statics, so the map runs from each BR id to its field name.
    for (Field field : BR.class.getFields()) {
      try {
        // IllegalAccessException is swallowed, so a field that can't be read simply gets no name.
        BR_NAMES.put(field.getInt(null), field.getName());
      } catch (IllegalAccessException ignored) {
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id with no factory is not one of this mapper's layouts, so it returns null instead of
    // throwing and leaves the layout to another mapper.
    Factory factory = FACTORIES.get(layoutId);
    if (factory == null) {
      return null;
    }
    Object tag = view.getTag();
    // Without a tag the layout can't be checked, so this case is an error rather than a null
    // result.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    Integer tagged = LAYOUT_IDS.get(tag);
    // Catches a view from another layout. A root tagged "layout/activity_login_0" that is passed
    // with R.layout.fragment_main_mine maps to the login id, which differs, so this throws. A tag
    // that is not a registered String also lands here.
    if (tagged == null || tagged != layoutId) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return factory.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: this mapper resolves no layout from an array of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0 instead of throwing.
    Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that no BR field holds.
    return BR_NAMES.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    // Creates a new commonlib mapper on each call. Layouts and BR ids of that module are looked up
    // through it.
    result.add(new com.zt.commonlib.DataBinderMapperImpl());
    return result;
  }
}
