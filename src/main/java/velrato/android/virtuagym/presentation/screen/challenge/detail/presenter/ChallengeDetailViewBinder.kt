/*
 * Updates parts of the challenge detail view from one untyped value, with the kind of update fixed
 * by an integer given at construction. Types 0 to 2 make challengeTimeStatus visible and set its
 * text, and any other type makes workStateView visible. Each branch casts value to the type it
 * expects, so a value of the wrong type throws ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import androidx.work.WorkInfo
import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.pro.huxsport.R

// bindingType: 0 start date, 1 days left, 2 status text, otherwise work info received.
class ChallengeDetailViewBinder(
    val presenter: ChallengeDetailPresenter,
    val bindingType: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (bindingType) {
            0 -> {
                val daysUntilStart: Int = value as Int
                val startTimerText: String = presenter.challengeTimeFormatter.formatDayLabel(daysUntilStart)
                val activity = presenter.view
                activity.binding.challengeTimeStatus.setVisible()
                // Type 0 expects the days until the start and shows that day's label through the
                // starts-on string.
                activity.binding.challengeTimeStatus.text = activity.resources.getString(R.string.starts_on_x, startTimerText)
            }
            1 -> {
                val timeLeft = value as Int
                val activity = presenter.view
                activity.binding.challengeTimeStatus.setVisible()
                // timeLeft both picks the plural form and fills the number, so in English 1 gives
                // the "one" form and 3 gives the "other" form.
                activity.binding.challengeTimeStatus.text = activity.resources.getQuantityString(R.plurals.x_days_left, timeLeft, timeLeft)
            }
            2 -> {
                // The status string is shown exactly as given, with no formatting or resource
                // lookup.
                val challengeStatus: String = value as String
                val activity = presenter.view
                activity.binding.challengeTimeStatus.setVisible()
                activity.binding.challengeTimeStatus.text = challengeStatus
            }
            else -> {
                // The cast fails for anything that is not a WorkInfo, so callers that reach this
                // branch must pass one.
                val workInfo: WorkInfo = value as WorkInfo
                val activity = presenter.view
                activity.binding.workStateView.setVisible()
            }
        }
    }
}
