/*
 * Lets the user edit a list of goods spec groups, each holding a name and its values, and hands
 * the edited list back to the caller as JSON. start() serializes any existing list into the
 * "goodsSpecsList" extra and launches for a result. The lazy mGoodsSpecs parses that extra and
 * fills the adapter. The add and delete actions change the adapter's data and refresh the title
 * count. On save, validateSpecs() copies the adapter data into specs and cleans and checks it, and
 * only then is specs serialized into the result and the screen finished.
 */
package com.pelvano.wfwh.ui.goods

import adapter.GoodsSpecsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.GoodsSpecs
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsSpecsViewModel
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.ext.showConfirmPopup
import com.zt.commonlib.widget.decoration.SuperOffsetDecoration
import kotlinx.android.synthetic.main.activity_goods_specs.*
import kotlinx.coroutines.launch
import com.zt.commonlib.utils.ToastUtil

class GoodsSpecsActivity : BaseActivity<GoodsSpecsViewModel, ViewDataBinding>() {
    override fun initData(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        btn_new_category.setOnClickListener {
            onAddSpecsClick(it)
        }
        btn_save.setOnClickListener {
            onSaveClick(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both branches produce the same text with the group count, and this first read of
        // mGoodsSpecs is what triggers the lazy parse of the intent extra.
        title = if (mGoodsSpecs.isEmpty()) {
            "属性编辑(0)"
        } else {
            "属性编辑(${mGoodsSpecs.size})"
        }

        recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
            it.addItemDecoration(
                SuperOffsetDecoration
                    .Builder(it.layoutManager as LinearLayoutManager, it.context)
                    .setShowDividers(0)
                    .setMainAxisSpace(it.resources.getDimensionPixelSize(R.dimen.dp_8))
                    .setMainAxisEdgeSpace(it.resources.getDimensionPixelSize(R.dimen.dp_8))
                    .setCrossAxisEdgeSpace(it.resources.getDimensionPixelSize(R.dimen.dp_8))
                    .build()
            )
        }
        // The adapter receives the parsed list, so the rows start with the groups passed to
        // start().
        mAdapter.setList(mGoodsSpecs)
    }

    override fun onBackPressed() {
        // showConfirmPopup suspends until the user picks a button, so the default back handling
        // runs only after the leave choice is confirmed.
        lifecycleScope.launch {
            if (showConfirmPopup(
                    mContext,
                    "提示",
                    "本次编辑未保存，确认离开吗？",
                    "继续编辑",
                    "确认离开"
                )
            ) {
                super.onBackPressed()
            }
        }
    }

    /**
     * 校验输入的属性
     */
    @Suppress("SENSELESS_COMPARISON")
    private fun validateSpecs(): Boolean {
        val mDatas = ArrayList<GoodsSpecs>().apply {
            addAll(mAdapter.data)
        }

        // specs is the list onSaveClick serializes, so it is only current right after this method
        // runs.
        specs = mDatas

        //移除未填写的属性值
        var specValues: MutableIterator<GoodsSpecs.GoodSpecValue>
        var specValue: GoodsSpecs.GoodSpecValue
        if (mDatas.size > 0) {
            // Drops every spec value whose text is null or empty, so blank value rows are neither
            // validated nor saved.
            for (it in specs) {
                specValues = it.specValueList.iterator()
                while (specValues.hasNext()) {
                    specValue = specValues.next()
                    if (specValue.value == null || specValue.value.isEmpty()) {
                        specValues.remove()
                    }
                }
            }
            //属性校验
            val specValuesIterator = specs.iterator()
            while (specValuesIterator.hasNext()) {
                val next = specValuesIterator.next()
                // After blank values are stripped, a group with values must have a name, a group
                // with neither name nor values is silently removed, and a named group with no
                // values fails validation. For example, a group with a name whose two values are
                // both blank ends up with zero values and reaches the else branch.
                when {
                    next.specValueList.size > 0 -> {
                        if (next.name == null || next.name.isEmpty()) {
                            ToastUtil.show("请输入组名")
                            return false
                        }
                    }
                    next.name == null || next.name.isEmpty() -> {
                        specValuesIterator.remove()
                    }
                    else -> {
                        ToastUtil.show("${next.name}，至少添加一个属性值")
                        return false
                    }
                }
            }
        }
        return true
    }


    /**
     * 属性
     */
    private var specs = ArrayList<GoodsSpecs>()

    /**
     * 初始化数据
     */
    //初始化数据
    private val mGoodsSpecs: List<GoodsSpecs> by lazy {
        try {
            val data = intent.getStringExtra("goodsSpecsList")
            // A missing or empty extra gives one blank group, so the editor never opens with an
            // empty list.
            if (TextUtils.isEmpty(data)) {
                arrayListOf(
                    GoodsSpecs()
                )
            } else {
                JSON.parseObject<List<GoodsSpecs>>(
                    data,
                    object : TypeReference<List<GoodsSpecs>>() {

                    })
            }
        } catch (e: Exception) {
            // A malformed JSON extra falls back to the same single blank group instead of failing.
            e.printStackTrace()
            arrayListOf(
                GoodsSpecs()
            )
        }
    }

    private val mAdapter: GoodsSpecsAdapter by lazy {
        GoodsSpecsAdapter().apply {
            addChildClickViewIds(R.id.iv_delete)
            setOnItemChildClickListener { baseQuickAdapter, view, position ->
                when (view.id) {
                    R.id.iv_delete -> {
                        lifecycleScope.launch {
                            if (showConfirmPopup(
                                    mContext,
                                    "提示",
                                    "确认删除整组属性吗？",
                                    "取消",
                                    "确认删除"
                                )
                            ) {
                                // Removal runs only after the user confirms, and the title is
                                // updated from the adapter's remaining data.
                                removeAt(position)
                                title = "属性编辑(${data.size})"
                            }
                        }
                    }
                }
            }
            setOnItemClickListener { baseQuickAdapter, view, i ->
            }
        }
    }

    private fun onAddSpecsClick(view: View) {
        // The limit is 10 groups: with 10 rows, 10 + 1 > 10 shows the toast, and with 9 rows the
        // new group is added.
        if ((mAdapter.data.size + 1) > 10) {
            ToastUtil.show("最多添加10组属性")
        } else {
            // The new blank group is appended, and the list then scrolls so the last row is shown.
            mAdapter.addData(GoodsSpecs())
            title = "属性编辑(${mAdapter.data.size})"
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                mAdapter.itemCount - 1,
                Int.MIN_VALUE
            )
        }
    }


    private fun onSaveClick(view: View) {
        // Nothing is returned or closed when validation fails, because validateSpecs has already
        // shown the reason as a toast.
        if (validateSpecs()) {
            setResult(
                Activity.RESULT_OK, Intent().putExtra(
                    "goodsSpecsList",
                    JSON.toJSONString(specs)
                )
            )
            finish()
        }
    }


    override fun layoutId() = R.layout.activity_goods_specs

    companion object {
        fun start(
            activity: FragmentActivity,
            goodsSpecsList: List<GoodsSpecs>? = null
        ) {
            activity.startActivityForResult(
                Intent(activity, GoodsSpecsActivity::class.java).apply {
                    // A null or empty list sends no extra, so the editor starts with one blank
                    // group, and the caller receives the edited JSON under request code 10040.
                    if (!goodsSpecsList.isNullOrEmpty()) {
                        putExtra("goodsSpecsList", JSON.toJSONString(goodsSpecsList))
                    }
                },
                10040
            )
        }
    }
}
