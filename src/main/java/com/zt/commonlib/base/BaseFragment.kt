/*
 * When the view is created, the fragment resolves its binding and view model classes by reflection
 * from its generic superclass. It then attaches the view model as a lifecycle observer, wires the
 * view model's UI events, optionally registers with EventBus, looks up an optional toolbar and
 * title, and calls initStatusBar, initData, initView and initListener in that order. Dialog and
 * loading events reach the host only when it is a BaseActivity; otherwise they are dropped.
 * EventBus registration is undone in onDestroyView.
 */
package com.zt.commonlib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.luck.picture.lib.entity.LocalMedia
import com.zt.commonlib.R
import com.zt.commonlib.utils.ToastUtil
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

/**
 * The fragment counterpart of [BaseActivity]: layout or binding from the second type argument, the
 * view model from the first, the view model's [BaseViewModel.defUI] events shown through the host
 * screen, and lazy loading on the first resume.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    /**
     * Set in onAttach. It is null when the host is not a FragmentActivity.
     */
    var mContext: FragmentActivity? = null

    /**
     * Assigned in onViewCreated, so reading it earlier, for example in onCreateView, throws.
     */
    lateinit var viewModel: VM

    var mBinding: DB? = null

    var toolbar: Toolbar? = null

    var tvToolbarTitle: TextView? = null

    private var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener(savedInstanceState: Bundle?)

    /** Take the view model from the host activity's store, to share it with the activity. */
    open fun isShareVM(): Boolean = false

    open fun useEventBus(): Boolean = false

    open fun initStatusBar() {}

    /** The first time the fragment resumes (for a pager page: the first time it shows). */
    open fun lazyLoadData() {}

    /** Every later resume. */
    open fun lazyResumeData() {}

    open fun dismissRefreshLoading() {}

    open fun dismissLoadMoreError() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as? FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val tp = typeArgument(1)
        // A binding is inflated only for a concrete binding subclass. If the second type argument
        // is ViewDataBinding itself, the layout is inflated plainly and mBinding stays null.
        return if (ViewDataBinding::class.java != tp && ViewDataBinding::class.java.isAssignableFrom(tp)) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
            // Lets LiveData in layout expressions follow the view's lifecycle rather than the
            // fragment's.
            mBinding?.lifecycleOwner = viewLifecycleOwner
            mBinding?.root
        } else {
            inflater.inflate(layoutId(), container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before the observer and event wiring below and before the init
        // callbacks that use it.
        createViewModel()
        lifecycle.addObserver(viewModel)
        registerDefUIChange()
        // The isRegistered check keeps a recreated view from registering the same fragment twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        toolbar = view.findViewById(R.id.toolbar)
        tvToolbarTitle = view.findViewById(R.id.toolbarTitle)
        initStatusBar()
        initData(savedInstanceState)
        initView(savedInstanceState)
        initListener(savedInstanceState)
    }

    /** The [index]th type argument given to BaseFragment, also through an intermediate base class. */
    private fun typeArgument(index: Int): Class<*> {
        // Walks up the superclasses until it finds a parameterized one. For example, for A : Mid()
        // where Mid : BaseFragment<VM, B>, A's superclass Mid is a plain Class, so the loop moves
        // on to BaseFragment<VM, B> and returns VM or B. The type arguments must be concrete
        // classes.
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        return type.actualTypeArguments[index] as Class<*>
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        val tp = typeArgument(0) as Class<VM>
        val factory = ViewModelFactory()
        // When shared, the activity's store returns the same instance to every fragment asking for
        // that class; otherwise each fragment gets its own.
        viewModel = if (isShareVM()) {
            ViewModelProvider(requireActivity(), factory).get(tp)
        } else {
            ViewModelProvider(this, factory).get(tp)
        }
    }

    override fun onResume() {
        super.onResume()
        // isFirst is not reset when the view is destroyed, so a fragment whose view is rebuilt
        // does not call lazyLoadData again.
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        } else {
            lazyResumeData()
        }
    }

    override fun onDestroyView() {
        // Paired with the registration in onViewCreated, so each view registers and unregisters
        // once.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    private fun host(): BaseActivity<*, *>? = activity as? BaseActivity<*, *>

    private fun registerDefUIChange() {
        // Observers are tied to the view's lifecycle, so they are dropped with the old view and a
        // rebuilt view does not double them up.
        val owner = viewLifecycleOwner
        // A null message is shown as an empty string.
        viewModel.defUI.showDialog.observe(owner) { host()?.showLoading(it ?: "") }
        viewModel.defUI.dismissDialog.observe(owner) { host()?.dismissLoading() }
        viewModel.defUI.dismissRefreshLoading.observe(owner) { dismissRefreshLoading() }
        viewModel.defUI.dismissLoadMoreError.observe(owner) { dismissLoadMoreError() }
        viewModel.defUI.toastEvent.observe(owner) { ToastUtil.show(it) }
        viewModel.defUI.errorDialog.observe(owner) { host()?.showErrorMsgDialog(it) }
        // Goes through this fragment's own helper, which also forwards to the host.
        viewModel.defUI.successDialog.observe(owner) { showSuccessMsgDialog(it) }
    }

    fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)

    fun getColorById(colorId: Int): Int = resources.getColor(colorId)

    /** The host activity's loading dialog. */
    fun showLoading() {
        // Does nothing when the host is not a BaseActivity.
        host()?.showLoading()
    }

    fun dismissLoading() {
        host()?.dismissLoading()
    }

    fun showSuccessMsgDialog(text: String?, dismiss: (() -> Unit)? = null) {
        host()?.showSuccessMsgDialog(text, dismiss)
    }

    /** Pictures chosen through the camera or gallery callbacks. */
    open fun onImageSelected(paths: ArrayList<String?>, list: ArrayList<LocalMedia>) {}
}
