/*
 * Declares a JsonObject subtype that adds no fields or methods of its own.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.api.JsonObject

@StabilityInferred(parameters = 1)
class ActivityUnityJsonModel : JsonObject()
