/*
 * Serializable list of services for ClubServicesCard; each entry becomes one chip, and an empty
 * list leaves the grid empty.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class ClubServicesItem(
    val services: ArrayList<ClubServiceItem>
) : Serializable
