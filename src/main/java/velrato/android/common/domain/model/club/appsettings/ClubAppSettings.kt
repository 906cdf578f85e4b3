/*
 * Holds one club's app settings, tying the club id to its home screen look and its ordered list of
 * navigation items.
 */
package velrato.android.common.domain.model.club.appsettings

import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.navigationitem.NavigationItem

class ClubAppSettings(
    val clubId: Long,
    val customHomeScreenSettings: CustomHomeScreenSettings,
    val navigationItems: ArrayList<NavigationItem>,
)
