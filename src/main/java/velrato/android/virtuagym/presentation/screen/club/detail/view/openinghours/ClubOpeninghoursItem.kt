/*
 * Serializable input for ClubOpeninghoursCard, holding the periods to render as day rows and an
 * optional note; a null or empty note adds no row.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.model.club.openingperiod.ClubOpeningPeriod
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ClubOpeninghoursItem(
    val openingPeriods: List<ClubOpeningPeriod>,
    val note: String?
) : Serializable
