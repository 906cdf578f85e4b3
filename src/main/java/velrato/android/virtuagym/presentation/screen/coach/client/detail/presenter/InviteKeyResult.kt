package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.common.data.api.response.ApiResponse
import org.json.JSONObject

/**
 * The answer to an invite key request for a club member: whether the request succeeded and the
 * key the client activates the account with ("invite_code" in the response's result).
 */
class InviteKeyResult(val success: Boolean, val inviteKey: String?) {
    companion object {
        fun from(response: ApiResponse): InviteKeyResult {
            val result = runCatching { JSONObject(response.body).optJSONObject("result") }.getOrNull()
            val inviteKey = result?.optString("invite_code")?.takeIf { it.isNotEmpty() }
            return InviteKeyResult(response.isSuccess() && inviteKey != null, inviteKey)
        }
    }
}
