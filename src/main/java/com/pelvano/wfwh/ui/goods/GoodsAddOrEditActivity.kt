/*
 * Runs the screen for adding a new goods item or editing an existing one, choosing the mode by
 * whether a goodsBean JSON extra was passed in. The view model's goodsBean and productBean
 * observable fields are bound into the layout, while its specsLiveData and productsLiveData feed
 * the two adapters and switch between a single-product form and a multi-product list. Results from
 * child screens (specs, products, barcode scan) come back through onActivityResult and are posted
 * into that LiveData or written onto productBean. Saving first runs validateInput, which also
 * copies the single product's text fields into its numeric fields, then hands the products and
 * specs to the view model.
 */
package com.pelvano.wfwh.ui.goods

import app.goods.adapter.GoodsProductAdapter
import app.goods.adapter.GoodsSpecsAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ClickUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.entity.LocalMedia
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.bean.GoodsProduct
import com.pelvano.wfwh.bean.GoodsSpecs
import com.pelvano.wfwh.network.UploadFileManager
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsAddOrEditViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.CommDialogTakePhoto
import com.zt.commonlib.ext.dp2px
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.zt.commonlib.widget.loadstatus.core.LoadSir
import app.databinding.GoodsAddOrEditBinding
import com.zt.commonlib.widget.filter.DecimalInputFilter
import kotlinx.coroutines.launch
import com.zt.commonlib.utils.ToastUtil

/**
 * 添加/编辑商品
 */
class GoodsAddOrEditActivity : BaseActivity<GoodsAddOrEditViewModel, GoodsAddOrEditBinding>() {
    //商品
    internal val mGoodsBean by lazy {
        // Parsed once on first access; a missing or empty extra, or JSON that fastjson cannot
        // read, yields null, and null is what puts the screen into add mode everywhere below.
        try {
            val goodsBeanJsonStr = this.intent.getStringExtra("goodsBean")
            if (TextUtils.isEmpty(goodsBeanJsonStr)) null
            else JSON.parseObject(goodsBeanJsonStr, object : TypeReference<GoodsBean>() {})
        } catch (e: Exception) {
            // The parse error is only printed, so a malformed extra silently falls back to add
            // mode.
            e.printStackTrace()
            null
        }
    }
    private val mGoodsCategoryId by lazy {
        // 0L stands for no preset category, both when the extra is absent and when it was passed
        // as 0.
        this.intent.getLongExtra("goodsCategoryId", 0L)
    }

    //商品规格Adapter
    private val mSpecsAdapter by lazy {
        // Built on first use in initView; both the action button and the empty view open the specs
        // screen with the adapter's current list, so the user edits the full set rather than one
        // row.
        GoodsSpecsAdapter().apply {
            this.addChildClickViewIds(R.id.tv_action)
            this.setOnItemChildClickListener { _, v, _ ->
                //检测点击事件
                if (v.id == R.id.tv_action) {
                    GoodsSpecsActivity.start(mActivity, this.data)
                }
            }
            // Inflated against the specs RecyclerView with attachToRoot false so it gets that
            // parent's layout params without being added twice.
            val emptyView = layoutInflater.inflate(R.layout.view_empty_goods_specs,
                findViewById<RecyclerView>(R.id.recyclerview_specs), false)
            emptyView.setOnClickListener {
                GoodsSpecsActivity.start(mActivity, this@apply.data)
            }
            this.setEmptyView(emptyView)
        }
    }

    //商品-产品Adapter
    private val mProductAdapter by lazy {
        // Unlike the specs adapter there is no empty view; an empty product list simply shows
        // nothing.
        GoodsProductAdapter().apply {
            this.addChildClickViewIds(R.id.tv_action)
            this.setOnItemChildClickListener { _, v, _ ->
                //检测点击事件
                if (v.id == R.id.tv_action) {
                    GoodsProductActivity.launch(mActivity, this.data)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_goods_add_or_edit
    }

    override fun initData(bundle: Bundle?) {
        // Applies the utility's keyboard workaround so the form stays usable while the soft
        // keyboard is open.
        KeyboardUtils.fixAndroidBug5497(this)
        //绑定数据
        mBinding?.viewModel = viewModel
    }

    override fun initView(bundle: Bundle?) {
        // Add mode starts from a blank GoodsBean and a blank GoodsProduct; edit mode binds the
        // passed bean and leaves productBean to be filled once the product list loads.
        if( mGoodsBean == null) {
            //添加
            setTitle("添加商品")
            //删除按钮隐藏
            findViewById<TextView>(R.id.btn_delete).visibility = View.GONE

            //绑定
            viewModel.goodsBean.set(GoodsBean())
            // In add mode this single product is what the form edits and what save sends when
            // there is at most one product.
            viewModel.productBean.set(GoodsProduct())

            //商品类型不为空
            if (mGoodsCategoryId != 0L) {
                //加载分类，选中当前
                viewModel.loadCategories { goodsCategoryList ->
                    for (category in goodsCategoryList) {
                        //选中当前一样的
                        if (category.goodsCategoryId == mGoodsCategoryId) {
                            // Only the category whose id equals the preset id is copied, so if no
                            // loaded category matches, goodsCategoryId stays at its default and
                            // validation will ask for a category.
                            viewModel.goodsBean.get()?.apply {
                                this.goodsCategoryId = category.goodsCategoryId
                                this.goodsCategoryName = category.categoryName
                            }
                        }
                    }
                }
            }
        } else {
            //编辑
            setTitle("编辑商品")
            //删除按钮显示
            findViewById<TextView>(R.id.btn_delete).visibility = View.VISIBLE
            // Wraps the main content in a load-status container whose retry action reloads the
            // goods, and stores it in the base class's loadService.
            loadService =
                LoadSir.getDefault().register(
                    findViewById<LinearLayout>(R.id.ll_status_main)
                ) {
                    //点击重试
                    getRefreshData(true)
                }

            //绑定
            viewModel.goodsBean.set(mGoodsBean)
            //加载数据
            getRefreshData(true)
        }

        // Vertical list with no divider lines and dp_8 spacing between items along the scroll
        // axis; the product list below is set up the same way.
        findViewById<RecyclerView>(R.id.recyclerview_specs).apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = mSpecsAdapter

            (this.layoutManager as LinearLayoutManager).let { layoutManager ->
                this.addItemDecoration(
                    SuperOffsetDecoration.Builder(
                        layoutManager,
                        this.context
                    )
                        .setShowDividers(0)
                        //主轴方向上间距
                        .setMainAxisSpace(
                            this.resources.getDimensionPixelSize(R.dimen.dp_8)
                        )
                        .build()
                )
            }

        }

        findViewById<RecyclerView>(R.id.recyclerview_product).apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = mProductAdapter

            (this.layoutManager as LinearLayoutManager).let { layoutManager ->
                this.addItemDecoration(
                    SuperOffsetDecoration.Builder(
                        layoutManager,
                        this.context
                    )
                        .setShowDividers(0)
                        .setMainAxisSpace(this.resources.getDimensionPixelSize(R.dimen.dp_8))
                        .build()
                )
            }

        }
    }

    /**
     * Price inputs get a decimal filter; the stock count field has none here, so non-integer text
     * is only caught during validation.
     */
    override fun initListener(bundle: Bundle?) {
        //限制输入框
        findViewById<EditText>(R.id.edit_r_price).filters = arrayOf(DecimalInputFilter())
        findViewById<EditText>(R.id.edit_pack_price).filters = arrayOf(DecimalInputFilter())
        findViewById<EditText>(R.id.edit_member_price).filters = arrayOf(DecimalInputFilter())

        //观察删除成功回调
        viewModel.deleteSuccess.observe(this) {
            //弹框
            showSuccessMsgDialog("删除成功", dismiss = PostRefreshAndFinish(this))
        }
        // The same observer serves both modes; the message depends on whether a bean was passed
        // in, and closing the dialog triggers PostRefreshAndFinish.
        viewModel.saveSuccess.observe(this) {
            //添加成功回调
            //弹框
            showSuccessMsgDialog(
                if (mGoodsBean == null) "添加商品成功" else "编辑商品成功",
                dismiss = PostRefreshAndFinish(this)
            )
        }

        //规格观察，刷新
        viewModel.specsLiveData.observe(this) {
            mSpecsAdapter.setList(it)
        }
        //产品列表，观察，刷新
        viewModel.productsLiveData.observe(this) {
            //设置数据
            it.forEach {
                // Each product fills its text fields from its stored values before display, so the
                // form and list show editable strings.
                it.setEditStr()
            }
            //根据个数，区分展示UI
            if (it.size == 1) {
                //单列表
                viewModel.productBean.set((it[0]))
                // With exactly one product it is bound as productBean and the inline form replaces
                // the list; with zero or several, the list is shown and the inline form hidden.
                findViewById<LinearLayout>(R.id.ll_product_first).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerview_product).visibility = View.GONE
            } else {
                //多列表
                findViewById<LinearLayout>(R.id.ll_product_first).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerview_product).visibility = View.VISIBLE
            }
            //列表展示
            mProductAdapter.setList(it)
        }

        //其他设置
        ClickUtils.applyPressedViewScale(findViewById<TextView>(R.id.btn_delete))
        // Scales the buttons while pressed as touch feedback.
        ClickUtils.applyPressedViewScale(findViewById<TextView>(R.id.btn_save))
        //扫描按钮扩大点击区域
        ClickUtils.expandClickArea(findViewById<ImageView>(R.id.btn_scan_code), dp2px(10f))

        //点击事件
        //删除
        findViewById<TextView>(R.id.btn_delete).setOnClickListener {
            // Launched in lifecycleScope, so the confirmation is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                //弹窗
                confirmDeleteGoods(this@GoodsAddOrEditActivity)
            }
        }
        //保存
        findViewById<TextView>(R.id.btn_save).setOnClickListener {
            //检验输入
            if (validateInput()) {
                // Example: a goods item with one product (itemCount 1) sends the bound
                // productBean, which validateInput has just converted; with three rows it sends
                // the adapter's three items as they are.
                val productList = ArrayList<GoodsProduct>()
                //单列表
                if (mProductAdapter.itemCount <= 1) {
                    viewModel.productBean.get()?.let {
                        productList.add(it)
                    }
                } else {
                    productList.addAll(mProductAdapter.data)
                }
                //保存
                viewModel.apply {
                    // Specs are taken straight from the specs adapter, so an empty spec list is
                    // sent as empty.
                    this.saveGoods(productList, mSpecsAdapter.data)
                }
            }
        }
        //图
        findViewById<ImageView>(R.id.iv_goods_image).setOnClickListener {
            //上传商品图片
            XPopup.Builder(mContext)
                .asCustom(
                    CommDialogTakePhoto(
                        mContext,
                        { selectImageCamera() },
                        { selectImageGallery(1) })
                )
                .show()
        }
        //商品分类
        findViewById<TextView>(R.id.tv_goods_category).setOnClickListener {
            // The picker dialog is passed as the callback that receives the loaded categories.
            viewModel.loadCategories(CategoryPickerDialog(this))
        }
        //配送方式
        findViewById<TextView>(R.id.tv_goods_express).setOnClickListener {
            viewModel.loadDelivery(DeliveryPickerDialog(this))
        }
        //扫描条码
        findViewById<ImageView>(R.id.btn_scan_code).setOnClickListener {
            //判断权限
            val permissions = arrayOf("android.permission.CAMERA")
            // The scanner opens only if the camera permission is fully granted; a partial grant or
            // a denial shows the same toast.
            XXPermissions.with(this@GoodsAddOrEditActivity)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        if (allGranted) {
                            GoodsCodeScanActivity.start(mActivity)
                        } else {
                            ToastUtil.showToast("请先开启相机权限")
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        ToastUtil.showToast("请先开启相机权限")
                    }
                })
        }
        //添加多规格产品
        findViewById<TextView>(R.id.btn_add_product).setOnClickListener {
            //传入当前商品
            val list = ArrayList<GoodsProduct>().apply {
                // The bound product is passed by reference after setValue, so this object itself
                // carries the update into the multi-product screen.
                val bean = viewModel.productBean.get()
                if (bean != null) {
                    bean.setValue()
                    this.add(bean)
                }
            }
            //跳转
            GoodsProductActivity.launch(this@GoodsAddOrEditActivity.mActivity, list)
        }
    }


    /**
     * 验证输入字段
     * @return 合法返回true
     * @return 非法弹窗返回false
     */
    private fun validateInput(): Boolean {
        //校验商品名
        if (viewModel.goodsBean.get()?.goodsName?.isEmpty()!!) {
            // Checks run in order and stop at the first failure, showing one toast and returning
            // false.
            ToastUtil.showToast("请输入商品名称")
            return false
        }

        //校验商品分类
        if (viewModel.goodsBean.get()?.goodsCategoryId == 0L) {
            // 0L is treated as no category chosen.
            ToastUtil.showToast("请选择商品分类")
            return false
        }

        //校验单位
        if (TextUtils.isEmpty(viewModel.goodsBean.get()?.unit)) {
            ToastUtil.showToast("请输入商品单位")
            return false
        }

        //单个产品时校验价格、包装费、库存
        if (mProductAdapter.itemCount <= 1) {
            // Required fields are checked only for the single-product case; a null productBean
            // fails the first check through the safe calls.
            viewModel.productBean.get().let {
                //校验零售价
                if (it?.retailPriceStr.isNullOrEmpty()) {
                    ToastUtil.showToast("请输入价格")
                    return false
                }
                //校验打包费
                if (it?.foodBoxPriceStr.isNullOrEmpty()) {
                    ToastUtil.showToast("请输入包装费")
                    return false
                }
                //校验库存
                if (it?.stockCountStr.isNullOrEmpty()) {
                    ToastUtil.showToast("请输入库存")
                    return false
                }
            }
            // Example: stockCountStr "12.5" passes the empty check, but toInt throws
            // NumberFormatException, which lands in the catch and blocks saving.
            try {
                /**
                 * 上面不报错输入没问题了，开始搞数据
                 */
                viewModel.productBean.get()?.apply {
                    //设置价格
                    this.retailPrice = this.retailPriceStr?.toDouble() ?: 0.0
                    //设置包装费
                    this.foodBoxPrice = this.foodBoxPriceStr?.toDouble() ?: 0.0
                    //设置库存
                    this.stockCount = this.stockCountStr?.toInt() ?: 0
                    //设置会员价
                    if (!TextUtils.isEmpty(this.memberPriceStr)) {
                        // Member price is optional; when its text is empty the previous
                        // memberPrice value is left unchanged.
                        this.memberPrice = this.memberPriceStr?.toDouble() ?: 0.0
                    }
                }
            } catch (e: Exception) {
                ToastUtil.showToast("规格填入有误，请检查")
                return false
            }
        }
        // Reaching here with several products means only the goods-level fields were checked.
        return true
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and so is an OK result whose extra is missing
        // or empty.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                10040 -> {
                    //获取回传的规格集合
                    val dataJson = data?.getStringExtra("goodsSpecsList")
                    if (!TextUtils.isEmpty(dataJson)) {
                        // The returned spec list replaces the current one through specsLiveData,
                        // whose observer resets the adapter.
                        val specs: List<GoodsSpecs> =
                            JSON.parseObject(
                                dataJson,
                                object : TypeReference<List<GoodsSpecs>>() {}
                            )
                        //刷新观察
                        viewModel.specsLiveData.postValue(specs)
                    }
                }
                10050 -> {
                    //获取回传的产品集合
                    val dataJson = data?.getStringExtra("goodsProductList")
                    if (!TextUtils.isEmpty(dataJson)) {
                        // Posting the products reruns the observer, which picks single-form or
                        // list layout from the new size.
                        val products: List<GoodsProduct> =
                            JSON.parseObject(
                                dataJson,
                                object : TypeReference<List<GoodsProduct>>() {}
                            )
                        //刷新观察
                        viewModel.productsLiveData.postValue(products)
                    }
                }
                10080 -> {
                    //扫描条码
                    //获取返回值
                    val scannedCode = data?.getStringExtra("ScanQRCodeSuccess")
                    if (!TextUtils.isEmpty(scannedCode)) {
                        //获取第一个产品的条码，可能为null
                        viewModel.productBean.get()?.apply {
                            // The scanned code goes onto the bound single product; if productBean
                            // is null nothing is stored.
                            this.setBarCode(scannedCode)
                        }
                    }
                }
            }

        }
    }

    private fun getRefreshData(isRefresh: Boolean) {
        // Uses the passed bean's goodsId, or 0 when there is none.
        viewModel.loadGoods(mGoodsBean?.goodsId ?: 0)
    }

    override fun onImageSelected(
        paths: List<String>,
        list: List<LocalMedia>
    ) {
        // Opens the progress dialog at 0 of list.size before the upload starts.
        super.onImageSelected(paths, list)
        //显示加载框
        showProgressDialog(true,0,list.size,"当前进度:0")
        //上传
        UploadFileManager.get().uploadSequential(
            paths,
            {
                //关闭加载弹窗
                dismissProgressDialog()
                //弹窗
                showSuccessMsgDialog("上传成功")
                // Files are uploaded one after another; of the returned results only the first
                // becomes the goods image.
                if (it.isNotEmpty()) {
                    //赋值
                    viewModel.apply {
                        this.goodsBean.get()?.goodsImage = it[0]
                    }
                }
            },
            {
                //关闭加载弹窗
                dismissProgressDialog()
                //弹窗
                showErrorMsgDialog("上传出现错误啦，请重试")
            },
            {
                    //当前文件序号，总文件数
                    currentNum, countNum->
                //更新进度
                showProgressDialog(false,currentNum,countNum,"当前进度:$currentNum/$countNum")
            }
        )
    }

    /**
     * Entry point for this screen; the extras it writes are the ones read back by mGoodsBean and
     * mGoodsCategoryId.
     */
    companion object {
        //打开添加/编辑商品页
        fun start(activity: FragmentActivity, goodsBean: GoodsBean? = null, goodsCategoryId: Long? = null) {
            val intent = Intent(activity, GoodsAddOrEditActivity::class.java)
            if (goodsBean != null) {
                // Serialized with fastjson so the lazy mGoodsBean can parse it back with the same
                // library.
                intent.putExtra("goodsBean", JSON.toJSONString(goodsBean))
            }
            if (goodsCategoryId != null) {
                // Written only when a category is given; without it the screen reads 0L.
                intent.putExtra("goodsCategoryId", goodsCategoryId)
            }
            activity.startActivity(intent)
        }
    }
}
