/*
 * Edits a member card, either a blank one or one passed in as JSON, with a preview card that
 * follows the form. The bean is parsed lazily from the intent and placed in the view model's
 * memberCard field in initData. Every listener afterwards reads that field at the moment it fires
 * rather than keeping its own copy. Colour configs from the view model select the card's stored
 * colour, text fields feed the preview, switches write 0 or 1 flags, and two child screens return
 * values through onActivityResult. The toolbar save action validates, then updates or saves
 * depending on the card id.
 */
package com.pelvano.wfwh.ui.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMemberCardNewBinding
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.pelvano.wfwh.R
import com.pelvano.wfwh.bean.CardConfigBean
import com.pelvano.wfwh.bean.MemberCardBean
import com.pelvano.wfwh.ui.card.viewmodel.MemberCardNewViewModel
import com.pelvano.wfwh.widget.VIPCardView
import com.zt.commonlib.base.BaseActivity
import app.member.adapter.ColorAdapter
import com.zt.commonlib.ext.showConfirmPopup
import kotlinx.coroutines.launch
import com.zt.commonlib.widget.filter.DecimalInputFilter

class MemberCardNewActivity : BaseActivity<MemberCardNewViewModel, ActivityMemberCardNewBinding>() {
	
	/**
	 * Clicking a colour marks it selected and applies it, the same path the initial selection
	 * takes.
	 */
	private val mColorAdapter by lazy {
		ColorAdapter().apply {
			setOnItemClickListener { _, _, position ->
				selectedPosition = position
				applyCardConfig(getItem(position))
			}
		}
	}
	
	/**
	 * Writes the colour id into the current bean as well as restyling the preview, so the colour
	 * shown is the one saved; if memberCard holds null only the preview changes.
	 */
	private fun applyCardConfig(config: CardConfigBean) {
		findViewById<VIPCardView>(R.id.vip_card_view).setNameColor(config.nameColor)
		findViewById<VIPCardView>(R.id.vip_card_view).setBackGroundColor(
			config.startBackGroundColor,
			config.endBckGroundColor
		)
		viewModel.memberCard.get()?.shopMemberCardColorId = config.shopMemberCardColorId
	}
	
	/**
	 * Parsed once, on first access; a missing or empty extra yields a blank bean, and JSON that
	 * fails to parse is logged and also yields a blank bean.
	 */
	private val mMemberCardBean by lazy {
		try {
			val json = intent.getStringExtra("memberCardBean")
			if (TextUtils.isEmpty(json)) MemberCardBean() else
				JSON.parseObject<MemberCardBean>(json,
					object : TypeReference<MemberCardBean>() {}
				)
		} catch (e: Exception) {
			e.printStackTrace()
			MemberCardBean()
		}
	}
	
	override fun layoutId(): Int {
		return R.layout.activity_member_card_new
	}
	
	override fun initData(savedInstanceState: Bundle?) {
		mBinding?.run {
			viewModel = this@MemberCardNewActivity.viewModel
		}
		// The bean must be in the view model before loadCardConfigs, because the config observer
		// reads its colour id to choose the selection.
		viewModel.memberCard.set(mMemberCardBean)
		viewModel.loadCardConfigs()
	}
	
	override fun initListener(savedInstanceState: Bundle?) {
		viewModel.cardConfigs().observe(this) {
			mColorAdapter.setList(it)
			// The card's own colour is read before the first colour is preselected, so an edited
			// card keeps its stored colour.
			val cardColorId = viewModel.memberCard.get()?.shopMemberCardColorId
			// With configs [A, B, C] and a stored id matching B, A is applied first and B then
			// overrides it; with no match A stays selected, and an empty list leaves preview and
			// bean untouched.
			if (it.isNotEmpty()) {
				mColorAdapter.selectedPosition = 0
				applyCardConfig(it[0])
			}
			for (i in it.indices) {
				val config = it[i]
				val id = config.shopMemberCardColorId
				if (id == cardColorId) {
					mColorAdapter.selectedPosition = i
					applyCardConfig(config)
				}
			}
		}
		viewModel.successMsg().observe(this) {
			showSuccessMsgDialog(it) { finish() }
		}
		mBinding?.cardTitle?.setOnClickListener {
			lifecycleScope.launch {
				val card = viewModel.memberCard.get() ?: return@launch
				// The control reads "启用" on a disabled card and "停用" on an enabled one.
				val isEnable = if (card.isEnable == 0) 1 else 0
				// The toggle request is sent only when the confirmation returns true.
				if (showConfirmPopup(mActivity, "提示", if (isEnable == 1) "确定启用该会员卡吗?" else "确定停用该会员卡吗?")) {
					viewModel.toggleMemberCard(card.shopMemberCardId, isEnable)
				}
			}
		}
		mBinding?.benefitsLayout?.setOnClickListener {
			// Both values go as strings, so a null bean passes the text "null" for each.
			CardValidScoreActivity.start(
				mActivity,
				viewModel.memberCard.get()?.fullConsume.toString(),
				viewModel.memberCard.get()?.integral.toString()
			)
		}
		mBinding?.rulesLayout?.setOnClickListener {
			CardValidTimeActivity.start(
				mActivity,
				viewModel.memberCard.get()
			)
		}
		mBinding?.phoneInput?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				mBinding?.run {
					cardView.setCardName(s.toString())
				}
			}
			
			override fun afterTextChanged(s: Editable?) {
			
			}
		})
		mBinding?.noteInput?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				mBinding?.run {
					cardView.setCardDesc(s.toString())
				}
			}
			
			override fun afterTextChanged(s: Editable?) {
			}
		})
		mBinding?.expireLabel?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				mBinding?.run {
					cardView.setExpireTime(s.toString())
				}
			}
			
			override fun afterTextChanged(s: Editable?) {
			
			}
		})
		// FILTER runs before DecimalInputFilter, so the decimal filter sees text after the "0."
		// prefixing; FILTER is set during construction and so exists by the time this runs.
		mBinding?.nameInput?.filters = arrayOf(FILTER, DecimalInputFilter(1, 2))
		mBinding?.nameInput?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			
			}
			
			override fun afterTextChanged(s: Editable?) {
				val text = s.toString()
				// An empty field or a trailing dot such as "0." stores a discount of 0 but leaves
				// the preview at its last value; "0.85" is stored as 0.85f and shown on the
				// preview.
				if (s?.length == 0 || text.endsWith(".")) {
					viewModel.memberCard.get()?.discount = 0f
				} else {
					mBinding?.run {
						cardView.setDiscount(text.toFloat())
					}
					viewModel.memberCard.get()?.discount = text.toFloat()
				}
			}
		})
		// Each switch writes 1 when checked and 0 when not, onto whichever bean memberCard holds
		// at that moment.
		mBinding?.smsSwitch?.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				viewModel.memberCard.get()?.isDefault = 1
			} else {
				viewModel.memberCard.get()?.isDefault = 0
			}
		}
		mBinding?.autoUpgradeSwitch?.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				viewModel.memberCard.get()?.openReceiveAfterPay = 1
			} else {
				viewModel.memberCard.get()?.openReceiveAfterPay = 0
			}
		}
		mBinding?.cashSwitch?.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				viewModel.memberCard.get()?.openReceiveInQrc = 1
			} else {
				viewModel.memberCard.get()?.openReceiveInQrc = 0
			}
		}
		mBinding?.enableSwitch?.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				viewModel.memberCard.get()?.openReceiveInYSC = 1
			} else {
				viewModel.memberCard.get()?.openReceiveInYSC = 0
			}
		}
	}
	
	override fun initView(savedInstanceState: Bundle?) {
		KeyboardUtils.fixAndroidBug5497(this)
		// The title follows whether the extra is present, not whether it parsed; in edit mode the
		// stored discount is copied into both the field and the preview.
		if (TextUtils.isEmpty(intent.getStringExtra("memberCardBean"))) {
			title = "新增会员卡"
		} else {
			title = "编辑会员卡"
			mBinding?.nameInput?.setText(mMemberCardBean.discount.toString())
			mBinding?.cardView?.setDiscount(mMemberCardBean.discount)
		}
		findViewById<RecyclerView>(R.id.recyclerView).apply {
			val manager = LinearLayoutManager(context)
			manager.orientation = LinearLayoutManager.HORIZONTAL
			layoutManager = manager
			adapter = mColorAdapter
		}
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A cancelled child screen changes nothing.
		if (resultCode != Activity.RESULT_OK) {
			return
		}
		when (requestCode) {
			10020 -> {
				// Missing extras fall back to 0.0 and 0, and these still overwrite the bean's
				// current values.
				val fullConsume = data?.getDoubleExtra("extra_vip_score_money", 0.0) ?: 0.0
				val integral = data?.getIntExtra("extra_vip_score_integral", 0) ?: 0
				viewModel.memberCard.get()?.fullConsume = fullConsume
				viewModel.memberCard.get()?.integral = integral
			}
			10021 -> {
				val memberCardJson = data?.getStringExtra("extra_vip_valid")
					?: ""
				// The returned JSON replaces the whole bean, so later listener writes go to the
				// new object; an empty string or JSON that fails to parse leaves the current bean
				// in place.
				if (!TextUtils.isEmpty(memberCardJson)) {
					try {
						//json string -> java bean object
						viewModel.memberCard
							.set(JSON.parseObject(memberCardJson, object : TypeReference<MemberCardBean>() {}))
					} catch (e: Exception) {
					
					}
				}
			}
		}
	}
	
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_1, menu)
		val menuItem = menu.findItem(R.id.item_1)
		// The click listener sits on the text action view, since a custom action view takes the
		// click itself.
		menuItem?.setActionView(R.layout.view_toolbar_action_view_text)
		val textView = menuItem?.actionView?.findViewById<TextView>(R.id.text)
		textView?.run {
			text = "保存"
			setTextColor(getColorById(R.color.color_black_3))
			setOnClickListener {
				val memberCard = viewModel.memberCard.get()
				memberCard?.run {
					if (viewModel.isValid()) {
						// An id of 0 counts as a card not yet stored and goes to save; any other
						// id goes to update. Nothing is sent if memberCard is null or isValid
						// fails.
						if (shopMemberCardId != 0L) {
							viewModel.update()
						} else {
							viewModel.save()
						}
					}
				}
			}
		}
		return super.onCreateOptionsMenu(menu)
	}
	
	// Discount input: keeps the value between 0 and 1.00 by prefixing "0." or "."
	private val FILTER = InputFilter { source, start, end, dest, dstart, dend ->
		// A deletion (empty source) is left as it is, so the field can be corrected and cleared.
		if (source.isEmpty()) return@InputFilter null
		// A dend above 0 means the edit lands after existing text. Text starting with "1" turns
		// any insertion into "0", a typed dot is dropped, and past the first character input gets
		// a "." prefix unless the text starts with "0."; with "0.5" held, typing "3" at the end
		// passes through as "0.53".
		if (dend > 0) {
			if (dest.toString().startsWith("1")) {
				return@InputFilter "0"
			}
			if (source == ".") {
				return@InputFilter ""
			}
			if (dend != 1 && !dest.toString().startsWith("0.")) {
				return@InputFilter ".$source"
			}
		} else {
			// Typing into an empty field turns "0" into "0.", "1" into "1.00", and other input
			// such as "7" into "0.7".
			if (source == "0") {
				return@InputFilter "0."
			}
			if (source == "1") {
				return@InputFilter "1.00"
			}
			return@InputFilter "0.$source"
		}
		return@InputFilter source
	}
	
	override fun useClickHidKeyboard() = true
	
	companion object {
		/**
		 * Without a bean no extra is added, so the screen opens in new-card mode; with one, the
		 * bean travels as a fastjson string under the key the activity reads back.
		 */
		fun start(activity: FragmentActivity, memberCardBean: MemberCardBean? = null) {
			Intent(activity, MemberCardNewActivity::class.java).apply {
				memberCardBean?.run {
					putExtra("memberCardBean", JSON.toJSONString(memberCardBean))
				}
			}.run {
				activity.startActivity(this)
			}
		}
	}
}
