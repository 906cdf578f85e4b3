/*
 * Injectable DataMapper subclass whose only addition is a field-injected club prefs data mapper.
 */
package velrato.android.common.domain.db.club

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.prefs.IClubPrefsDataMapper

import javax.inject.Inject

class ClubDataMapper @Inject constructor() : DataMapper() {

    @Inject
    lateinit var prefsDataMapper: IClubPrefsDataMapper
}
