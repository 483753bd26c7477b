/*
 * Shop and order helpers for the order screens. The shop-info loaders read a JSON copy of the shop
 * cached in SpUtil under "shop_info", or fetch it from UserApi behind a progress dialog tied to
 * the activity lifecycle and then cache it. They hand the bean to a callback, and some first check
 * that the stored userId owns the shop. clearShopSession drops that cache with the session keys,
 * so the next load fetches again. The remaining functions derive display values: card status text,
 * open-now state, price ranges and grouped order lines.
 */
package app.order.bind

import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.TimeUtils
import com.maning.mndialoglibrary.MProgressDialog
import com.rxjava.rxlife.life
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.bean.GoodsProduct
import com.pelvano.wfwh.bean.MemberCardBean
import com.pelvano.wfwh.bean.OrderBean
import com.pelvano.wfwh.bean.ShopInfoBean
import com.pelvano.wfwh.network.api.UserApi
import com.zt.commonlib.ext.formatMoney
import com.zt.commonlib.utils.SpUtil
import com.zt.commonlib.utils.DateHelper
import com.zt.commonlib.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Returns an empty string when the card is usable, otherwise a reason. A disabled card gives the
 * invalid message. An enabled but expired card gives the expired message. With expireType 2, an
 * enabled card whose endTime date has been reached also gives the expired message.
 */
fun getCardStatusMessage(card: MemberCardBean): String {
    val isEnable = card.isEnable == 1
    val notExpired = card.isExpire == 0
    var message = "会员卡已过期"
    if (isEnable && notExpired) {
        val disabledMessage = if (card.isEnable == 0) "会员卡已被禁用" else ""

        if (card.expireType == 2) {
            // endTime parses to midnight at the start of that day, so the card counts as expired
            // from the first moment of its end date.
            val time = TimeUtils.string2Millis(
                card.endTime,
                "yyyy-MM-dd"
            )
            if (TimeUtils.getNowMills() > time) {
                return message
            }
        }
        message = disabledMessage
    } else if (!isEnable) {
        message = "会员卡已失效"
    }
    return message
}

/**
 * Parses both strings with the same pattern and returns true when first is the same instant as
 * second or later. Any parse failure returns false.
 */
fun isFirstDateNotEarlier(
    first: String, second: String,
    pattern: String
): Boolean {
    var notEarlier = false
    try {
        val sdf = SimpleDateFormat(pattern)
        val firstDate: Date = sdf.parse(first)
        val secondDate: Date = sdf.parse(second)
        notEarlier = if (firstDate.time >= secondDate.time) {
            true
        } else {
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (e: Throwable) {
    }
    return notEarlier
}

/**
 * Uses the cached shop info if present, otherwise fetches it. The callback runs only when the
 * stored userId equals the shop's shoperUserId; a missing userId or a mismatch shows a
 * no-permission toast instead.
 */
fun <T : FragmentActivity> T.loadShopInfoForUser(block: (ShopInfoBean) -> Unit): Unit = this.let {
    val shopInfoStr = SpUtil.decodeString("shop_info")
    if (shopInfoStr.isNullOrEmpty()) {
        MProgressDialog.showProgress(it)
        UserApi.getShopInfoObservable().life(it)
            .subscribe({
                MProgressDialog.dismissProgress()
                // The fetched shop is cached before the ownership check, so later calls read it
                // from the cache even after a refusal.
                SpUtil.encode("shop_info", JSON.toJSONString(it))
                val userId = SpUtil.decodeLong("userId")
                val shoperUserid = it.shoperUserId
                if (userId == null || userId != shoperUserid) {
                    ToastUtil.showToast("当前账号无权限~")
                } else {
                    block(it)
                }
            }, ErrorDialogHandler)
    } else {
        try {
            val shopInfo = JSON.parseObject(shopInfoStr, ShopInfoTypeToken())
            val userId = SpUtil.decodeLong("userId")
            val shoperUserid = shopInfo.shoperUserId
            if (userId == null || userId != shoperUserid) {
                ToastUtil.showToast("当前账号无权限~")
            } else {
                block(shopInfo)
            }
        } catch (e: java.io.IOException) {
        }
    }
}

fun clearShopSession(){
    SpUtil.removeKey("userId")
    SpUtil.removeKey("sessionId")
    SpUtil.removeKey("shop_info")
}
/**
 * Same cache-or-fetch flow as loadShopInfoForUser, but with no ownership check before the
 * callback.
 */
fun <T : FragmentActivity> T.loadCachedShopInfo(block: (ShopInfoBean) -> Unit): Unit = this.let {
    val shopInfoStr = SpUtil.decodeString("shop_info")
    if (shopInfoStr.isNullOrEmpty()) {
        MProgressDialog.showProgress(it)
        UserApi.getShopInfoObservable().life(it)
            .subscribe({
                MProgressDialog.dismissProgress()
                SpUtil.encode("shop_info", JSON.toJSONString(it))
                block(it)
            }, ErrorDialogHandler)
    } else {
        try {
            val shopInfo = JSON.parseObject(shopInfoStr, ShopInfoTypeToken())
            block(shopInfo)
        } catch (e: java.io.IOException) {
        }
    }
}
/**
 * Always fetches from the network, never reads or writes the "shop_info" cache, and routes
 * failures to YiShopErrorHandler.
 */
fun <T : FragmentActivity> T.fetchYiShopInfo(block: (ShopInfoBean) -> Unit): Unit = this.let {
    MProgressDialog.showProgress(it)
    UserApi.getYiShopInfoObservable().life(it)
        .subscribe({
            MProgressDialog.dismissProgress()
            block(it)
        }, YiShopErrorHandler)
}
/**
 * Returns false unless isBusiness is 1 and businessHours parses. Any exception, for example a
 * string shorter than 11 characters, also gives false.
 */
fun isBusinessOpenNow(
    shopinfo: ShopInfoBean
): Boolean {
    var isOpen = false
    if (shopinfo.isBusiness == 1) {
        if (shopinfo.businessHours.isNotEmpty()) {
            try {
                // businessHours is read as "HH:mm?HH:mm": characters 0 to 4 are the start and 6 to
                // 10 are the end.
                val start = shopinfo.businessHours.substring(0, 5)
                var end = shopinfo.businessHours.substring(
                    6, 11
                )
                // A closing time in hour 00 becomes hour 24, so "09:00-00:00" is handled as a
                // same-day range ending at 24:00.
                if (end.substring(0, 2) == "00") {
                    end = "24" + ":" + end.substring(3, 5)
                }
                // Equal start and end means open all day.
                if (start == end) {
                    isOpen = true
                } else {
                    if (DateHelper.isAfterOrEqual(end, start, "")) {
                        val nowTime = DateHelper.formatCurrentTime("")
                        isOpen =
                            if (DateHelper.isAfterOrEqual(nowTime, start, "") && DateHelper.isAfterOrEqual(
                                    end,
                                    nowTime,
                                    ""
                                )
                            ) {
                                true
                            } else {
                                false
                            }
                    } else {
                        // The end sorts before the start, so the range crosses midnight. With
                        // "22:00-02:00" the shop is open at 23:00 or 01:00 but not at 12:00.
                        val nowTime = DateHelper.formatCurrentTime("")
                        isOpen =
                            if (DateHelper.isAfterOrEqual(nowTime, start, "")
                                || DateHelper.isAfterOrEqual(
                                    end,
                                    nowTime,
                                    ""
                                )
                            ) {
                                true
                            } else {
                                false
                            }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    return isOpen
}

/**
 * Fills retailPriceStr and totalStockCount on each goods in place. With no products, only the
 * price string is set, from the goods' own retailPrice. With one product, the goods' price is used
 * and the stock comes from that product.
 */
fun prepareGoodsPrices(goodsList: List<GoodsBean>) {
    goodsList.forEach { goodsInfo ->
        if (goodsInfo.products.size == 0) {
            goodsInfo.retailPriceStr = formatMoney(goodsInfo.retailPrice)
            GoodsProduct()
        } else if (goodsInfo.products.size == 1) {

            val product = goodsInfo.products[0]
            goodsInfo.retailPriceStr = formatMoney(goodsInfo.retailPrice)
            goodsInfo.totalStockCount = product.stockCount
        } else {
            // Several products give a min-to-max range and summed stock. For example, 10.0 and
            // 25.5 give formatMoney(10.0) + "~" + formatMoney(25.5).
            var maxPrice = 0.0
            var minPrice = 999999.0
            var totalStockCount = 0

            for (goodsProduct in goodsInfo.products) {

                if (goodsProduct.retailPrice > maxPrice) {
                    maxPrice = goodsProduct.retailPrice
                }

                if (goodsProduct.retailPrice < minPrice) {
                    minPrice = goodsProduct.retailPrice
                }

                totalStockCount += goodsProduct.stockCount
            }
            goodsInfo.retailPriceStr = formatMoney(minPrice) + "~" + formatMoney(maxPrice)
            goodsInfo.totalStockCount = totalStockCount
        }
    }
}

/**
 * Reverses orderInfo.products in place and copies the order's score and category onto every line.
 * For each non-zero groupId, the first line of that group in the reversed list (the group's last
 * line in the original order) gets groupStr set to the group's line count. An empty or null list
 * makes addEatTime the order's createTime.
 */
fun prepareOrderProducts(orderInfo: OrderBean) {
    val extractedIndexes = HashMap<Number, Int>()
    // 保存分组计数
    val extractedCount = HashMap<Number, Int>()

    orderInfo.products.let {
        if (it != null && it.size > 0) {
            it.reverse()

            it.forEachIndexed { idx, bean ->

                if (!extractedIndexes.containsKey(bean.groupId)) {

                    // Example: original [A(g5), B(g5), C(g0)] reverses to [C, B, A]. Group 5 is
                    // first seen at index 1 (B) and counts 2, so B.groupStr becomes "2".
                    extractedIndexes[bean.groupId] = idx
                    extractedCount[bean.groupId] = 1
                } else {
                    val count = extractedCount[bean.groupId]!!
                    extractedCount[bean.groupId] = count + 1
                }

                // 列表已反转,循环结束后保留的是原列表第一项的时间
                orderInfo.addEatTime = bean.createTime
                bean.score = orderInfo.score
                bean.orderCategory = orderInfo.orderCategory
            }

            for (groupId in extractedIndexes.keys) {
                // Group 0 marks ungrouped lines, which get no count label.
                if (groupId.toInt() != 0) {
                    val extractedIndex = extractedIndexes[groupId.toInt()]
                    val product = extractedIndex?.let { idx -> orderInfo.products[idx] }
                    if (product != null) {
                        product.groupStr = "" + extractedCount[groupId.toInt()] + ""
                    }
                }
            }

        } else {
            orderInfo.addEatTime = orderInfo.createTime
        }
    }
}
/**
 * Returns a fixed number, not a value read from the package.
 */
fun getVersionCode(): Int {
    return 2
}
