/*
 * Holds one navigation item of a club, with its home screen settings, link data, visibility and
 * deleted flag.
 */
package velrato.android.common.domain.model.club.navigationitem

class NavigationItem(
    val navigationItemId: Long,
    val clubId: Long,
    val homeScreenVisible: Boolean,
    val homeScreenLabel: String?,
    val homeScreenOrder: Int,
    val homeScreenPicture: String?,
    val itemBackgroundColor: String?,
    val visibility: Visibility,
    val androidLink: String?,
    val webLinkAuthenticationMethod: String?,
    val deleted: Boolean
) {
    /**
     * Each id is the integer carried in the proOnly JSON field and database column.
     */
    enum class Visibility(val id: Int) {
        EVERYONE(0),
        PRO_MEMBERS(1),
        NON_PRO_MEMBERS(2);

        class UnknownNavigationItemVisibility(orderString: String) : Exception(
            orderString
        )

        companion object
    }
}
