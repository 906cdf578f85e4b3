/*
 * Answers the networking layer's questions about acting as another account. It reports whether
 * that mode is on, which user or club id to use, and which message to show for refused actions.
 * The answers come from app preferences and the injected dev settings.
 */
package velrato.android.common.data.api

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.networking.api.auth.IActAsOtherAccountProvider
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class ActAsOtherAccountProvider @Inject constructor() : IActAsOtherAccountProvider {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var devSettingsModel: DevSettingsModel

    override fun isActAsOtherAccountEnabled(): Boolean {
        // The test-account flag takes priority: when it is set, the mode is on whatever the
        // "dev.act_as_user" preference holds.
        if (isActAsAppleTestAccountEnabled()) {
            return true
        }
        // Requires the injected dev settings
        devSettingsModel
        return VelratoAppBase.prefs.preferences.getBoolean("dev.act_as_user", false)
    }

    override fun isActAsAppleTestAccountEnabled(): Boolean = VelratoAppBase.getPrefs().isTestAccount

    override fun getActAsUserId(): Long {
        val userId: Int? = devSettingsModel.getActAsUserId()

        // When the dev settings hold no user id, this returns 0.
        return userId?.toLong() ?: 0L
    }

    /**
     * Returns -1 when no test-account club id has been stored.
     */
    override fun getAppleTestAccountClubId(): Long = VelratoAppBase.getPrefs().sharedPreferences.getLong("test_account_club_id", -1L)

    override fun getErrorMessage(): String = resourceRetriever.getString(R.string.apple_test_account_action_unsupported_action)
}
