/*
 * An empty class with an injectable constructor and no base type.
 */
package velrato.android.common.domain.db.customhomescreensettings

import javax.inject.Inject

class CustomHomeScreenSettingsDataMapper @Inject constructor()
