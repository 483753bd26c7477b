/*
 * Fetches a table's QR code from TableApi and publishes the returned bean through tableQrCode.
 */
package com.pelvano.wfwh.ui.table.viewmodel

import com.pelvano.wfwh.network.api.TableApi

suspend fun TableNewOrEditViewModel.getTableCodeRequest(shoppingTableId: Long) {
    val bean =
        TableApi.getTableQrCode(shoppingTableId)
    tableQrCode.postValue(bean)
}
