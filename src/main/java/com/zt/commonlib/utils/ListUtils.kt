/*
 * Splits a list into sublists, either into a given number of near-equal parts or into chunks of a
 * fixed length. Both helpers build parts with subList, so each part is a view over the source
 * list, not a copy.
 */
package com.zt.commonlib.utils

class ListUtils {
    companion object {
        /**
         * 平均分割成指定份数的list数组
         * @param source 原集合
         * @param size 平分成多少份
         * @return 结果
         */
        fun <T> averageAssign(source: List<T>, size: Int) : List<List<T>> {
            val result: MutableList<List<T>> = ArrayList()
            //(先计算出余数)
            var remainder = source.size % size
            //然后是商
            var number = source.size / size
            //偏移量
            var offset = 0
            // The first `remainder` parts each take one extra item; for 10 items into 3 parts,
            // number is 3 and remainder is 1, giving [0,4), [4,7) and [7,10).
            for (i in 0 until size) {
                val value: List<T> = if (remainder > 0) {
                    source.subList(i * number + offset, (i + 1) * number + offset + 1)
                } else {
                    source.subList(i * number + offset, (i + 1) * number + offset)
                }
                result.add(value)
                // offset counts the extra items already handed out, which shifts the start index
                // of every later part.
                if (remainder > 0) {
                    remainder--
                    offset++
                }
            }
            return result
        }

        /**
         * 分割成物个数固定的list数组
         * @param source 原集合
         * @param splitItemNum 每份的个数
         * @return 结果
         */
        fun <T> averageAssignFixLength(source: List<T>?, splitItemNum: Int): List<List<T>> {
            val result = ArrayList<List<T>>()
            if (source == null || source.isEmpty() || splitItemNum <= 0) {
                return result
            }
            // A list no longer than one chunk comes back as a single part, which is the source
            // itself.
            if (source.size <= splitItemNum) {
                result.add(source)
                return result
            }
            // Ceiling division: 10 items in chunks of 4 gives 3 parts.
            var splitNum: Int = if (source.size % splitItemNum == 0) {
                source.size / splitItemNum
            } else {
                source.size / splitItemNum + 1
            }
            for (i in 0 until splitNum) {
                // Only the final chunk can be shorter; for 10 items by 4 it covers [8,10).
                var sub = if (i < splitNum - 1) {
                    source.subList(i * splitItemNum, (i + 1) * splitItemNum)
                } else {
                    source.subList(i * splitItemNum, source.size)
                }
                result.add(sub)
            }
            return result
        }
    }
}
