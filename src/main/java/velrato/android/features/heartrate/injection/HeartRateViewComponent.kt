/*
 * Dagger component, scoped to a view, with one injection method for each of three heart-rate
 * widgets: the zone info bottom sheet content, the club sharing button and the promotion view.
 * Each method fills the @Inject fields of the instance passed to it.
 */
package velrato.android.features.heartrate.injection

import dagger.Component
import velrato.android.common.injection.scope.ViewScope
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetContent
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.features.heartrate.presentation.widget.obvador.promotion.ObvadorPromotionView

@Component
@ViewScope
interface HeartRateViewComponent {
    fun injectHeartRateZoneInfoBottomSheet(content: HeartRateZoneInfoBottomSheetContent)
    fun injectClubSharingButton(button: ClubSharingButton)
    fun injectObvadorPromotionView(view: ObvadorPromotionView)
}
