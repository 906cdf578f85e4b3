/*
 * Contract for delivering an asynchronous result or error to a caller.
 */
package com.brightcove.player.interactivity.network

interface AnnotationsCallback<T> {
    fun onSuccess(result: T)
    fun onError(error: Throwable?)
}
