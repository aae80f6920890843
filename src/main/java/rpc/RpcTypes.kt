package rpc

import http.HttpResponse

/** A call whose HTTP response is parsed into the caller's value. */
interface RpcCall {
    fun parseResponse(response: HttpResponse): Any?
}

/** Told of a call's parsed answer or its failure. */
interface RpcCallback {
    fun onResponse(call: RpcCall, response: Any?)

    fun onFailure(call: RpcCall, t: Throwable)
}

/** Turns a response body into a value. */
interface ResponseConverter {
    fun readJson(o: Any?): Any?
}
