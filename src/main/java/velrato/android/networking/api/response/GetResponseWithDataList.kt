/*
 * Exposes an optional, read-only list of items named data.
 */
package velrato.android.networking.api.response

interface GetResponseWithDataList<T> {

    val data: List<T>?

}
