/*
 * Holds one club entry for the switcher list. Null text fields become empty strings, and
 * isCurrentClub is set after construction.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model

/**
 * Model to display gyms in the [ClubSwitcherActivity].
 */
class ClubSwitcherItem(
    val clubId: Long,
    name: String?,
    val sortOrder: Int,
    address: String?,
    openingHours: String?,
    val parentClubId: Long?
) {
    val name: String = name ?: ""
    val address: String = address ?: ""
    val openingHours: String = openingHours ?: ""

    var isCurrentClub: Boolean = false
}
