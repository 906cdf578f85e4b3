/*
 * A web page screen that, for coaches in clubs with the Obvador feature enabled, adds a toolbar
 * action that opens the coach ANT session screen. Dependencies come from
 * HeartRateActivityComponent. The zone id extra received by this activity is forwarded to the
 * session screen, and the web page then closes.
 */
package velrato.android.features.heartrate.presentation.widget

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.features.heartrate.injection.HeartRateActivityComponent
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.ant.view.CoachAntSessionActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ObvadorWebPageActivity : WebPageActivity() {

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    override fun injectDependencies() {
        // Runs the injection that fills the three @Inject fields, which onCreateOptionsMenu and
        // onOptionsItemSelected then read.
        CommonInjector.getComponentProvider().getComponent(HeartRateActivityComponent::class, this).injectObvadorWebPage(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // All four checks must pass: coaching features, the club flag, the stored
        // "feature.enable_obvador_ant" preference (false by default) and the user being a coach.
        if (
            userDetails.hasCoachingFeatures() &&
            clubFeatures.isObvadorEnabled &&
            ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase, "feature.enable_obvador_ant", false) &&
            userDetails.isCurrentUserCoach
        ) {
            // Inflates into the layout's toolbar rather than the passed menu; the !! throws if the
            // layout has no R.id.toolbar.
            findViewById<Toolbar>(R.id.toolbar)!!.inflateMenu(R.menu.menu_obvador_ant)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_obvador_ant) {
        // Taken from the intent that started this screen; it falls back to an empty string when
        // the extra is missing.
        val zoneId = intent.getStringExtra("extra_zone_id") ?: ""
            val intent = Intent(navigator.activity, CoachAntSessionActivity::class.java)
            intent.putExtra("extra_zone_id", zoneId)
            navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            // Closes the web page so that going back from the session screen skips it.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
