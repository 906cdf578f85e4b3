/*
 * Injectable DataMapper for navigation items that adds nothing to its base.
 */
package velrato.android.common.domain.db.navigationitem

import velrato.android.common.data.db.DataMapper

import javax.inject.Inject

class NavigationItemDataMapper @Inject constructor() : DataMapper()
