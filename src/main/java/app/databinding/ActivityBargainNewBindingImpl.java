/*
 * Keeps the views of a group-activity form in step with a GroupNewViewModel, and carries text
 * typed into the activity-name input back into the model. Observable changes reach onFieldChange
 * through five registration slots. Each handler ORs a bit into mDirtyFlags and returns true so a
 * rebind is scheduled. executeBindings then copies and clears those bits under the object lock and
 * updates only the views whose masks hit. Slots 1 and 3 follow the activityInfo field and the bean
 * it holds, slots 4 and 0 do the same for the goods field and bean, and slot 2 follows goodsDesc.
 * Every pass that reads those fields re-points the slots, so replacing the view model or a held
 * bean moves the listeners with it.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.ActivityInfoBean;
import com.pelvano.wfwh.bean.GoodsBean;
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel;
import com.pelvano.wfwh.widget.BindingUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds the group-activity form to a GroupNewViewModel and keeps its views in step with the
 * activityInfo, goodsDesc and goodsInfo fields. Each change sets a bit in mDirtyFlags, and
 * executeBindings refreshes only the views whose mask contains a set bit.
 */
@SuppressWarnings("unchecked")
public class ActivityBargainNewBindingImpl extends ActivityBargainNewBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. The values are their slots in
        // the bindings array, 12 to 17, above the twelve tagged views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_status_main, 12);
        sViewsWithIds.put(R.id.btn_time_section, 13);
        sViewsWithIds.put(R.id.tv_target_count, 14);
        sViewsWithIds.put(R.id.et_group_price, 15);
        sViewsWithIds.put(R.id.add_good_text, 16);
        sViewsWithIds.put(R.id.add_activity_text, 17);
    }
    // listeners
    public InverseBindingListener activityNameWatcher = new InverseBindingListener() {
        // Runs on every text change of activityNameInput once executeBindings has attached this
        // watcher. The text is read first, then viewModel, activityInfo and the held bean are
        // checked in turn. If any of them is null the typed text is stored nowhere, so typing
        // before a view model with a bean is set is lost.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityInfo.activityName
            String viewModelActivityInfoActivityName = TextViewBindingAdapter.getTextString(activityNameInput);
            // viewModel
            GroupNewViewModel viewModel = ActivityBargainNewBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activityInfo
            ObservableField<ActivityInfoBean> viewModelActivityInfo = null;
            // viewModel.activityInfo.get()
            ActivityInfoBean viewModelActivityInfoGet = null;
            // viewModel.activityInfo != null
            boolean viewModelActivityInfoJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.activityInfo
                viewModelActivityInfo = viewModel.getActivityInfo();
                // viewModel.activityInfo != null
                viewModelActivityInfoJavaLangObjectNull = (viewModelActivityInfo) != (null);
                if (viewModelActivityInfoJavaLangObjectNull) {
                    // viewModel.activityInfo.get()
                    viewModelActivityInfoGet = viewModelActivityInfo.get();
                    // viewModel.activityInfo.get() != null
                    boolean viewModelActivityInfoGetJavaLangObjectNull = (viewModelActivityInfoGet) != (null);
                    if (viewModelActivityInfoGetJavaLangObjectNull) {
                        // Writes into the same bean that executeBindings reads the name from, so a
                        // later refresh of the input shows the typed text rather than an older
                        // name.
                        viewModelActivityInfoGet.setActivityName(viewModelActivityInfoActivityName);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor narrows it to 0x4000 through invalidateAll.
     * Bits: 0x1 goodsBean, 0x2 activityInfo field, 0x4 goodsDesc field, 0x8 activity bean,
     * 0x10 goodsInfo field, 0x20 viewModel, 0x40 to 0x2000 single bean properties, 0x4000 full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final EditText activityNameInput;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;

    /**
     * Builds the binding from an inflated root. mapBindings fills an 18-slot array from the view
     * tree, using the binding tags and sViewsWithIds, and the second constructor takes over from
     * there.
     */
    public ActivityBargainNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to the superclass is the number of registration slots, matching cases 0 to 4 in
     * onFieldChange. Array slots are cast to the view types the superclass declares, in its
     * parameter order.
     */
    public ActivityBargainNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[11]
            , (EditText) bindings[14]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (EditText) bindings[15]
            );
        // Each mapped view has its tag set to null, and setRootTag then tags the root with this
        // binding.
        this.titleText.setTag(null);
        this.pickerLayout.setTag(null);
        this.startLabel.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintContainer = (ConstraintLayout) bindings[2];
        this.constraintContainer.setTag(null);
        this.activityNameInput = (EditText) bindings[7];
        this.activityNameInput.setTag(null);
        this.startTimeText = (TextView) bindings[8];
        this.startTimeText.setTag(null);
        this.endTimeText = (TextView) bindings[9];
        this.endTimeText.setTag(null);
        this.endLabel.setTag(null);
        this.stockLabel.setTag(null);
        this.countLabel.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit 0x4000 set and schedules the first executeBindings,
        // which reads every value and attaches the text watcher.
        invalidateAll();
    }

    /**
     * Static access to the activity-name input for code holding the binding as this concrete type.
     */
    public static EditText getActivityNameInput(ActivityBargainNewBindingImpl binding) {
         return binding.activityNameInput;
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed. 0x4000 is in every mask tested in
        // executeBindings, so one pass refreshes all views and re-attaches the watcher.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any change
            // that set a bit. A zero flag word means the views match the last values read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 202, the same id setViewModel announces, is accepted; any other id returns false
        // and the value is ignored. A non-null value of another type fails the cast.
        if (202 == variableId) {
            setViewModel((GroupNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GroupNewViewModel ViewModel) {
        // Bit 0x20 is in every refresh mask, so a new view model, or null, refreshes all views and
        // re-points every registration slot. With null, each read in executeBindings falls back to
        // null or 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear about the new viewModel before the rebind is scheduled.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registration slot localFieldId to its handler. A true return marks
        // the binding dirty and schedules a rebind. Slots beyond 4, and fields a handler does not
        // watch, return false.
        switch (localFieldId) {
            case 0 :
                return onGoodsBeanChange((GoodsBean) object, fieldId);
            case 1 :
                return onActivityFieldChange((ObservableField<ActivityInfoBean>) object, fieldId);
            case 2 :
                return onGoodsDescFieldChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onActivityBeanChange((ActivityInfoBean) object, fieldId);
            case 4 :
                return onGoodsFieldChange((ObservableField<GoodsBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles the goods bean in slot 0. fieldId 0 sets 0x1, which reaches every goods-derived
     * view. 57, 58 and 59 each set one bit, so only the view reading that property changes. For
     * example, 58 sets 0x80, which of the update masks only 0x40b1 contains, so only the cover
     * image is reloaded.
     */
    public final boolean onGoodsBeanChange(GoodsBean GoodsBeanObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the activityInfo holder. fieldId 0 sets 0x2, so the held bean is re-read and slot
     * 3 re-pointed. fieldId 120 sets 0x200, the same bit the bean handler uses for 120, which only
     * restyles titleText and startLabel.
     */
    public final boolean onActivityFieldChange(ObservableField<ActivityInfoBean> ActivityFieldObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change of the goodsDesc text sets 0x4, which only the 0x4024 block tests, so only
     * countLabel is refreshed.
     */
    public final boolean onGoodsDescFieldChange(ObservableField<String> GoodsDescFieldObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the bean held in activityInfo, and each watched property has its own bit: 1 sets
     * 0x400 for endLabel visibility, 2 sets 0x800 for the name input, 166 sets 0x1000 for
     * startTimeText, 43 sets 0x2000 for endTimeText, and 120 sets 0x200 for the two styled labels.
     * fieldId 0 sets 0x8, which is in all five activity masks.
     */
    public final boolean onActivityBeanChange(ActivityInfoBean ActivityBeanObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the goodsInfo holder. fieldId 0 sets 0x10, so the held bean is re-read and slot 0
     * re-pointed. fieldId 57 sets 0x40, the same bit the bean handler uses for 57, so only the two
     * visibilities are refreshed.
     */
    public final boolean onGoodsFieldChange(ObservableField<GoodsBean> GoodsFieldObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, and the rest of the pass works on the local
        // copy. A change arriving while views are being updated sets a fresh bit and leads to
        // another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses one instance.
        GroupNewViewModel viewModel = this.viewModel;
        String viewModelActivityInfoGetActivityName = null;
        int startLabelTextColor = 0;
        Drawable startLabelBackground = null;
        int titleTextTextColor = 0;
        Drawable titleTextBackground = null;
        String viewModelGoodsInfoGetGoodsImage = null;
        String viewModelGoodsInfoGetGoodsName = null;
        String viewModelActivityInfoGetEndTime = null;
        String viewModelActivityInfoGetStartTime = null;
        int endLabelVisibility = 0;
        int constraintContainerVisibility = 0;
        int pickerLayoutVisibility = 0;
        String viewModelGoodsDescGet = null;

        // 0x7fff covers all fifteen bits the handlers, setViewModel and invalidateAll can set.
        // Every value read below sits inside this test and otherwise keeps its default.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x7e2a is the union of every activity mask below. The holder and bean are read, and
            // slots 1 and 3 re-pointed, whenever any activity-driven view needs a value.
            if ((dirtyFlags & 0x7e2aL) != 0) {
                    ObservableField<ActivityInfoBean> viewModelActivityInfo = null;
                    ActivityInfoBean viewModelActivityInfoGet = null;

                    if (viewModel != null) {
                        // read viewModel.activityInfo
                        viewModelActivityInfo = viewModel.getActivityInfo();
                    }
                    // Moves slot 1 to the current activityInfo field, or drops it when the view
                    // model is null. A replaced holder then no longer reaches this binding.
                    updateRegistration(1, viewModelActivityInfo);


                    if (viewModelActivityInfo != null) {
                        // read viewModel.activityInfo.get()
                        viewModelActivityInfoGet = viewModelActivityInfo.get();
                    }
                    // Slot 3 follows the bean now held, so a new bean set into activityInfo starts
                    // firing onActivityBeanChange.
                    updateRegistration(3, viewModelActivityInfoGet);


                // The name is read only when the input will be rewritten. A null bean leaves it
                // null, and the input is cleared.
                if ((dirtyFlags & 0x482aL) != 0 && viewModelActivityInfoGet != null) {
                    // read viewModel.activityInfo.get().activityName
                    viewModelActivityInfoGetActivityName = viewModelActivityInfoGet.getActivityName();
                }
                if ((dirtyFlags & 0x602aL) != 0 && viewModelActivityInfoGet != null) {
                    // read viewModel.activityInfo.get().endTime
                    viewModelActivityInfoGetEndTime = viewModelActivityInfoGet.getEndTime();
                }
                if ((dirtyFlags & 0x502aL) != 0 && viewModelActivityInfoGet != null) {
                    // read viewModel.activityInfo.get().startTime
                    viewModelActivityInfoGetStartTime = viewModelActivityInfoGet.getStartTime();
                }
                // Pattern decides which of two labels is highlighted, and a null bean reads as
                // pattern 0. Pattern 2 gives startLabel color_e83f3c with shape_bg_border_red_r4,
                // while titleText gets color_black_6 with shape_bg_f5_r4; pattern 1 swaps the two.
                // Pattern 0, 3 or any other value gives both labels the second style.
                if ((dirtyFlags & 0x422aL) != 0) {
                        int viewModelActivityInfoGetPattern = 0;

                        if (viewModelActivityInfoGet != null) {
                            // read viewModel.activityInfo.get().pattern
                            viewModelActivityInfoGetPattern = viewModelActivityInfoGet.getPattern();
                    }


                        // read (viewModel.activityInfo.get().pattern) == (2)
                        boolean viewModelActivityInfoGetPatternInt2 = viewModelActivityInfoGetPattern == 2;
                        // read (viewModel.activityInfo.get().pattern) == (1)
                        boolean viewModelActivityInfoGetPatternInt1 = viewModelActivityInfoGetPattern == 1;
                    // These bits are set on the local copy only, above 0x7fff; mDirtyFlags is not
                    // touched.
                    if((dirtyFlags & 0x422aL) != 0) {
                        if(viewModelActivityInfoGetPatternInt2) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x4000000L;
                            }
                            else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x2000000L;
                            }
                    }
                    if((dirtyFlags & 0x422aL) != 0) {
                        if(viewModelActivityInfoGetPatternInt1) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x10000000L;
                            }
                            else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x8000000L;
                            }
                    }


                        // pattern 2 highlights startLabel
                        startLabelTextColor = viewModelActivityInfoGetPatternInt2 ? ViewDataBinding.getColorFromResource(startLabel, R.color.color_e83f3c)
                                : ViewDataBinding.getColorFromResource(startLabel, R.color.color_black_6);
                        // The drawable is resolved against the label's own context.
                        Context startLabelContext = startLabel.getContext();
                        startLabelBackground = viewModelActivityInfoGetPatternInt2 ? AppCompatResources.getDrawable(startLabelContext, R.drawable.shape_bg_border_red_r4)
                                : AppCompatResources.getDrawable(startLabelContext, R.drawable.shape_bg_f5_r4);
                        // pattern 1 highlights titleText
                        titleTextTextColor = viewModelActivityInfoGetPatternInt1 ? ViewDataBinding.getColorFromResource(titleText, R.color.color_e83f3c)
                                : ViewDataBinding.getColorFromResource(titleText, R.color.color_black_6);
                        titleTextBackground = viewModelActivityInfoGetPatternInt1 ? AppCompatResources.getDrawable(titleText.getContext(), R.drawable.shape_bg_border_red_r4)
                                : AppCompatResources.getDrawable(titleText.getContext(), R.drawable.shape_bg_f5_r4);
                }
                // activityId 0, which is also the value for a null bean, shows endLabel; any other
                // id hides it. For example, a bean with activityId 35 gives View.GONE.
                if ((dirtyFlags & 0x442aL) != 0) {
                        long viewModelActivityInfoGetId = 0;

                        if (viewModelActivityInfoGet != null) {
                            // read viewModel.activityInfo.get().activityId
                            viewModelActivityInfoGetId = viewModelActivityInfoGet.getActivityId();
                    }


                        // read (viewModel.activityInfo.get().activityId) == (0)
                        boolean viewModelActivityInfoGetIdInt0 = viewModelActivityInfoGetId == 0;
                    if((dirtyFlags & 0x442aL) != 0) {
                        if(viewModelActivityInfoGetIdInt0) {
                                dirtyFlags |= 0x1000000L;
                            }
                            else {
                                dirtyFlags |= 0x800000L;
                            }
                    }


                        // read (viewModel.activityInfo.get().activityId) == (0) ? View.VISIBLE : View.GONE
                        endLabelVisibility = viewModelActivityInfoGetIdInt0 ? View.VISIBLE : View.GONE;
                }
            }
            // 0x4024 means the goodsDesc field (0x4), the viewModel (0x20) or a full rebind.
            if ((dirtyFlags & 0x4024L) != 0) {
                    ObservableField<String> viewModelGoodsDesc = null;

                    if (viewModel != null) {
                        // read viewModel.goodsDesc
                        viewModelGoodsDesc = viewModel.getGoodsDesc();
                    }
                    // Slot 2 follows the current goodsDesc field; a null field drops the old
                    // listener.
                    updateRegistration(2, viewModelGoodsDesc);


                    if (viewModelGoodsDesc != null) {
                        // read viewModel.goodsDesc.get()
                        viewModelGoodsDescGet = viewModelGoodsDesc.get();
                    }
            }
            // 0x41f1 unites every goods mask. The goods holder and bean are re-read, and slots 4
            // and 0 re-pointed, before any goods view is updated.
            if ((dirtyFlags & 0x41f1L) != 0) {
                    ObservableField<GoodsBean> viewModelGoodsInfo = null;
                    GoodsBean goodsBean = null;

                    if (viewModel != null) {
                        // read viewModel.goodsInfo
                        viewModelGoodsInfo = viewModel.getGoods();
                    }
                    // Slot 4 follows the current goodsInfo field, and swapping fields drops the
                    // listener on the old one.
                    updateRegistration(4, viewModelGoodsInfo);


                    if (viewModelGoodsInfo != null) {
                        // read viewModel.goodsInfo.get()
                        goodsBean = viewModelGoodsInfo.get();
                    }
                    // Slot 0 follows the bean inside, so changes 57 to 59 on that bean reach
                    // onGoodsBeanChange.
                    updateRegistration(0, goodsBean);


                // A missing bean and goodsId 0 both count as no goods: pickerLayout is shown and
                // constraintContainer hidden. Any other id, for example 12, hides the picker and
                // shows the container, so exactly one of the two is visible.
                if ((dirtyFlags & 0x4071L) != 0) {


                        // read (viewModel.goodsInfo.get() != null ? viewModel.goodsInfo.get().goodsId : 0) == (0)
                        boolean viewModelGoodsIdInt0 = ((goodsBean != null) ? (goodsBean.getGoodsId()) : (0L)) == 0L;
                    if((dirtyFlags & 0x4071L) != 0) {
                        if(viewModelGoodsIdInt0) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                            }
                            else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                            }
                    }


                        // read (viewModel.goodsInfo.get() != null ? viewModel.goodsInfo.get().goodsId : 0) == (0) ? View.GONE : View.VISIBLE
                        constraintContainerVisibility = viewModelGoodsIdInt0 ? View.GONE : View.VISIBLE;
                        // read (viewModel.goodsInfo.get() != null ? viewModel.goodsInfo.get().goodsId : 0) == (0) ? View.VISIBLE : View.GONE
                        pickerLayoutVisibility = viewModelGoodsIdInt0 ? View.VISIBLE : View.GONE;
                }
                // Image and name stay null when there is no bean, so the loader receives null and
                // stockLabel is cleared.
                if ((dirtyFlags & 0x40b1L) != 0 && goodsBean != null) {
                    // read viewModel.goodsInfo.get().goodsImage
                    viewModelGoodsInfoGetGoodsImage = goodsBean.getGoodsImage();
                }
                if ((dirtyFlags & 0x4131L) != 0 && goodsBean != null) {
                    // read viewModel.goodsInfo.get().goodsName
                    viewModelGoodsInfoGetGoodsName = goodsBean.getGoodsName();
                }
            }
        }
        // View writes come after all reads and reuse the same masks, so each view is written only
        // when one of its inputs changed or a full rebind is pending.
        if ((dirtyFlags & 0x422aL) != 0) {

            ViewBindingAdapter.setBackground(this.titleText, titleTextBackground);
            this.titleText.setTextColor(titleTextTextColor);
            ViewBindingAdapter.setBackground(this.startLabel, startLabelBackground);
            this.startLabel.setTextColor(startLabelTextColor);
        }
        if ((dirtyFlags & 0x4071L) != 0) {

            this.pickerLayout.setVisibility(pickerLayoutVisibility);
            this.constraintContainer.setVisibility(constraintContainerVisibility);
        }
        if ((dirtyFlags & 0x40b1L) != 0) {

            // The image value is null when no goods bean is present; the loader decides how null
            // is shown.
            BindingUtils.loadRountImage(this.coverImage, viewModelGoodsInfoGetGoodsImage, 8, 70, 70);
        }
        if ((dirtyFlags & 0x482aL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches. A
            // value that came from the watcher is therefore not written back into the input.
            TextViewBindingAdapter.setText(this.activityNameInput, viewModelActivityInfoGetActivityName);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            // Attached only on a full rebind, which invalidateAll supplies from the constructor.
            // The null arguments leave out the before-change, on-change and after-change
            // callbacks.
            TextViewBindingAdapter.setTextWatcher(this.activityNameInput, null, null, null, activityNameWatcher);
        }
        if ((dirtyFlags & 0x502aL) != 0) {

            TextViewBindingAdapter.setText(this.startTimeText, viewModelActivityInfoGetStartTime);
        }
        if ((dirtyFlags & 0x602aL) != 0) {

            TextViewBindingAdapter.setText(this.endTimeText, viewModelActivityInfoGetEndTime);
        }
        if ((dirtyFlags & 0x442aL) != 0) {

            // endLabelVisibility keeps its default of 0 unless the activity block computed it. The
            // same mask guards both, so a real value is always present here.
            this.endLabel.setVisibility(endLabelVisibility);
        }
        if ((dirtyFlags & 0x4131L) != 0) {

            // stockLabel shows the goods name; the goodsDesc text goes to countLabel.
            TextViewBindingAdapter.setText(this.stockLabel, viewModelGoodsInfoGetGoodsName);
        }
        if ((dirtyFlags & 0x4024L) != 0) {

            // countLabel is cleared when the view model or its goodsDesc field is null.
            TextViewBindingAdapter.setText(this.countLabel, viewModelGoodsDescGet);
        }
    }
}
