/*
 * Keeps the group-new screen in step with a GroupNewViewModel. Change callbacks from the view
 * model's observable fields and beans arrive through onFieldChange, which ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the values whose bits are set and pushes them into the views. The
 * registrations made during each pass decide which objects are watched, so the next callback
 * depends on the last pass. The activity-name EditText is two-way: its listener writes typed text
 * back into the activity bean.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.ActivityInfoBean;
import com.pelvano.wfwh.bean.GoodsBean;
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel;
import com.pelvano.wfwh.widget.BindingUtils;

/**
 * Binds GroupNewViewModel to the group-new layout. Each bit of mDirtyFlags marks one changed
 * source: 0x1 goods bean, 0x2 activity field, 0x4 goodsDesc field, 0x8 activity bean, 0x10 goods field,
 * 0x20 the view model, 0x40 to 0x2000 single properties, 0x4000 full invalidation. executeBindings
 * touches only the views whose mask has a set bit.
 */
public class ActivityGroupNewBindingImpl extends ActivityGroupNewBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to handle.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, mapped to their slots 12 to 22 in the
        // bindings array; the tagged bound views fill slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_state, 12);
        sViewsWithIds.put(R.id.ll_status_main, 13);
        sViewsWithIds.put(R.id.et_group_price, 14);
        sViewsWithIds.put(R.id.tv_target_count, 15);
        sViewsWithIds.put(R.id.tv_hours, 16);
        sViewsWithIds.put(R.id.tv_count, 17);
        sViewsWithIds.put(R.id.btn_time_section, 18);
        sViewsWithIds.put(R.id.tv_limit_count, 19);
        sViewsWithIds.put(R.id.tv_limit_group, 20);
        sViewsWithIds.put(R.id.tv_virtual_num, 21);
        sViewsWithIds.put(R.id.btn_save, 22);
    }
    // listeners
    // writes the edited text back into viewModel.activityInfo.get().activityName
    public InverseBindingListener activityNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model, the activityInfo field and the bean are each null-checked; if any
            // link is missing, the typed text is dropped and nothing is written.
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView7);
            GroupNewViewModel viewModel = ActivityGroupNewBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<ActivityInfoBean> activityField = viewModel.getActivityInfo();
                if (activityField != null) {
                    ActivityInfoBean activityInfo = activityField.get();
                    if (activityInfo != null) {
                        activityInfo.setActivityName(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, so a binding is pending from creation; the constructor's
     * invalidateAll then narrows it to 0x4000. After that it is read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    public final android.widget.EditText mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public ActivityGroupNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 23-slot array: tagged views land at their tag
        // index, and the other views are placed through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityGroupNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange; the
        // other arguments give the base class its named views by array slot.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[21]
            );
        // Each bound view's tag is cleared once mapBindings has found the view by that tag.
        this.hintText.setTag(null);
        this.llContentOne.setTag(null);
        this.labelTwo.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.labelThree.setTag(null);
        this.labelOne.setTag(null);
        this.titleText.setTag(null);
        // invalidateAll comes last, after every view field is assigned, because the rebind it
        // schedules writes to those views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. Every view mask in executeBindings contains
     * 0x4000, so the next pass rewrites every view and also attaches the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 202 is accepted, and it is cast to GroupNewViewModel; any other id returns
     * false to tell the caller it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (202 == variableId) {
            setViewModel((GroupNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every view mask, so a new view model makes the next pass re-read and
     * re-register all sources; only the watcher setup, gated on 0x4000 alone, is skipped. A null
     * view model leaves text null, both pattern labels grey, and labelThree and llContentOne
     * visible.
     */
    @Override
    public void setViewModel(@Nullable GroupNewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 goods bean, 1 activity field, 2
        // goodsDesc field, 3 activity bean, 4 goods field. Returning true schedules a rebind; false
        // ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsInfo((GoodsBean) object, fieldId);
            case 1 :
                return onChangeActivityField((ObservableField<ActivityInfoBean>) object, fieldId);
            case 2 :
                return onChangeGoodsDescField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeActivityInfo((ActivityInfoBean) object, fieldId);
            case 4 :
                return onChangeGoodsField((ObservableField<GoodsBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps goods-bean ids to bits: 0 to the whole-bean bit 0x1, 57 to 0x40, 58 to 0x80 and 59 to
     * 0x100. Trace: id 58 sets 0x80, which among the view masks only 0x40b1 holds, so only the
     * goods image is reloaded. Unknown ids return false and change nothing.
     */
    public final boolean onChangeGoodsInfo(GoodsBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 58) {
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
     * Besides a whole-field change, id 120 is accepted here and sets 0x200, the same bit
     * onChangeActivityInfo uses for 120. Among the view masks, only 0x422a holds it, so only the
     * pattern colours refresh.
     */
    public final boolean onChangeActivityField(ObservableField<ActivityInfoBean> object, int fieldId) {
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
     * Only a whole-field change counts; among the view masks, bit 0x4 appears only in 0x4024, the
     * title text.
     */
    public final boolean onChangeGoodsDescField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps activity-bean ids to the single view each feeds: 1 to 0x400 (labelThree visibility), 2
     * to 0x800 (name EditText), 166 to 0x1000 (start time), 43 to 0x2000 (end time), 120 to 0x200
     * (pattern colours). Id 0 sets 0x8, which every activity mask holds, so all of these views
     * refresh.
     */
    public final boolean onChangeActivityInfo(ActivityInfoBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 2) {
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
     * Id 57 here shares bit 0x40 with the goods bean's id 57, so both routes refresh the
     * goodsId-driven visibilities.
     */
    public final boolean onChangeGoodsField(ObservableField<GoodsBean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value starts at null or 0 and is filled only when its mask matches. Views whose mask is
     * not hit are not written at all and keep what they showed before.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a callback arriving mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityInfoActivityName = null;
        java.lang.String activityInfoEndTime = null;
        java.lang.String activityInfoStartTime = null;
        int hintTextTextColor = 0;
        Drawable hintTextBackground = null;
        int tvPatternTwoTextColor = 0;
        Drawable tvPatternTwoBackground = null;
        int activityInfoActivityIdVisibility = 0;
        java.lang.String viewModelGoodsDescGet = null;
        java.lang.String viewModelGoodsInfoGoodsImage = null;
        java.lang.String viewModelGoodsInfoGoodsName = null;
        int goodsIdEqualsLong0VisibleGone = 0;
        int goodsIdEqualsLong0GoneVisible = 0;
        GroupNewViewModel viewModel = this.mViewModel;

        // 0x7fff is the union of the fifteen bits 0x1 through 0x4000; when none is set, no reads
        // or registrations happen.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // 0x7e2a holds every bit that an activity-derived view depends on; the goods and
            // goodsDesc bits are left out, so goods changes skip re-reading the activity.
            if ((dirtyFlags & 0x7e2aL) != 0) {
                ObservableField<ActivityInfoBean> viewModelActivityField = null;
                ActivityInfoBean activityInfo = null;

                if (viewModel != null) {
                    // read viewModel.activityInfo
                    viewModelActivityField = viewModel.getActivityInfo();
                }
                // Registering the field in slot 1 makes a later set() on activityInfo report
                // through onChangeActivityField; passing null drops the old registration.
                updateRegistration(1, viewModelActivityField);

                if (viewModelActivityField != null) {
                    // read viewModel.activityInfo.get()
                    activityInfo = viewModelActivityField.get();
                }
                // Watching the bean itself in slot 3 delivers property changes inside it even
                // while the field keeps holding the same bean.
                updateRegistration(3, activityInfo);

                // Example: a change with id 2 sets 0x800; 0x482a contains it, so the name is
                // re-read, while 0x602a and 0x502a lack it and the times are left alone.
                if ((dirtyFlags & 0x482aL) != 0 && activityInfo != null) {
                    // read viewModel.activityInfo.get().activityName
                    activityInfoActivityName = activityInfo.getActivityName();
                }
                if ((dirtyFlags & 0x602aL) != 0 && activityInfo != null) {
                    // read viewModel.activityInfo.get().endTime
                    activityInfoEndTime = activityInfo.getEndTime();
                }
                if ((dirtyFlags & 0x502aL) != 0 && activityInfo != null) {
                    // read viewModel.activityInfo.get().startTime
                    activityInfoStartTime = activityInfo.getStartTime();
                }
                // A missing bean leaves pattern 0, which matches neither 1 nor 2, so both labels
                // get the shape_bg_f5_r4 background and color_black_6 text.
                if ((dirtyFlags & 0x422aL) != 0) {
                    int activityInfoPattern = 0;
                    if (activityInfo != null) {
                        // read viewModel.activityInfo.get().pattern
                        activityInfoPattern = activityInfo.getPattern();
                    }
                    boolean activityInfoPatternJavaLangInt2 = activityInfoPattern == 2;
                    boolean activityInfoPatternJavaLangInt1 = activityInfoPattern == 1;
                    if ((dirtyFlags & 0x422aL) != 0) {
                        if (activityInfoPatternJavaLangInt2) {
                                dirtyFlags |= 0x10000L | 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L | 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x422aL) != 0) {
                        if (activityInfoPatternJavaLangInt1) {
                                dirtyFlags |= 0x100000L | 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L | 0x8000000L;
                        }
                    }
                    // Example: pattern 2 gives labelTwo the red border and color_e83f3c text,
                    // while hintText, whose test is pattern 1, stays grey; pattern 1 is the
                    // reverse.
                    tvPatternTwoTextColor = activityInfoPatternJavaLangInt2
                            ? getColorFromResource(this.labelTwo, R.color.color_e83f3c)
                            : getColorFromResource(this.labelTwo, R.color.color_black_6);
                    tvPatternTwoBackground = activityInfoPatternJavaLangInt2
                            ? AppCompatResources.getDrawable(this.labelTwo.getContext(), R.drawable.shape_bg_border_red_r4)
                            : AppCompatResources.getDrawable(this.labelTwo.getContext(), R.drawable.shape_bg_f5_r4);
                    hintTextTextColor = activityInfoPatternJavaLangInt1
                            ? getColorFromResource(this.hintText, R.color.color_e83f3c)
                            : getColorFromResource(this.hintText, R.color.color_black_6);
                    hintTextBackground = activityInfoPatternJavaLangInt1
                            ? AppCompatResources.getDrawable(this.hintText.getContext(), R.drawable.shape_bg_border_red_r4)
                            : AppCompatResources.getDrawable(this.hintText.getContext(), R.drawable.shape_bg_f5_r4);
                }
                // An activityId of 0, which includes the case of a missing bean, shows labelThree;
                // any other id hides it with GONE.
                if ((dirtyFlags & 0x442aL) != 0) {
                    long activityInfoActivityId = 0L;
                    if (activityInfo != null) {
                        // read viewModel.activityInfo.get().activityId
                        activityInfoActivityId = activityInfo.getActivityId();
                    }
                    boolean activityInfoActivityIdEqualsLong0 = activityInfoActivityId == 0L;
                    if ((dirtyFlags & 0x442aL) != 0) {
                        if (activityInfoActivityIdEqualsLong0) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    activityInfoActivityIdVisibility = activityInfoActivityIdEqualsLong0 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x4024L) != 0) {
                ObservableField<String> viewModelGoodsDesc = null;

                if (viewModel != null) {
                    // read viewModel.goodsDesc
                    viewModelGoodsDesc = viewModel.getGoodsDesc();
                }
                // Slot 2 watches goodsDesc, so set() on it refreshes titleText. A null field
                // leaves the title empty.
                updateRegistration(2, viewModelGoodsDesc);

                if (viewModelGoodsDesc != null) {
                    // read viewModel.goodsDesc.get()
                    viewModelGoodsDescGet = viewModelGoodsDesc.get();
                }
            }
            // 0x41f1 combines the goods bits 0x1, 0x10, 0x40, 0x80 and 0x100 with the view-model
            // bit 0x20 and the full-invalidation bit.
            if ((dirtyFlags & 0x41f1L) != 0) {
                ObservableField<GoodsBean> viewModelGoodsField = null;
                GoodsBean viewModelGoodsInfo = null;

                if (viewModel != null) {
                    // read viewModel.goodsInfo
                    viewModelGoodsField = viewModel.getGoods();
                }
                // Slot 4 watches the goods field and slot 0 the bean inside it; re-registering on
                // each pass follows the bean when the field now holds a different one.
                updateRegistration(4, viewModelGoodsField);

                if (viewModelGoodsField != null) {
                    // read viewModel.goodsInfo.get()
                    viewModelGoodsInfo = viewModelGoodsField.get();
                }
                updateRegistration(0, viewModelGoodsInfo);

                // A missing goods bean counts as goodsId 0.
                if ((dirtyFlags & 0x4071L) != 0) {
                    long viewModelGoodsInfoGoodsId = 0L;
                    if (viewModelGoodsInfo != null) {
                        // read viewModel.goodsInfo.get().goodsId
                        viewModelGoodsInfoGoodsId = viewModelGoodsInfo.getGoodsId();
                    }
                    // read viewModel.goodsInfo.get().goodsId == 0
                    boolean viewModelGoodsInfoGoodsIdEqualsLong0 = viewModelGoodsInfoGoodsId == 0L;
                    if ((dirtyFlags & 0x4071L) != 0) {
                        if (viewModelGoodsInfoGoodsIdEqualsLong0) {
                                dirtyFlags |= 0x40000L | 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L | 0x200000L;
                        }
                    }
                    // Both values come from the same test and are applied together, so goodsId 0
                    // shows llContentOne and hides mboundView2, and any other id does the reverse.
                    goodsIdEqualsLong0VisibleGone = viewModelGoodsInfoGoodsIdEqualsLong0 ? View.VISIBLE : View.GONE;
                    goodsIdEqualsLong0GoneVisible = viewModelGoodsInfoGoodsIdEqualsLong0 ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x40b1L) != 0 && viewModelGoodsInfo != null) {
                    // read viewModel.goodsInfo.get().goodsImage
                    viewModelGoodsInfoGoodsImage = viewModelGoodsInfo.getGoodsImage();
                }
                if ((dirtyFlags & 0x4131L) != 0 && viewModelGoodsInfo != null) {
                    // read viewModel.goodsInfo.get().goodsName
                    viewModelGoodsInfoGoodsName = viewModelGoodsInfo.getGoodsName();
                }
            }
        }
        // The four colour and background writes share mask 0x422a because all of them come from
        // the one pattern value.
        if ((dirtyFlags & 0x422aL) != 0) {
            ViewBindingAdapter.setBackground(this.hintText, hintTextBackground);
            this.hintText.setTextColor(hintTextTextColor);
            ViewBindingAdapter.setBackground(this.labelTwo, tvPatternTwoBackground);
            this.labelTwo.setTextColor(tvPatternTwoTextColor);
        }
        if ((dirtyFlags & 0x4071L) != 0) {
            this.llContentOne.setVisibility(goodsIdEqualsLong0VisibleGone);
            this.mboundView2.setVisibility(goodsIdEqualsLong0GoneVisible);
        }
        if ((dirtyFlags & 0x40b1L) != 0) {
            // When no goods bean is set, a null image address is passed through, and BindingUtils
            // decides what is drawn.
            BindingUtils.loadRountImage(this.iconImage, viewModelGoodsInfoGoodsImage, 8, 70, 70);
        }
        if ((dirtyFlags & 0x482aL) != 0) {
            // On the first pass this runs before the watcher below is attached, so the initial
            // fill is not sent back through activityNameListener.
            TextViewBindingAdapter.setText(this.mboundView7, activityInfoActivityName);
        }
        // The watcher is attached only under 0x4000, which means at creation and after any later
        // invalidateAll, not on ordinary field changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityNameListener);
        }
        if ((dirtyFlags & 0x502aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, activityInfoStartTime);
        }
        if ((dirtyFlags & 0x602aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, activityInfoEndTime);
        }
        if ((dirtyFlags & 0x442aL) != 0) {
            this.labelThree.setVisibility(activityInfoActivityIdVisibility);
        }
        if ((dirtyFlags & 0x4131L) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, viewModelGoodsInfoGoodsName);
        }
        // titleText is rewritten only when bit 0x4, 0x20 or 0x4000 is set.
        if ((dirtyFlags & 0x4024L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelGoodsDescGet);
        }
    }
}
