package com.zt.commonlib.widget.labellist.entity

/**
 * One label of a [com.zt.commonlib.widget.labellist.LabelListView]: its text and its text,
 * background and border colours as hex without "#" (e.g. "222222").
 */
data class GameLabel(
    val text: String,
    val textColor: String,
    val backgroundColor: String,
    val borderColor: String
)
