package velrato.android.virtuagym.presentation.screen.home.custom.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.view.ClubBannerItemFragment
import javax.inject.Inject

/**
 * This presenter holds the fragment and item for one club banner, and it gets its analytics and
 * deeplink handling by injection.
 */
class ClubBannerItemPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    /**
     * Both fields are lateinit, so they must be set before use or reading them throws.
     */
    lateinit var view: ClubBannerItemFragment
    lateinit var item: ClubBannerItem

    /**
     * A tapped banner opens its link (a deeplink or a web page titled with the banner's title);
     * the tap is tracked first.
     */
    fun onItemClicked() {
        analyticsInteractor.trackAction(AnalyticsEvent.ACTION_CHS_BANNER_CLICK)
        if (item.link.isNotEmpty()) {
            deeplinkHandler.handleUrl(item.link, item.title)
        }
    }

    interface View
}
