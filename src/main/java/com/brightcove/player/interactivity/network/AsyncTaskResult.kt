/*
 * Immutable pair of an optional result and an optional error, built only through create because
 * the constructor is private.
 */
package com.brightcove.player.interactivity.network

class AsyncTaskResult<R, E> private constructor(private val mResult: R?, private val mError: E?) {
    val result: R?
        get() = mResult
    val error: E?
        get() = mError

    companion object {
        fun <RT, ET> create(rt: RT?, et: ET?) : AsyncTaskResult<RT, ET> {
            return AsyncTaskResult(rt, et)
        }
    }

}
