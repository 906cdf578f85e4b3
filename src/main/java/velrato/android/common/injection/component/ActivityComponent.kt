/*
 * Dagger component for six activities: the caller passes an activity it has already created to the
 * matching method, and the method fills that activity's injected fields. The annotation lists no
 * modules or dependencies, so those fields must be satisfied by bindings Dagger can build without
 * them.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.common.presentation.screen.adminsettings.AdminSettingsActivity
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity
import velrato.android.common.presentation.screen.pro.club.BecomeProPlatformActivity
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity

/**
 * ActivityScope gives each binding with that scope a single instance per component instance.
 */
@ActivityScope
@Component
interface ActivityComponent {

    /**
     * Injects the given [DevSettingsActivity].
     */
    fun injectDevSettingsActivity(devSettingsActivity: DevSettingsActivity)

    /**
     * Injects the given [WebPageActivity].
     */
    fun injectWebPageActivity(webPageActivity: WebPageActivity)


    /**
     * Injects the given [AdminSettingsActivity].
     */
    fun injectAdminSettingsActivity(adminSettingsActivity: AdminSettingsActivity)

    /**
     * Injects the given [ProFeaturesActivity].
     */
    fun injectProFeaturesActivity(proFeaturesActivity: ProFeaturesActivity)

    /**
     * Injects the given [BecomeProPlatformActivity].
     */
    fun injectBecomeProPlatformActivity(becomeProPlatformActivity: BecomeProPlatformActivity)

    /**
     * Injects the given [ProPricingActivity].
     */
    fun injectProPricingActivity(proPricingActivity: ProPricingActivity)
}
