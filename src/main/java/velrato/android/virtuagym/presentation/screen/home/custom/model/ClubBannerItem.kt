package velrato.android.virtuagym.presentation.screen.home.custom.model

/**
 * ViewItem that should eventually be displayed within the ClubBannerWidget.
 */
class ClubBannerItem(
    val title: String,
    val imageUrl: String,
    val id: Long,
    val link: String,
    appLink: String,
    appLinkData: String
)
