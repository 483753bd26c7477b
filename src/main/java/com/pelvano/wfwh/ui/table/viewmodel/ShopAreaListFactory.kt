/*
 * Builds a new, empty observable list of table areas on every call, so holders never share one
 * instance.
 */
package com.pelvano.wfwh.ui.table.viewmodel

import androidx.databinding.ObservableArrayList

import com.pelvano.wfwh.bean.TableAreasBean

object ShopAreaListFactory : () -> ObservableArrayList<TableAreasBean> {
    override fun invoke(): ObservableArrayList<TableAreasBean> {
        return ObservableArrayList()
    }
}
