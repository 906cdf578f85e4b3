/*
 * Describes a list response with a status message, status code, timestamp and result count.
 */
package velrato.android.networking.api.response

interface BaseApiGetResponseV0<T> : GetResponseWithListResult<T> {

    var statusmessage: String
    var statuscode: Int
    var timestamp: Long

    var result_count: Long
    override var result: List<T>?

}
