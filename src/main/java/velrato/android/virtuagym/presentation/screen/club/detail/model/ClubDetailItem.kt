/*
 * Holds everything the club detail screen shows for one club: its id, the contact section that is
 * always present, and the opening hours, location and services sections, each of which is null
 * when it has nothing to show. The mutable flags visible and canSwitchClub are left out of equals,
 * hashCode and toString. So two items with the same club and sections compare equal whatever their
 * flags are.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.model

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem

import java.io.Serializable

@StabilityInferred(parameters = 0)
class ClubDetailItem(
    val clubId: Long,
    val contact: ClubContactItem,
    val openingHours: ClubOpeninghoursItem?,
    val location: ClubLocationItem?,
    val services: ClubServicesItem?
) : Serializable {

    /**
     * Starts true on every new instance, and nothing in this class reads it.
     */
    var visible = true

    /** Whether the switch-club menu entry may be offered for this club. */
    var canSwitchClub = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClubDetailItem) return false

        if (clubId != other.clubId) return false
        if (contact != other.contact) return false
        if (openingHours != other.openingHours) return false
        if (location != other.location) return false
        if (services != other.services) return false

        return true
    }

    /**
     * Combines the same five values that equals compares, using 31 as the multiplier and 0 for
     * each null section, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = clubId.hashCode()
        result = 31 * result + contact.hashCode()
        result = 31 * result + (openingHours?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (services?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClubDetailItem(clubId=" + clubId + ", contact=" + contact + ", openingHours=" + openingHours +
            ", location=" + location + ", services=" + services + ")"
    }
}
