/*
 * Exposes a mutable, nullable list result, which both BaseApiGetResponse interfaces override.
 */
package velrato.android.networking.api.response

interface GetResponseWithListResult<T> {

    var result: List<T>?

}
