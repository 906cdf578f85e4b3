/*
 * Suspend callback for a tap on a club in the list. It maps the item's club JSON to a detail item
 * and opens ClubDetailActivity for a result through the navigator with a push-from-right
 * transition.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItemClicked

internal class PrideRelActivitySubscribeOnClubListItemClickedClosure(
        private val activity: PrideRelActivity
) : suspend (PrideRelListItemClicked) -> Unit {

    override suspend fun invoke(item: PrideRelListItemClicked) {
        with(activity) {
            val clubDetailItem = clubDetailItemMapper.mapToClubDetailItem(item.prideRelListItem.clubJson)
            // Set before the item is put into the intent, so the detail screen receives it with
            // visible false.
            clubDetailItem.visible = false

            val intent = Intent(navigator.activity, ClubDetailActivity::class.java)
            intent.putExtra("extra_club_id", clubDetailItem)
            intent.putExtra("extra_is_from_club_switcher", true)
            // Request code 24 comes back with the result, which lets the result handling tell this
            // launch apart from others.
            navigator.startActivityForResultWithTransition(
                    intent,
                    24,
                    ActivityTransition.PUSH_IN_FROM_RIGHT
            )
        }
    }

}
