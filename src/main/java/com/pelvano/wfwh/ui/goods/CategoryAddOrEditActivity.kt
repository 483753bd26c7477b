/*
 * Creates a new goods category or edits an existing one that arrives as JSON in the launching
 * intent. start serializes the category into an extra, and mGoodCategory lazily parses it back. A
 * null result means add mode, which sets the title, hides the delete button and picks the success
 * message. The view model keeps the category being edited in an observable field, and the save
 * button, the delete confirmation and the image upload all act on that one object. After a
 * successful save or delete, two EventBus string events are posted and the screen finishes.
 */
package com.pelvano.wfwh.ui.goods

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.luck.picture.lib.entity.LocalMedia
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.network.UploadFileManager
import com.pelvano.wfwh.ui.goods.viewmodel.CategoryAddOrEditViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.CommDialogTakePhoto
import com.zt.commonlib.ext.showConfirmPopup
import com.lxj.xpopup.XPopup
import app.databinding.CategoryAddOrEditBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 添加或编辑分类的
 */
class CategoryAddOrEditActivity :
    BaseActivity<CategoryAddOrEditViewModel, CategoryAddOrEditBinding>() {
    companion object {

        fun start(activity: FragmentActivity, goodCategory: GoodCategory? = null) {
            val intent = Intent(activity, CategoryAddOrEditActivity::class.java)
            // The extra is only written for a non-null category, so calling start without one
            // opens the screen in add mode.
            goodCategory?.let {
                intent.putExtra("GoodCategory", JSON.toJSONString(it))
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Parsed once, on first access. A missing or empty extra gives null, and so does any parse
     * exception, so malformed JSON quietly falls back to add mode.
     */
    private val mGoodCategory: GoodCategory? by lazy {
        try {
            val json = intent.getStringExtra("GoodCategory")
            if (TextUtils.isEmpty(json)) {
                null
            } else {
                JSON.parseObject(json, object : TypeReference<GoodCategory>() {})
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun layoutId(): Int = R.layout.activity_category_add_or_edit

    override fun initData(bundle: Bundle?) {
        mBinding?.viewModel = viewModel
        // Add mode gets a fresh empty GoodCategory, so the save and image-upload paths always have
        // a non-null object to write into.
        if (mGoodCategory == null) {
            viewModel.category.set(GoodCategory())
        } else {
            viewModel.category.set(mGoodCategory)
        }
    }

    override fun initListener(bundle: Bundle?) {
        viewModel.deleteCategoryEvent.observe(this) {
            showSuccessMsgDialog("删除成功") {
                // Both events are posted before finish so other screens can refresh their category
                // lists. The add/edit observer below repeats the same pair.
                EventBus.getDefault().post("extra_goods_category_update")
                EventBus.getDefault().post("extra_category_manager_update")
                finish()
            }
        }
        viewModel.addCategoryEvent.observe(this) {
            showSuccessMsgDialog(if (mGoodCategory == null) "添加成功" else "修改成功") {
                EventBus.getDefault().post("extra_goods_category_update")
                EventBus.getDefault().post("extra_category_manager_update")
                finish()
            }
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            lifecycleScope.launch {
                // Suspends until the popup is answered, and deletion runs only when the user
                // confirms. If categoryName is null, the string template prints the text null.
                val confirmed = showConfirmPopup(
                    mContext,
                    "提示",
                    "是否删除${viewModel.category.get()?.categoryName}？",
                    "取消",
                    "删除"
                )
                if (confirmed)
                    viewModel.updateEdcGoodsCategoryDel()
            }
        }
        findViewById<ImageView>(R.id.iv_category).setOnClickListener {
            // The camera option is passed as a method reference, and the gallery option is limited
            // to a single image.
            XPopup.Builder(mContext).asCustom(
                CommDialogTakePhoto(
                    mContext, ::selectImageCamera, { selectImageGallery(1) }
                )
            ).show()
        }
    }

    override fun initView(bundle: Bundle?) {
        if (mGoodCategory == null) {
            setTitle("添加分类")
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        } else {
            setTitle("编辑分类")
            findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
        }
    }

    override fun useClickHidKeyboard(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        // Each run step is reached through a safe call. If the menu item or the text view inside
        // its action view is missing, the chain stops and no save listener is attached.
        menu.findItem(R.id.item_1)?.run {
            setActionView(R.layout.view_toolbar_action_view_text)
        }?.run {
            actionView?.findViewById<TextView>(R.id.text)
        }?.run {
            text = "保存"
            setTextColor(getColorById(R.color.colorPrimary))
            setOnClickListener {
                viewModel.updateEdcGoodsCategory()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)
        // The progress starts at 0 out of the number of selected media items and is updated per
        // file by the trailing callback.
        showProgressDialog(true, 0, list.size, "当前进度:0")
        UploadFileManager.get().uploadSequential(
            paths, {
                dismissProgressDialog()
                showSuccessMsgDialog("上传成功")
                // Only the first uploaded result becomes the category image, and an empty result
                // leaves the old image in place. The change stays on the in-memory category until
                // save is pressed.
                if (it.isNotEmpty())
                    viewModel.category.get()?.categoryImage = (it[0])
            }, {
                dismissProgressDialog()
                showErrorMsgDialog("上传出现错误啦，请重试")
            }) { currentNum, countNum ->
            showProgressDialog(false, currentNum, countNum, "当前进度:${currentNum}/${countNum}")
        }
    }
}
