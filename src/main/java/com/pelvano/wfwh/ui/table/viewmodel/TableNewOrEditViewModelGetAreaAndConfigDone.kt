/*
 * Suspending extension on TableNewOrEditViewModel whose body runs no statements.
 */
package com.pelvano.wfwh.ui.table.viewmodel

suspend fun TableNewOrEditViewModel.getAreaAndConfigDone() {

}
