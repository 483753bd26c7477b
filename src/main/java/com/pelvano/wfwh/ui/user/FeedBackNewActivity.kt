/*
 * A feedback form where the user picks one category from a three-column grid, types a question,
 * and can attach up to four images, which are uploaded as soon as they are picked. Picked paths
 * arrive in onImageSelected and are uploaded one after another, and the values returned by the
 * upload replace the image grid's data. On submit, buildImagePaths joins the non-empty entries
 * with commas. Submit checks the category and the text, then sends them to the view model. A
 * success result shows a dialog, posts a MessageEvent and closes the screen.
 */
package com.pelvano.wfwh.ui.user

import com.zt.commonlib.utils.ToastUtil
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.luck.picture.lib.entity.LocalMedia
import com.pelvano.wfwh.R
import com.pelvano.wfwh.network.UploadFileManager
import com.pelvano.wfwh.ui.user.viewmodel.FeedBackListViewModel
import com.zt.commonlib.adapter.CommonImageChoseAdapter
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.CommDialogTakePhoto
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_feed_back_new.*
import org.greenrobot.eventbus.EventBus
import feedback.FeedBackTypeAdapter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation

/**
 * FeedBackNewActivity
 * 反馈页面
 */
class FeedBackNewActivity : BaseActivity<FeedBackListViewModel, ViewDataBinding>() {

    companion object {
        /**
         * 最大可选图片数量
         */
        private const val MAX_CHOOSABLE_COUNT = 4

        /**
         * Action Start
         */
        fun start(activity: FragmentActivity) {
            // The screen is started with no extras, because it reads no input.
            activity.startActivity(Intent(activity, FeedBackNewActivity::class.java))
        }
    }

    override fun initListener(bundle: Bundle?) {
        findViewById<TextView>(R.id.btn_submit).setOnClickListener {
            // A value of -1 means no category is chosen, so this check returns before that index
            // is used to read data.
            if (mTypeAdapter.selectedPosition() == -1) {
                ToastUtil.show("请选择反馈类型")
                return@setOnClickListener
            }
            // The text is trimmed only for this check, so whitespace-only input is rejected while
            // the untrimmed text is what gets sent.
            if (TextUtils.isEmpty(et_content.text.toString().trim())) {
                ToastUtil.show("请输入您的提问")
                return@setOnClickListener
            }
            try {
                // For example, category "投诉" and text "abc" produce the content "#投诉#abc". Any
                // exception thrown while building the call is caught and shown as a type-choice
                // toast.
                viewModel.submitFeedback(mTypeAdapter.data[mTypeAdapter.selectedPosition()],"#${mTypeAdapter.data[mTypeAdapter.selectedPosition()]}#${et_content.text}",buildImagePaths())
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show("请选择正确的类型")
            }
        }

        // The observer is tied to this activity's lifecycle, so a result that arrives is handled
        // only while the screen is started.
        viewModel.submitResult().observe(this) {
            showSuccessMsgDialog("反馈成功") {
                EventBus.getDefault()
                    .post(MessageEvent(10006, ""))
                finish()
            }
        }
    }

    override fun initData(bundle: Bundle?) {
    }

    private val mChoosableAdapter: CommonImageChoseAdapter by lazy {
        // The usable width is the screen width minus the common padding on both sides. It goes to
        // the adapter together with the maximum count, which is passed twice.
        val availableWidth = ScreenUtils.getScreenWidth() - getDimensionById(R.dimen.common_padding) * 2
        val adapter = CommonImageChoseAdapter(availableWidth, MAX_CHOOSABLE_COUNT, MAX_CHOOSABLE_COUNT) {
            buildImagePaths()
        }
        adapter.adapterAnimation = SlideInBottomAnimation()
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            if (TextUtils.isEmpty(quickAdapter.data[position] as CharSequence)) {
                val remain = MAX_CHOOSABLE_COUNT - (quickAdapter.data.size - 1)
                when {
                    remain < 1 -> {
                        ToastUtil.show("当前已选择最大值")
                    }
                    else -> {
                        // The gallery limit is worked out again from the current list size at the
                        // moment the user picks the gallery option.
                        XPopup.Builder(mContext)
                            .asCustom(
                                CommDialogTakePhoto(
                                    mContext,
                                    { selectImageCamera() },
                                    { selectImageGallery(MAX_CHOOSABLE_COUNT - (quickAdapter.data.size - 1)) })
                            )
                            .show()
                    }
                }
            }
        }
        // The list starts with a single empty entry, which acts as the add slot.
        adapter.setNewInstance(mutableListOf(""))
        adapter
    }

    private fun buildImagePaths(): String {
        // An empty list returns "".
        return when (mChoosableAdapter.data.isEmpty()) {
            true -> {
                ""
            }
            else -> {
                val stringBuilder = StringBuilder()
                // Blank entries are dropped, so ["a", "b", ""] becomes "a,b", with a comma only
                // between items.
                val paths = mChoosableAdapter.data.filter { !TextUtils.isEmpty(it) }
                for (i in 0..(paths.size - 1)) {
                    if (i < paths.size - 1) {
                        stringBuilder.append(paths[i] + ",")
                    } else {
                        stringBuilder.append(paths[i])
                    }
                }
                stringBuilder.toString()
            }
        }
    }

    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)
        //开始上传
        showProgressDialog(true, 0, list.size, "当前进度:0")
        // If the upload fails, only the error dialog is shown and the image list is left as it
        // was.
        UploadFileManager.get()
            .uploadSequential(
                paths,
                {
                    dismissProgressDialog()
                    showSuccessMsgDialog("上传成功")
                    mChoosableAdapter.setImageData(it)
                    buildImagePaths()
                },
                {
                    dismissProgressDialog()
                    showErrorMsgDialog("上传出现错误啦，请重试")
                }) { currentNum, countNum ->
                showProgressDialog(false, currentNum, countNum, "当前进度:$currentNum/$countNum")
            }
    }

    override fun initView(bundle: Bundle?) {
        setTitle("问题提交")

        type_list.run {
            // Categories are laid out in three columns with 14dp spacing on the edges and between
            // columns.
            layoutManager = GridLayoutManager(mContext, 3)
            addItemDecoration(
                SuperOffsetDecoration
                    .Builder(layoutManager as GridLayoutManager, context)
                    .setShowDividers(0)
                    .setMainAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_14))
                    .setCrossAxisEdgeSpace(resources.getDimensionPixelSize(R.dimen.dp_14))
                    .setCrossAxisSpace(resources.getDimensionPixelSize(R.dimen.dp_14))
                    .build()
            )
            adapter = mTypeAdapter
        }

        //设置图片
        recyclerview_image.run {
            // Images are shown in four columns, matching the maximum count.
            layoutManager = GridLayoutManager(mContext, 4)
            adapter = mChoosableAdapter
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_feed_back_new
    }

    /**
     * There are five fixed categories. Tapping one calls select(position), which sets the
     * selectedPosition() that submit reads, and that category's string is sent as the type.
     */
    private val mTypeAdapter: FeedBackTypeAdapter by lazy {
        FeedBackTypeAdapter().apply {
            setList(
                mutableListOf<String>(
                    "问题反馈",
                    "更正信息",
                    "注销账号",
                    "投诉",
                    "举报"
                )
            )
            setOnItemClickListener { adapter, view, position ->
                select(position)
            }
        }
    }
}
