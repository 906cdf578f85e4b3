/*
 * An injectable DataMapper that adds no members of its own.
 */
package velrato.android.common.domain.prefs

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

class UserSettingsPrefsDataMapper @Inject constructor() : DataMapper()
