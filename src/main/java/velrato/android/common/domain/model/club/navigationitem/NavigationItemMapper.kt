/*
 * Builds NavigationItem objects from club settings JSON and turns them into ContentValues for the
 * navigation item table. The JSON proOnly integer becomes a Visibility and is written back as that
 * same id, and integer flags become booleans in the model and 1 or 0 in the row.
 */
package velrato.android.common.domain.model.club.navigationitem

import android.content.ContentValues
import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.clubsettings.jsonmodel.NavigationItemJsonModel
import velrato.android.common.domain.db.navigationitem.NavigationItemTable
import javax.inject.Inject

class NavigationItemMapper @Inject constructor() : Mapper(), Mapper.ContentValuesMapper<Any> {

    /**
     * Throws ClassCastException for any argument that is not a NavigationItem.
     */
    override fun toContentValues(o: Any): ContentValues {
        return navigationItemToContentValues(o as NavigationItem)
    }

    companion object {

        /**
         * The club id comes from the caller rather than from the JSON model, and the Android
         * picture field of the JSON is stored as the item's homeScreenPicture.
         */
        fun fromJsonModel2(
            navigationItemJsonModel: NavigationItemJsonModel,
            clubId: Long
        ): NavigationItem {
            val visibilityId = navigationItemJsonModel.proOnly
            // For example proOnly 1 gives PRO_MEMBERS and 0 gives EVERYONE, while an id such as 3
            // throws UnknownNavigationItemVisibility, so no item is built for that input.
            val visibility: NavigationItem.Visibility = when (visibilityId) {
                NavigationItem.Visibility.PRO_MEMBERS.id -> NavigationItem.Visibility.PRO_MEMBERS
                NavigationItem.Visibility.NON_PRO_MEMBERS.id -> NavigationItem.Visibility.NON_PRO_MEMBERS
                NavigationItem.Visibility.EVERYONE.id -> NavigationItem.Visibility.EVERYONE
                else -> {
                    throw NavigationItem.Visibility.UnknownNavigationItemVisibility("Navigation item unknown visibility : $visibilityId")
                }
            }

            // Only a deleted value of exactly 1 marks the item deleted; 0, 2 or any other value
            // gives false.
            return NavigationItem(
                navigationItemJsonModel.navigationItemId,
                clubId,
                navigationItemJsonModel.homeScreenVisible,
                navigationItemJsonModel.homeScreenLabel,
                navigationItemJsonModel.homeScreenOrder,
                navigationItemJsonModel.homeScreenPictureAndroid,
                navigationItemJsonModel.itemBackgroundColor,
                visibility,
                navigationItemJsonModel.androidLink,
                navigationItemJsonModel.webLinkAuthenticationMethod,
                navigationItemJsonModel.deleted == 1
            )
        }

        fun navigationItemToContentValues(navigationItem: NavigationItem): ContentValues {
            val contentValues = ContentValues()
            contentValues.put(NavigationItemTable.idColumn, navigationItem.navigationItemId)
            contentValues.put(NavigationItemTable.clubIdColumn, navigationItem.clubId)
            // Booleans are stored as 1 or 0, the same integer form in which the JSON deleted flag
            // arrives.
            contentValues.put(
                NavigationItemTable.homeScreenVisibleColumn,
                if (navigationItem.homeScreenVisible) 1 else 0
            )
            contentValues.put(
                NavigationItemTable.homeScreenLabelColumn,
                navigationItem.homeScreenLabel
            )
            contentValues.put(
                NavigationItemTable.homeScreenOrderColumn,
                navigationItem.homeScreenOrder
            )
            contentValues.put(
                NavigationItemTable.homeScreenPictureColumn,
                navigationItem.homeScreenPicture
            )
            contentValues.put(
                NavigationItemTable.itemBackgroundColorColumn,
                navigationItem.itemBackgroundColor
            )
            // The visibility id goes into the proOnly column, so a stored row keeps the same
            // integer that fromJsonModel2 accepted.
            contentValues.put(NavigationItemTable.proOnlyColumn, navigationItem.visibility.id)
            contentValues.put(NavigationItemTable.appLinkColumn, navigationItem.androidLink)
            contentValues.put(
                NavigationItemTable.webLinkAuthenticationMethodColumn,
                navigationItem.webLinkAuthenticationMethod
            )
            contentValues.put(NavigationItemTable.deletedColumn, if (navigationItem.deleted) 1 else 0)
            return contentValues
        }
    }
}
