package velrato.android.common.domain.prefs

import velrato.android.common.domain.model.club.Club

/**
 * Keeps the settings of the user's primary club (features, branding, home screen) in the
 * preferences, where the screens read them.
 */
interface IClubPrefsDataMapper {
    fun saveClub(club: Club)
}
