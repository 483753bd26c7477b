/*
 * Sends a table's edited name, configuration and area through TableApi, then notifies observers
 * through the view model.
 */
package com.pelvano.wfwh.ui.table.viewmodel

import com.pelvano.wfwh.network.api.TableApi
import kotlinx.coroutines.CoroutineScope

/**
 * 修改桌位信息，成功后发送成功事件
 */
suspend fun CoroutineScope.updateTableRequest(
    shoppingTableId: Long,
    tableName: String,
    shoppingTableConfigId: Long,
    shopAreaId: Long,
    model: TableNewOrEditViewModel
) {
    TableApi.updateEdcShopTable(shoppingTableId, tableName, shoppingTableConfigId, shopAreaId)
    // Only reached when the update call returns without throwing.
    model.successEvent.postValue("修改桌位成功")
}
