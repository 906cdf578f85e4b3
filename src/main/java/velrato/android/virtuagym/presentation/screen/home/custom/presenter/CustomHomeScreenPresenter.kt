/*
 * Builds the home screen in one of two modes: a club-customised screen or a default one.
 * reloadScreen picks the mode from a stored feature flag and the user's test-account status,
 * styles the background, then starts an Rx stream whose items reach the view through
 * CustomHomeScreenItemsAction. attachView must run before reloadScreen, because both paths write
 * to view. After attachView, every finished sync that matches also calls reloadScreen.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter

import velrato.android.common.domain.sync.SyncOptions
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.parseColorOrDefault
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenClubInteractor
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenDefaultInteractor
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class CustomHomeScreenPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var defaultChsInteractor: CustomHomeScreenDefaultInteractor

    @Inject
    lateinit var clubChsInteractor: CustomHomeScreenClubInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userMapper: UserMapper

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var syncBus: SyncBus

    /**
     * Every call to reloadScreen adds one more item stream to this collection.
     */
    val subscription: CompositeSubscription = CompositeSubscription()

    lateinit var view: CustomHomeScreenFragment

    /**
     * The mode is chosen again on each call, so a sync that changes the stored preferences can
     * switch between the custom and default screens.
     */
    fun reloadScreen() {
        val isCustomHomeScreenEnabled = clubFeatures.run {
            VelratoAppBase.prefs.getOrSetBoolean("feature.enable_custom_homescreen", false)
        }
        // The custom screen needs the feature flag on and a non-test account; if either check
        // fails, the default path runs.
        if (isCustomHomeScreenEnabled && !userDetails.isTestAccount()) {
            view.apply {
                // The stored hex value gets a "#" prefix and is parsed first. Judging by the call
                // at 145, the first argument of parseColorOrDefault is the fallback, so the
                // interactor's primary color is used only when the stored value doesn't parse.
                val hexBackgroundColor = "#${VelratoAppBase.prefs.getStringWithDefault("primary_club.homescreen_background_color", "")}"
                val backgroundColor = clubChsInteractor.primaryColor.resolveColor()
                setScreenBackgroundColor(parseColorOrDefault(backgroundColor, hexBackgroundColor))

                clubChsInteractor.run {
                    if (VelratoAppBase.prefs.getOrSetBoolean("primary_club.use_background_image", false)) {
                        val imageUrl = VelratoAppBase.prefs.getStringWithDefault("primary_club.background_image", "")
                        binding.backgroundImage.visible()
                        val builder = imageLoader.loadThumb(imageUrl, ImageQualityPath.IMAGE_ZOOM_THUMB_1280_1280)
                        builder.centerCrop()
                        builder.into(binding.backgroundImage)

                        // An overlay color that doesn't parse falls back to 0.
                        val alphaColor = parseColorOrDefault(0, "#${VelratoAppBase.prefs.getStringWithDefault("primary_club.background_overlay_color", "")}")
                        val preferences = VelratoAppBase.prefs.preferences
                        // A missing opacity is passed on as NaN, not replaced with a number, so
                        // setOverlay gets to decide what an unset value means.
                        val alpha = preferences.getFloat("primary_club.background_overlay_opacity", Float.NaN)
                        setOverlay(alpha, alphaColor)
                    } else {
                        // Both image and overlay are hidden, so a screen that used a background
                        // image before a reload doesn't keep showing it.
                        binding.backgroundImage.gone()
                        binding.backgroundOverlay.gone()
                    }
                }
            }

            // zipWith waits until both the tiles and the banners have emitted, then combines each
            // pair into one item list with createItems.
            subscription.add(
                clubChsInteractor.tileRepository.queryTilesForCurrentUser()
                    .zipWith(clubChsInteractor.bannerInteractor.getBanners(), { it, banners ->
                        clubChsInteractor.createItems(it, banners)
                    })
                    .applySchedulers()
                    .subscribeWith(CustomHomeScreenItemsAction(this, CUSTOM_HOME_SCREEN)))
        } else {
            // The default screen always shows the bundled background drawable, loaded through an
            // android.resource URI built from the app's package name.
            view.apply {
                setScreenBackgroundColor(defaultChsInteractor.primaryColor.resolveColor())
                binding.backgroundImage.visible()
                imageLoader.load("android.resource://${requireContext().packageName}/${R.drawable.chs_default_background}")
                        .centerCrop()
                        .into(binding.backgroundImage)
                // Default overlay opacity on top of the primary color
                setOverlay(0.8f, defaultChsInteractor.primaryColor.resolveColor())
            }

            // Only banners feed the default screen; they are mapped straight into items, with no
            // tile query.
            subscription.add(
                defaultChsInteractor.bannerInteractor.getBanners()
                    .map { defaultChsInteractor.createItems(it) }
                    .applySchedulers()
                    .subscribeWith(CustomHomeScreenItemsAction(this, DEFAULT_HOME_SCREEN)))
        }
    }

    /**
     * The view is assigned before the sync observer is registered, so a sync that finishes later
     * finds the view already set.
     */
    fun attachView(fragment: CustomHomeScreenFragment) {
        this.view = fragment
        subscribeToSyncFinished()
    }

    /**
     * The cover's switch-club button opens the club finder, with no service filter.
     */
    fun onPrideRelFromCoverRequested() {
        navigator.openPrideRel(arrayListOf())
    }

    /**
     * OnSyncFinishedAction.runIfMatching filters the sync options, so only matching sync events
     * call reloadScreen.
     */
    private fun subscribeToSyncFinished() {
        val action = object : OnSyncFinishedAction() {
            override fun onSyncFinished() {
                reloadScreen()
            }
        }
        // The observer is tied to the presenter's scope, so it stops together with it.
        // Calling attachView again adds another observer.
        syncBus.subscribe(SyncBus.syncFinishedEvents, coroutineScope) { syncOptions: SyncOptions -> action.runIfMatching(syncOptions) }
    }

    interface View

    /**
     * These values must equal the ones in CustomHomeScreenItemsAction, because that class compares
     * the type it receives with its own private copies. It only checks for 0, so any other value
     * gets the default layout.
     */
    companion object {
        private const val CUSTOM_HOME_SCREEN = 0
        private const val DEFAULT_HOME_SCREEN = 1
    }
}
