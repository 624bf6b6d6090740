package com.sollalor.network.apiresponse

/*
     这是一个网络请求的结果泛型类，用此类封装网络请求的结果，在上层处理异常
 */

/*sealed关键字   主要用于修饰类和接口。被此关键字修饰的类成为密封类，意味着该类只能在一个文件中继承
例如当sealed 修饰的类包含的when表达式中的条件必须全部列出）*/
sealed class NetworkResponse<out T: Any> {
    /**
     * Success response with body
     */
    //data class 是成功后返回的基类
    data class Success<T: Any>(val body: T) : NetworkResponse<T>()


    /**
     * Failure response with body
     */
    data class ApiError(val body: Any, val code: Int) : NetworkResponse<Nothing>()


    /**
     * Network error
     */
    data class NetworkError(val message:Any,val code: Int) : NetworkResponse<Nothing>()


    /**
     * For example, json parsing error
     */
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing>()
}
