/*
 * Wraps API reply data as an HttpResponse, passing all five constructor values straight through.
 */
package velrato.android.common.data.api.response

import velrato.android.common.data.http.HttpResponse

class ApiResponse(statusCode:Int, statusMessage:String, responseBody:String, requestMethod:String, errorText:String):HttpResponse(
  statusCode, statusMessage, responseBody, requestMethod, errorText)
