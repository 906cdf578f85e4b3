/*
 * Describes a list response whose status is a PaginationStatusJsonModel holding next-page details.
 */
package velrato.android.networking.api.response

interface BaseApiGetResponseV1<T> : GetResponseWithListResult<T> {

    var status: PaginationStatusJsonModel
    override var result: List<T>?

}
