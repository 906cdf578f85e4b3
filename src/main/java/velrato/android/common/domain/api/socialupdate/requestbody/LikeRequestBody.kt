/*
 * Holds a single integer like value used as a request body.
 */
package velrato.android.common.domain.api.socialupdate.requestbody

data class LikeRequestBody(val like: Int)
