/*
 * Runs the shop settings screen. The screen binds the view model to the layout, and the toolbar's
 * text action triggers saving; a success dialog follows when the view model's saveSuccess signal
 * fires. The logo row opens a camera or gallery picker, and the selected image is uploaded before
 * its returned path is written into shopInfo.shopLogo. The business-hours row writes the chosen
 * time into shopInfo, and the announcement field takes drags from its parent while its text can
 * scroll.
 */
package com.pelvano.wfwh.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.ActivityShopManagerBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.entity.LocalMedia
import com.pelvano.wfwh.R
import com.pelvano.wfwh.dialog.DialogBusinessTime
import com.pelvano.wfwh.network.UploadFileManager
import com.pelvano.wfwh.ui.user.viewmodel.ShopManagerViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.dialog.CommDialogTakePhoto
import com.lxj.xpopup.XPopup

/**
 * 店铺设置
 */
class ShopManagerActivity : BaseActivity<ShopManagerViewModel, ActivityShopManagerBinding>(), View.OnTouchListener {
    /**
     * Opens this screen from any FragmentActivity without extras, so all state comes from the view
     * model.
     */
    companion object launcher{
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, ShopManagerActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Applies the utility's keyboard-resize workaround before the binding gets its view model.
        KeyboardUtils.fixAndroidBug5497(this)
        mBinding?.viewModel = viewModel
    }

    override  fun initListener(savedInstanceState: Bundle?) {
        viewModel.saveSuccess().observe(this) { _: Void? ->
            //保存成功
            showSuccessMsgDialog("店铺设置成功")
        }
        //选择店铺logo
        mBinding?.shopInfoLayout?.setOnClickListener { view: View? ->
            XPopup.Builder(mContext)
                .asCustom(
                    CommDialogTakePhoto(mContext,
                        { selectImageCamera() },
                        { selectImageGallery(1) })
                ).show()
        }
        //营业时间
        mBinding?.llContent?.setOnClickListener {
            // The dialog cannot be closed by back or an outside touch. It starts from the current
            // hours, or an empty string when none are set. If shopInfo is null, the chosen time is
            // dropped.
            XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(DialogBusinessTime(mContext) { time: String ->
                    viewModel.shopInfo.get()?.businessHours = time
                }.setSelectedTime(viewModel.shopInfo.get()?.businessHours?:""))
                .show()
        }

        //公告
        findViewById<EditText>(R.id.ed_announcement).setOnTouchListener(this)
    }

    //判断EditText是否可以滚动
    fun isScrollable(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        // Text height minus the visible content height. For example, a 500px layout in a 300px
        // view with 20px padding top and bottom gives 500 - 260 = 240.
        val maxScrollY = editText.layout.height - (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        // With a maximum of 240, scrollY 0 passes because 0 < 239. A negative or zero maximum
        // means the text fits, so the result is false.
        return maxScrollY != 0 && (scrollY > 0 || scrollY < maxScrollY - 1)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(v?.id){
            R.id.ed_announcement->{
                val editText = findViewById<EditText>(R.id.ed_announcement)
                // While the text can scroll, the parent is told not to intercept, so a drag
                // scrolls the announcement instead of the page. On ACTION_UP control goes back to
                // the parent.
                if(isScrollable(editText)){
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        //把事件交回给父布局
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("店铺设置")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_1, menu)
        val item = menu.findItem(R.id.item_1)
        // Replaces the menu item's icon with a text view so it can show the save label.
        item?.setActionView(R.layout.view_toolbar_action_view_text)
        val textView = item?.actionView?.findViewById<TextView>(R.id.text)
        textView?.apply {
            text = "保存"
            setTextColor(getColorById(R.color.color_black_3))
            setOnClickListener { view: View? ->
                //保存
                viewModel.saveShopInfo()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun layoutId(): Int {
        return R.layout.activity_shop_manager
    }

    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)
        //上传
        showProgressDialog(true, 0, list.size, "当前进度:0")
        // Uploads the paths one after another. The lambdas are success, failure, then progress.
        // Progress redraws the dialog as current/total.
        UploadFileManager.get().uploadSequential(paths, { files: List<String> ->
            dismissProgressDialog()
            showSuccessMsgDialog("上传成功")
            // Only the first returned file becomes the logo, matching the gallery limit of one
            // image.
            if (files.isNotEmpty()) {
                viewModel.shopInfo.get()?.shopLogo = files[0]
            }
        }, {
            dismissProgressDialog()
            showErrorMsgDialog("上传出现错误啦，请重试")
        }) { currentNum: Int, countNum: Int ->
            showProgressDialog(false, currentNum, countNum, "当前进度:$currentNum/$countNum")
        }
    }
}
