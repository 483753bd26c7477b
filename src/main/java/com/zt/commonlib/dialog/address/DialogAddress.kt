/*
 * Region chooser that walks down the region tree one level per tap. The list shows the JSON
 * objects held in rows. A tap passes the tapped row to choose, which fills province first and then
 * city, and either shows the next level through show or reports the choice through finish.
 * province and city are the only record of progress. The address classes are plain value holders.
 */
package com.zt.commonlib.dialog.address

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.core.BottomPopupView
import com.zt.commonlib.R
import com.zt.commonlib.db.CityUtils

class Province(val provinceId: Long, val provinceName: String)

class City(val cityId: Long, val cityName: String)

class District(val districtId: Long, val districtName: String)

class Street(val streetId: Long, val streetName: String)

/** Told the region chosen; a level the region list does not have comes as null. */
fun interface OnAddressListener {
    fun onAddressSelected(province: Province?, city: City?, district: District?, street: Street?)
}

/**
 * Bottom sheet to choose a region level by level (province, city, district) from the region list
 * of [CityUtils]. Choosing a district (or a place with no lower level) ends the choice.
 */
class DialogAddress(context: Context) : BottomPopupView(context) {

    private var listener: OnAddressListener? = null
    private var province: Province? = null
    private var city: City? = null

    /** The rows of the level shown. */
    private var rows: List<JSONObject> = emptyList()

    fun setOnAddressListener(listener: OnAddressListener): DialogAddress = apply { this.listener = listener }

    override fun getImplLayoutId(): Int = R.layout.dialog_address

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_address_cancel).setOnClickListener { dismiss() }
        // The position indexes rows, which show replaces together with the adapter, so the two
        // stay in step.
        findViewById<ListView>(R.id.lv_region).setOnItemClickListener { _, _, position, _ -> choose(rows[position]) }
        show(CityUtils.provinces)
    }

    private fun choose(row: JSONObject) {
        val id = row.getLongValue("id")
        val name = row.getString("name")
        val cities = row.getJSONArray("cities")
        val districts = row.getJSONArray("districts")
        when {
            // The level is known from which of province and city is still null: the first tap sets
            // province, and a province with no cities ends the choice with city and district null.
            province == null -> {
                province = Province(id, name)
                if (cities.isNullOrEmpty()) finish(null) else show(cities.map { it as JSONObject })
            }
            city == null -> {
                city = City(id, name)
                if (districts.isNullOrEmpty()) finish(null) else show(districts.map { it as JSONObject })
            }
            else -> finish(District(id, name))
        }
    }

    private fun show(list: List<JSONObject>) {
        rows = list
        findViewById<TextView>(R.id.tv_address_selected).text =
            listOfNotNull(province?.provinceName, city?.cityName).joinToString(" ").ifEmpty { "请选择" }
        findViewById<ListView>(R.id.lv_region).adapter =
            ArrayAdapter(context, android.R.layout.simple_list_item_1, list.map { it.getString("name") })
    }

    private fun finish(district: District?) {
        // No street is ever filled in, so the listener always receives null for it.
        listener?.onAddressSelected(province, city, district, null)
        dismiss()
    }
}
