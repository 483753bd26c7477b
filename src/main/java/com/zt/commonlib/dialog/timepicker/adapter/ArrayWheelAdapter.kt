/*
 * Wheel adapter over a fixed list: the count, item lookup and reverse lookup all go straight to
 * the list, so indexOf gives -1 for a missing item.
 */
package com.zt.commonlib.dialog.timepicker.adapter

import com.contrarywind.adapter.WheelAdapter

/**
 * 滚轮的数据：一个列表，按下标取
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]

    override fun indexOf(o: T): Int = items.indexOf(o)
}
