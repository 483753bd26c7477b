/*
 * Parses the goods count to Int for count; non-numeric text throws NumberFormatException.
 */
package com.pelvano.wfwh.ui.main.viewmodel

internal class SetGoodsNumAction(private val model: MainMineViewModel, private val allNum: String) :
    () -> Unit {
    override fun invoke() {
        model.count.set(allNum.toInt())
    }
}
