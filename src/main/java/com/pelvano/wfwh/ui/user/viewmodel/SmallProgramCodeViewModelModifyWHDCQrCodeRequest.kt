/*
 * Sends the mini-program code edit request, then refreshes the code list that matches mType.
 */
package com.pelvano.wfwh.ui.user.viewmodel

import com.pelvano.wfwh.network.api.UserApi

/**
 * 编辑小程序码
 */
internal suspend fun modifyWHDCQrCodeRequest(mType: Int, miniAppBindQrCodeType: Int, viewModel: SmallProgramCodeViewModel) {
    UserApi.modifyWHDCQrCode(mType, null, miniAppBindQrCodeType)
    // Any mType other than 1 or 2 triggers no reload.
    when (mType) {
        1 -> {
            viewModel.reloadTypeOneCodes()
        }
        2 -> {
            viewModel.reloadTypeTwoCodes()
        }
    }
}
