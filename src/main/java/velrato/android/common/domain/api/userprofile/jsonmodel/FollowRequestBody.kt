/*
 * Request body for the follow endpoint, holding one integer follow field.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FollowRequestBody(
    val follow: Int
)
