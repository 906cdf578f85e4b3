/*
 * Tells whether a Retrofit response has any status from 400 to 499.
 */
package velrato.android.networking.api.extension

import retrofit2.Response

fun <T> Response<T>.has4XXError(): Boolean {
    return this.code() in 400..499
}
