package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.net.Uri
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileItem

/**
 * Receives tile callbacks on behalf of the fragment it holds.
 */
class CustomHomeScreenFragmentListener(val fragment: CustomHomeScreenFragment) : CustomHomeScreenItemTileDelegateAdapter.Listener {

    /**
     * A tile's route is a deeplink or web url; the deeplink handler opens the matching screen, or
     * the page titled with the tile's title.
     */
    override fun onRouteTriggered(route: String, item: CustomHomeScreenTileItem) {
        fragment.presenter.deeplinkHandler.handleDeepLink(Uri.parse(route), item.title)
    }
}
