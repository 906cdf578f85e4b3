/*
 * Shows a web-based privacy statement in a Compose screen: injection supplies the brand colour,
 * then the activity chooses a URL from string resources and passes it, a title and that colour to
 * PrivacyPolicyScreen.
 */
package velrato.android.virtuagym.presentation.screen.privacypolicy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.settings.screens.PrivacyPolicyScreen
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class PrivacyPolicyActivity : BaseActivity() {

    @Inject
    lateinit var primaryColor: PrimaryColor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent, because primaryColor is lateinit and reading it before
        // injection throws.
        Injector.getActivityComponent(this).injectPrivacyPolicyActivity(this)

        // Use the general privacy statement when the club has no terms URL of its own
        var url = getString(R.string.club_terms_and_conditions_url)
        // isBlank also treats a whitespace-only resource as missing.
        if (url.isBlank()) {
            url = getString(R.string.privacy_statement_url)
        }
        val title = getString(R.string.privacy_statement)
        setContent {
            PrivacyPolicyScreen(
                url,
                title,
                Color(primaryColor.resolveColor())
            )
        }
    }
}
