/*
 * Exposes a mutable, nullable single result of type T, unlike the list-based interfaces.
 */
package velrato.android.networking.api.response

interface GetResponseWithResult<T> {

    var result: T?

}
