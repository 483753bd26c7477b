/*
 * Chains a QR binding-type update with a refetch of the same table's code.
 */
package com.pelvano.wfwh.ui.table.viewmodel

import com.pelvano.wfwh.network.api.UserApi
import kotlinx.coroutines.CoroutineScope

/**
 * 修改桌位绑定的小程序二维码类型，完成后重新获取桌位二维码
 */
suspend fun CoroutineScope.modifyWHDCQrCodeRequest(
    shoppingTableId: Long,
    miniAppBindQrCodeType: Int,
    model: TableNewOrEditViewModel
) {
    // If this call throws, the refetch below is skipped.
    UserApi.modifyWHDCQrCode(3, shoppingTableId, miniAppBindQrCodeType)
    model.getTableCode(shoppingTableId)
}
