/*
 * Binds a QR code value and extra parameters to a table through TableApi, shows a success dialog,
 * then calls getTableCode.
 */
package com.pelvano.wfwh.ui.table.viewmodel

import com.pelvano.wfwh.network.api.TableApi

suspend fun TableNewOrEditViewModel.bindWHDCQrCodeRequest(
    shoppingTableId: Long, fullQrCodeValue: String, moreQrParams: String
) {
    TableApi.bindTableQrCode(shoppingTableId, fullQrCodeValue, moreQrParams)
    defUI.successDialog.postValue("绑定成功")
    // Runs only after the bind call returns without throwing, using the same table id.
    getTableCode(shoppingTableId)
}
