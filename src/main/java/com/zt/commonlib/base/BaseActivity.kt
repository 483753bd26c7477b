/*
 * Builds a generic base activity that reads the subclass's type arguments to choose the layout
 * binding and create the ViewModel, then links the ViewModel's defUI signals to loading dialogs,
 * toasts, status dialogs and load-state pages. onCreate fixes the order: content view and binding,
 * ViewModel creation, lifecycle observation, defUI observers, EventBus registration, toolbar,
 * status bar, then the subclass hooks. Subclasses supply layoutId and the init hooks, and may
 * override the open flags and callbacks. The page helpers and the progress bar helper do nothing
 * until loadService is set or a progress dialog has been built.
 */
package com.zt.commonlib.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.appbar.AppBarLayout
import com.hjq.permissions.XXPermissions
import com.jaeger.library.StatusBarUtil
import com.luck.picture.lib.entity.LocalMedia
import com.maning.mndialoglibrary.MProgressBarDialog
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MStatusDialog
import com.maning.mndialoglibrary.config.MDialogConfig
import com.zt.commonlib.R
import com.zt.commonlib.event.Message
import com.zt.commonlib.widget.loadstatus.core.LoadService
import com.zt.commonlib.widget.loadstatus.loadbase.EmptyCallback
import com.zt.commonlib.widget.loadstatus.loadbase.ErrorCallback
import com.zt.commonlib.widget.loadstatus.loadbase.LoadingCallback
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.zt.commonlib.utils.ToastUtil

/**
 * 将一些性的东西 封装在此，不需改变的东西
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    /** 当前页面Context [Context] */
    val mContext: Context by lazy { this }

    /** 当前ACTIVITY [BaseActivity] */
    val mActivity: BaseActivity<VM, DB> by lazy { this }

    /** 通过泛型[VM]得到的页面ViewModel */
    lateinit var viewModel: VM

    /** 页面 [DataBinding] */
    var mBinding: DB? = null

    /** 预加载服务 [LoadService] */
    var loadService: LoadService<*>? = null

    /** ToolBar标题 */
    var tvToolbarTitle: TextView? = null

    /**
     * Looked up by R.id.appBar in initToolbar, and stays null when the layout has no such view.
     */
    var appBar: AppBarLayout? = null

    /** 顶部标题条 */
    var toolbar: Toolbar? = null

    /**
     * Built only when showProgressDialog gets isNew true. Later calls with isNew false reuse this
     * same instance, and dismissProgressDialog does not clear it.
     */
    private var mProgressBarDialog: MProgressBarDialog? = null

    /** <p>请求布局资源文件ID */
    abstract fun layoutId(): Int

    /** <p>初始化控件 */
    abstract fun initView(savedInstanceState: Bundle?)

    /** <p>初始化数据 */
    abstract fun initData(savedInstanceState: Bundle?)

    /** <p>初始化监听器 */
    abstract fun initListener(savedInstanceState: Bundle?)

    /** <p>订阅事件 @Subscribe与registerEventBus()一起使用 */
    @Subscribe
    open fun onMsgReceived(msg: Message?) {
    }

    /** 是否需要注册事件总线 [EventBus] 默认不需要 */
    open fun useEventBus(): Boolean {
        // Returning true makes onCreate register this activity with the default EventBus and makes
        // onDestroy unregister it.
        return false
    }

    /** 是否开启隐藏键盘模式 默认关闭 */
    open fun useClickHidKeyboard(): Boolean {
        // When true, dispatchTouchEvent hides the soft keyboard on a touch that lands outside the
        // focused EditText.
        return false
    }

    /**
     * <p>在基类中通过反射创建ViewModel，取不到泛型时使用[BaseViewModel]
     */
    private fun createViewModel() {
        // Type argument 0 is VM. If it is not a plain Class, for example a type variable,
        // BaseViewModel is used instead. ViewModelProvider stores the instance in this activity's
        // ViewModelStore, so a recreated activity gets the same one back.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            val modelViewClass = tp as? Class<VM> ?: BaseViewModel::class.java as Class<VM>
            viewModel =
                ViewModelProvider(this, ViewModelFactory()).get(modelViewClass)
        }
    }

    /** <p>初始化沉浸式 */
    open fun initStatusBar() {
        StatusBarUtil.setTransparentForImageView(mActivity, toolbar)
        StatusBarUtil.setLightMode(mActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewDataBinding()
        // viewModel is lateinit and is assigned inside initViewDataBinding, so this line and
        // registorDefUIChange must come after it. Adding it as an observer passes it this
        // activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        registorDefUIChange()
        registerEventBus() //注册到事件主线
        // Runs after the content view is set so findViewById can see the layout. initStatusBar
        // comes next because it reads the toolbar found here.
        initToolbar()
        initStatusBar()
        // initData runs before initView, so data hooks run before the subclass has set up its
        // views.
        initData(savedInstanceState)
        initView(savedInstanceState)
        initListener(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // onResumeVisible must run before onVisible. On the first resume isFirst is true, so
        // lazyResumeData is skipped, lazyLoadData runs and isFirst becomes false. On every later
        // resume only lazyResumeData runs.
        onResumeVisible()
        onVisible()
    }


    private fun initViewDataBinding() {
        val type = javaClass.genericSuperclass
        // Type argument 1 is DB. If a subclass passes ViewDataBinding itself, the layout is set
        // without binding and mBinding stays null.
        val tp = (type as ParameterizedType).actualTypeArguments[1] as Class<*>
        if (ViewDataBinding::class.java != tp && ViewDataBinding::class.java.isAssignableFrom(tp)) {
            mBinding = DataBindingUtil.setContentView<DB>(this, layoutId())
            // With a lifecycle owner set, LiveData used in binding expressions updates the views
            // only while this activity is active.
            mBinding?.setLifecycleOwner(this)
        } else {
            setContentView(layoutId())
        }
        // The ViewModel is created only after the content view exists.
        createViewModel()
    }

    /** 配置toolbar
     *
     * <p>通过Intent传递title字段，如果没有的话则是空字符串
     */
    private fun initToolbar() {
        appBar = findViewById<AppBarLayout>(R.id.appBar)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowTitleEnabled(false)
            }
            // This assignment goes through the overridden setTitle below, which now finds the
            // toolbar non-null. A missing "title" extra gives an empty title.
            title = intent.getStringExtra("title") ?: ""
        }
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        if (toolbar != null) {
            // Looked up again on every call. Layouts with a R.id.toolbarTitle view show the text
            // there instead of in the toolbar's own title.
            tvToolbarTitle = toolbar!!.findViewById<TextView>(R.id.toolbarTitle)
            if (tvToolbarTitle != null) {
                tvToolbarTitle!!.text = title
            } else {
                toolbar!!.setTitle(title)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This is the up arrow enabled in initToolbar.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (useClickHidKeyboard()) {
            // Only ACTION_DOWN is checked, so each gesture is tested once.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                //获取当前拥有焦点的控件
                val view = currentFocus
                if (isShouldHideKeyboard(view, ev)) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        // The event is always forwarded, so the tap still reaches its view after the keyboard
        // hides.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * <p>当前焦点控件是输入框且触摸点落在输入框之外时返回true
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // For an EditText at screen (100, 200) that is 300 wide and 50 high, a touch at (150,
            // 220) is inside and keeps the keyboard. A touch at exactly x = 100 counts as outside,
            // because the comparisons are strict.
            if (event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false
            }
            return true
        }
        // A null focus or a non-EditText focus never hides the keyboard.
        return false
    }

    /** 懒加载
     *
     *
     * 此方法会在[onResumeVisible]之后触发  */
    open fun lazyLoadData() {

    }

    /** 重新回到当前页面的时候调用
     *
     *
     * 常用在需要在[onResume]的时候调用某些刷新UI的方法
     */
    open fun lazyResumeData() {

    }

    private var isFirst = true
    private fun onResumeVisible() {
        // lazyResumeData is called only while the lifecycle reports STARTED and only after the
        // first load has happened.
        if (lifecycle.currentState == Lifecycle.State.STARTED && !isFirst
        ) lazyResumeData()
    }

    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst
        ) {
            lazyLoadData()
            isFirst = false
        }
    }

    /** <p>传递消息给Activity */
    open fun handleEvent(msg: Message) {

    }

    private fun registerEventBus() {
        if (useEventBus()) {
            // The isRegistered check stops a second registration, which EventBus rejects with an
            // exception. The @Subscribe onMsgReceived gives every subclass the subscriber method
            // that register needs.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    /**
     * Every observer uses this activity as its LifecycleOwner, so each one is removed when the
     * activity is destroyed. A null dialog title becomes an empty string.
     */
    private fun registorDefUIChange() {
        //显示加载对话框
        viewModel.defUI.showDialog.observe(this, { title: String? ->
            showLoading(title ?: "")
        })
        //隐藏加载对话框
        viewModel.defUI.dismissDialog.observe(this, {
            dismissLoading()
        })
        // dismissRefreshLoading and dismissLoadMoreError are empty here, so these signals do
        // nothing unless a subclass overrides them.
        viewModel.defUI.dismissRefreshLoading.observe(this) {
            dismissRefreshLoading()
        }

        viewModel.defUI.dismissLoadMoreError.observe(this) {
            dismissLoadMoreError()
        }

        //Toast弹窗
        viewModel.defUI.toastEvent.observe(this, { msg: String? ->
            ToastUtil.show(msg)
        })
        // msgEvent is forwarded to handleEvent, which is empty by default.
        viewModel.defUI.msgEvent.observe(this, {
            handleEvent(it)
        })
        viewModel.defUI.errorDialog.observe(this, {
            showErrorMsgDialog(it)
        })
        viewModel.defUI.successDialog.observe(this, {
            showSuccessMsgDialog(it)
        })
        // These three page signals have an effect only after a subclass sets loadService.
        viewModel.defUI.errorPage.observe(this) {
            showErrorPage()
        }

        viewModel.defUI.emptyPage.observe(this) {
            showEmptyPage()
        }

        viewModel.defUI.successPage.observe(this) {
            showSuccessPage()
        }
    }

    private fun unregisterEventBus() {
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * <p>获取Drawable资源文件
     */
    fun getDrawableById(drawableId: Int): Drawable? = getDrawableById(mContext, drawableId)

    fun getDrawableById(context: Context, drawableId: Int): Drawable? {
        val drawable = context.resources.getDrawable(drawableId)
        // Bounds are set to the intrinsic size so the drawable can be used directly where explicit
        // bounds are required.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * <p>获取Color资源值
     */
    fun getColorById(colorId: Int): Int = resources.getColor(colorId)

    fun getColorById(context: Context, colorId: Int): Int = context.resources.getColor(colorId)

    /**
     * <p>获取ColorStateList资源值
     */
    fun getColorStateListById(colorId: Int): ColorStateList? = resources.getColorStateList(colorId)

    /**
     * <p>获取尺寸值
     */
    fun getDimensionById(dimensionId: Int): Int = this.resources.getDimensionPixelSize(dimensionId)

    public override fun onDestroy() {
        // EventBus is unregistered before the superclass tears down the activity.
        unregisterEventBus()
        super.onDestroy()

    }

    /**
     * 启动加载框
     */
    open fun showLoading(msg: String) {
        MProgressDialog.showProgress(this, msg)
    }
    open fun showLoading() {
        MProgressDialog.showProgress(this)
    }

    /**
     * 停止加载
     */
    open fun dismissLoading() {
        MProgressDialog.dismissProgress()
    }

    open fun dismissRefreshLoading() {

    }

    open fun dismissLoadMoreError() {

    }

    /**
     * 显示错误页面
     */
    fun showErrorPage() {
        if (loadService != null) {
            // An error page replaces only the loading page. If content or another state is already
            // showing, nothing changes.
            if (loadService!!.currentCallback != LoadingCallback::class.java) return
            loadService!!.showCallback(ErrorCallback::class.java)
        }
    }

    /**
     * 显示数据为空页面
     */
    fun showEmptyPage() {
        if (loadService != null) {
            if (loadService!!.currentCallback != LoadingCallback::class.java) return
            loadService!!.showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * 显示加载页面
     */
    fun showLoadingPage() {
        if (loadService != null) {
            // Skips when loading is already shown, so the loading callback is not shown twice.
            if (loadService!!.currentCallback == LoadingCallback::class.java) return
            loadService!!.showCallback(LoadingCallback::class.java)
        }
    }

    /**
     * 显示成功页面
     */
    fun showSuccessPage() {
        // Unlike the error and empty pages, success is shown from any current state.
        loadService?.showSuccess()
    }

    /**
     * dismiss, when given, runs once the status dialog closes. The dialog is built on mContext
     * with the error icon.
     */
    open fun showErrorMsgDialog(textString: String?, dismiss: (() -> Unit)? = null) {
        val config = MDialogConfig
            .Builder()
            .setOnDismissListener {
                dismiss?.invoke()
            }//对话框消失监听
            .build()
        MStatusDialog(mContext, config)
            .show(
                textString,
                getDrawableById(R.mipmap.mn_icon_dialog_error)
            )
    }

    open fun showSuccessMsgDialog(textString: String?, dismiss: (() -> Unit)? = null) {
        val config = MDialogConfig
            .Builder()
            .setOnDismissListener {
                dismiss?.invoke()
            }//对话框消失监听
            .build()
        MStatusDialog(mContext, config)
            .show(
                textString,
                getDrawableById(R.mipmap.mn_icon_dialog_ok)
            )
    }

    /** 打开系统拍照
     */
    open fun selectImageCamera() {
        // The permission result, with this activity attached, is handled by
        // CameraPermissionCallback.
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(CameraPermissionCallback(this))
    }

    /** 打开系统图库
     * @param maxCount 最大图片选择数量
     */
    open fun selectImageGallery(maxCount: Int) {
        // maxCount is passed unchanged to GalleryPermissionCallback.
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(GalleryPermissionCallback(this, maxCount))
    }

    /** 选择图片回调
     * @param paths 图片文件地址列表
     * @param list 图片文件列表
     */
    open fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {

    }

    /** 选择视频回调
     * @param paths 视频文件地址列表
     * @param list 视频文件列表
     */
    open fun onVideoSelected(paths: List<String>, list: List<LocalMedia>) {

    }

    /** 选择媒体回调
     * @param paths 媒体文件地址列表
     * @param list 媒体文件列表
     */
    open fun onMediaSelected(paths: List<String>, list: List<LocalMedia>) {

    }

    open fun showProgressDialog(
        isNew: Boolean,
        progress: Int,
        maxProgress: Int,
        message: String
    ) {
        // With isNew false and no earlier dialog, the field stays null and the showProgress call
        // below does nothing.
        if (isNew) {
            mProgressBarDialog = MProgressBarDialog
                .Builder(mContext)
                .setStyle(1).build()
        }
        // 总进度为0时按0处理
        var percent = 0
        if (maxProgress != 0) {
            // For example, 30 of 120 gives 25.
            percent = (progress.toFloat() / maxProgress * 100).toInt()
        }
        // toInt truncates the fraction, so 1 of 3 gives 33. The last argument is passed as true on
        // every update.
        mProgressBarDialog?.showProgress(percent, message, true)
    }

    open fun dismissProgressDialog() {
        // Safe-call on the field, so this does nothing if no dialog was ever built.
        mProgressBarDialog?.dismiss()
    }


}
