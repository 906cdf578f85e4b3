/*
 * Builds a support e-mail from a two-choice options dialog. showFeedbackOptions passes the chosen
 * index to sendFeedbackEmail, which picks the subject and the recipient and takes the body from
 * buildDiagnosticsText. The body reads the injected user details, activity strings and build info,
 * plus the club field. FeedbackOptionsPresenterInjectClubClosure fills that field; until then the
 * body uses fixed club lines. The recipient depends on the employee flag or, failing that, on the
 * device locale's language.
 */
package velrato.android.common.presentation.widget.dialog.feedback

import android.app.Activity
import android.os.Build
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.Club
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import javax.inject.Inject

class FeedbackOptionsPresenter @Inject constructor() : Presenter() {
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubRepository: ClubRepository
    @Inject
    lateinit var activity: Activity
    @Inject
    lateinit var externalActionHandler: ExternalActionHandler
    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Stays null until the primary club has been loaded. buildDiagnosticsText reads it at call
     * time, so mail sent earlier carries the fixed club lines instead.
     */
    var club: Club? = null

    fun buildDiagnosticsText(): String {
        var diagnosticText: String

        if (club != null) {
            diagnosticText = "Club name: " + club!!.name + "\n"
            diagnosticText = diagnosticText + "Club id: " + club!!.clubId + "\n"
        } else {
            diagnosticText = "Club name: Acme Fitness\nClub id: 1\n"
        }
        val name = userDetails.firstName

        // A blank first name or a lone dash counts as no name, so the line shows only a dash and
        // the last name is left out.
        if (name.trim().isNotEmpty() && "-" != name) {
            diagnosticText += "Name: " + name + " " + userDetails.lastName + "\n"
        } else {
            diagnosticText += "Name: -\n"
        }
        diagnosticText += "User id: " + userDetails.userId + "\n"
        diagnosticText += "User email: " + userDetails.email + "\n"
        diagnosticText += "App name: " + activity.getString(R.string.app_name) + "\n"
        diagnosticText += "App version: " + VelratoAppBase.instance.getVersionName() + "\n"
        diagnosticText += "System version: " + Build.VERSION.RELEASE + "\n"
        diagnosticText += "Device: " + Build.MODEL + "\n"

        diagnosticText += "_____________________________"
        diagnosticText += "\n\n\n\n"

        return diagnosticText
    }

    /**
     * Lets the user choose between reporting a problem and requesting a feature; either choice
     * opens the feedback e-mail for it.
     */
    fun showFeedbackOptions() {
        val options = listOf(activity.getString(R.string.feedback_options_problem), activity.getString(R.string.feedback_options_feature))
        // Index 0 is the problem option, so only that choice sends a bug report; any other index
        // sends a feature request.
        dialogFactory.getOptionsDialog(options, { _, which -> sendFeedbackEmail(which == 0) }, activity.getString(R.string.menu_give_feedback)).show()
    }

    fun sendFeedbackEmail(giveFeedbackOnBugs: Boolean) {
        var entityName = "Android " + activity.getString(R.string.app_name)
        entityName = entityName.plus(" app ")
        // For example, with an app name X and giveFeedbackOnBugs true the subject becomes "Android
        // X app bug", otherwise "Android X app feature request".
        entityName = if (giveFeedbackOnBugs) entityName + "bug" else entityName + "feature request"

        // Employees always get the address from the support_email resource, whatever their locale.
        val supportEmail = if (userDetails.isEmployee) {
            activity.getString(R.string.support_email)
        } else {
            val countryToSupportEmailMap = mapOf(
                "nl" to "consumer-support-benelux@acmefitness.example",
                "de" to "consumer-support-dach@acmefitness.example",
                "fr" to "consumer-support-fr@acmefitness.example",
                "es" to "consumer-support-es@acmefitness.example",
                "en" to "consumer-support-en@acmefitness.example"
            )
            // The match uses only the language code, so a Belgian Dutch locale maps through "nl".
            // Any language not in the map, such as "it", falls back to the international address.
            countryToSupportEmailMap[Locale.getDefault().language] ?: "consumer-support-international@acmefitness.example"
        }
        externalActionHandler.sendEmail(supportEmail, entityName, buildDiagnosticsText())
    }
}
