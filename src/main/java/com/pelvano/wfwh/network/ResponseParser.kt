/*
 * RxHttp parser that reads the server's response envelope and returns its data field. It throws
 * ParseException carrying the server code and message when the code is not 1 or no data is
 * present, which errorCode and errorMsg later turn into a code and text.
 */
package com.pelvano.wfwh.network

import java.io.IOException
import java.lang.reflect.Type
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.utils.Converter

@Parser(name = "Response", wrappers = [List::class])
open class ResponseParser<T : Any> : AbstractParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: okhttp3.Response): T {
        // For example, a mType of UpgradeInfo gives Response<UpgradeInfo>.
        val type: Type = ParameterizedTypeImpl.get(Response::class.java, mType) //获取泛型类型
        val serverResponse = Converter.convert<Response<T>>(response, type) //获取 Response<T>

        // String requests fall back to the message, so code 1 with null data and message "ok"
        // returns "ok".
        var data = (serverResponse.data ?: if (mType == String::class.java) serverResponse.message else null) as T?

        if (serverResponse.code != 1 || data == null) {
            throw ParseException(serverResponse.code.toString(),
                serverResponse.message, response)
        }
        return data
    }
}
