/*
 * Builds the address the web page screen loads, reading the raw URL from the attached view and
 * returning it either unchanged or with an in_app flag added. The view field must be assigned
 * before buildWebPageUrl runs, because that method reads view.url.
 */
package velrato.android.common.presentation.screen.webpage.presenter

import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WebPagePresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject
    lateinit var externalActionHandler: ExternalActionHandler
    /**
     * Reading this lateinit field before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var view: WebPageActivity

    interface View {
        val url: String
    }

    /**
     * Ensure the URL includes in_app=1 for pages on the app's own host,
     * except for autologin URLs and URLs that already carry an in_app parameter.
     */
    fun buildWebPageUrl(): String {
        val uri = Uri.parse(view.url)
        // A relative URL has no host, so it becomes empty, never matches, and is returned
        // unchanged.
        val host = uri.host ?: ""
        val hasCorrectHost = host.contains("fitnessportal.example")
        val isAutologinUrl = uri.path?.contains("/autologin") ?: false
        return if (hasCorrectHost && !isAutologinUrl && uri.getQueryParameter("in_app") == null) {
            uri.buildUpon().appendQueryParameter("in_app", "1").build().toString()
        } else {
            uri.toString()
        }
    }
}
