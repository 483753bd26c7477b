/*
 * Gives fastjson the generic List<String> type for parsing saved search history.
 */
package com.pelvano.wfwh.ui.order

import com.alibaba.fastjson.TypeReference

class HistoryListType: TypeReference<List<String>>()
