/*
 * Shows the save-success dialog on the given activity when run.
 */
package com.pelvano.wfwh.ui.table

class SaveSuccessRunnable(private val activity: TableNewOrEditActivity) : Runnable {
    override fun run() {
        activity.showSuccessMsgDialog("保存成功")
    }
}
