/*
 * Sends a table name, config id and area id to TableApi.updateEdcShopTable, then posts a success
 * message.
 */
package com.pelvano.wfwh.ui.table.viewmodel

import com.pelvano.wfwh.network.api.TableApi

suspend fun TableNewOrEditViewModel.addNewTableRequest(
    tableName: String, shoppingTableConfigId: Long, shopAreaId: Long
) {
    TableApi.updateEdcShopTable(
        null,
        tableName,
        shoppingTableConfigId,
        shopAreaId
    )
    // Reached only if the API call returns without throwing.
    successEvent.postValue("添加桌位成功")

}
