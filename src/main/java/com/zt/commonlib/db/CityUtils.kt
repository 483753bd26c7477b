package com.zt.commonlib.db

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zt.commonlib.base.BaseApplication

/**
 * Region names by id, from the region list in assets/region.json: provinces, each with its cities,
 * each with its districts.
 */
object CityUtils {

    /** Every province, with its cities and their districts. */
    @JvmStatic
    val provinces: List<JSONObject> by lazy {
        val text = BaseApplication.get().assets.open("region.json").bufferedReader().use { it.readText() }
        JSON.parseArray(text, JSONObject::class.java)
    }

    private fun cities() = provinces.flatMap { it.getJSONArray("cities").map { c -> c as JSONObject } }

    private fun districts() = cities().flatMap { it.getJSONArray("districts").map { d -> d as JSONObject } }

    private fun nameOf(list: List<JSONObject>, id: Long) = list.firstOrNull { it.getLongValue("id") == id }?.getString("name") ?: ""

    @JvmStatic
    fun getProvinceName(id: Long): String = nameOf(provinces, id)

    @JvmStatic
    fun getCityName(id: Long): String = nameOf(cities(), id)

    @JvmStatic
    fun getDistrictName(id: Long): String = nameOf(districts(), id)
}
