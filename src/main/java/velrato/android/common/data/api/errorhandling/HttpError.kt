/*
 * Wraps an HttpResponse as a Throwable whose message is the response's status message.
 */
package velrato.android.common.data.api.errorhandling

import velrato.android.common.data.http.HttpResponse

class HttpError(val httpResponse: HttpResponse) : Throwable(httpResponse.statusMessage)
