/*
 * Serializable service entry: iconUrl is a plain constructor parameter and is not stored, so only
 * serviceName is kept for the chip.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 1)
class ClubServiceItem(iconUrl: String, val serviceName: String) : Serializable
