package com.zt.commonlib.base

import retrofit2.Response

abstract class BaseModel {
    fun onCleared(){}

    /**
     * The default predicate always uses a cached value when present, so the network is called only when
     * the cache is empty or callers pass isUseCache.
     */
    suspend fun <T:Any> cacheNetCall(remoto:suspend () -> Response<T>,local:suspend ()->T?,
                                     save:suspend (T)->Unit,
                                     isUseCache: (T?) -> Boolean ={true}
    ): T {
        val local = local()
        if (local != null && isUseCache(local)) return local

        val n = remoto()
        if (n.isSuccessful) {
            n.body()!!.also {
                save(it)
                return it
            }
        } else {
            throw Throwable()
        }
    }
}
