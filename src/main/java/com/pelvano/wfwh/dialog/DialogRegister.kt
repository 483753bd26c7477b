/*
 * Centered form that collects a region from a nested address popup plus three text fields. Submit
 * passes all of them to onSubmit as they stand. The region ids are kept in fields that only the
 * address callback sets. Each text field is read fresh and trimmed at the moment of submit.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.pelvano.wfwh.R
import com.zt.commonlib.dialog.address.DialogAddress

/**
 * The shop application form of the login screen: region, company name, contact name and phone.
 * Submit hands them to [onSubmit] (LoginViewModel.userRegister checks them); the screen closes the
 * form when the application succeeds.
 */
class DialogRegister(
    context: Context,
    private val onSubmit: (provinceId: Long, cityId: Long, districtId: Long, companyName: String, contactName: String, phoneNum: String) -> Unit
) : CenterPopupView(context) {

    /**
     * 0 means no region has been picked yet. A level that the address popup returns as null is
     * also reset to 0.
     */
    private var provinceId = 0L
    private var cityId = 0L
    private var districtId = 0L

    override fun getImplLayoutId(): Int = R.layout.dialog_register

    override fun onCreate() {
        super.onCreate()
        val region = findViewById<TextView>(R.id.tv_region)
        region.setOnClickListener {
            XPopup.Builder(context).asCustom(DialogAddress(context).setOnAddressListener { province, city, district, _ ->
                provinceId = province?.provinceId ?: 0L
                cityId = city?.cityId ?: 0L
                districtId = district?.districtId ?: 0L
                // Null names are dropped and the rest are joined with no separator. For example, a
                // province and city with no district show as the two names run together.
                region.text = listOfNotNull(province?.provinceName, city?.cityName, district?.districtName).joinToString("")
            }).show()
        }
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_submit).setOnClickListener {
            onSubmit(provinceId, cityId, districtId, text(R.id.et_company_name), text(R.id.et_contact_name), text(R.id.et_phone))
        }
    }

    /**
     * Reads the EditText with this id at the moment of the call, with whitespace removed from both
     * ends.
     */
    private fun text(id: Int): String = findViewById<EditText>(id).text.toString().trim()
}
