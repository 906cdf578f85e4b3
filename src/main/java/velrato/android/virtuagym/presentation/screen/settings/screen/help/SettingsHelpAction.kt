package velrato.android.virtuagym.presentation.screen.settings.screen.help

import velrato.android.virtuagym.pro.huxsport.R

/**
 * actionId picks the help action: 0 asks a question, 1 reports a bug, 2 requests a feature,
 * anything else opens the Play Store.
 */
internal class SettingsHelpAction(
    val viewModel: SettingsHelpViewModel,
    val actionId: Int
) : () -> Unit {

    /**
     * Action 0 opens the browser unless the question url is one of ours, the club has a non-empty
     * addressLine2 and the user is not an employee; only then is the club emailed.
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                val url = viewModel.resourceRetriever.getString(R.string.ask_a_question_url)
                // If the url is not one of our own, open it in the browser
                if (!url.contains("acmefitness.example")) {
                    viewModel.externalActionHandler.openUrlInBrowser(url)
                } else {
                    // Else check if the club has an email address as addressLine2
                    val clubEmailAddress = viewModel.state.value.club?.addressLine2.orEmpty()
                    if (clubEmailAddress.isNotEmpty()) {
                        // If the user is an employee, we open the support url in the browser,
                        // if not we send an email to the club
                        if (viewModel.userDetails.isEmployee) {
                            viewModel.externalActionHandler.openUrlInBrowser(url)
                        } else {
                            // A null subject is passed, so only the body with the support info is
                            // prefilled.
                            viewModel.externalActionHandler.sendEmail(clubEmailAddress, null, viewModel.getSupportInfo())
                        }
                    } else {
                        viewModel.externalActionHandler.openUrlInBrowser(url)
                    }
                }
            }
            1 -> viewModel.sendSupportEmail(true)
            2 -> viewModel.sendSupportEmail(false)
            else -> viewModel.externalActionHandler.openPlayStore(viewModel.screenName)
        }
    }
}
