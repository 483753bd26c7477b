package com.pelvano.wfwh.network

/**
 * The server's reply envelope `{code, message, data}`; code 1 means success. ResponseParser has
 * the converter build `Response<T>` with data typed as the requested T (a bean, List<Bean>,
 * String...), so the class keeps a no-arg constructor and settable properties for fastjson.
 */
class Response<T> {
    var code: Int = 0
    var message: String? = null
    var data: T? = null

    override fun toString(): String = "Response(code=$code, message=$message, data=$data)"
}
