/*
 * Acts as an Rx Action1 that ignores the emitted value and picks its action by callbackType: zero
 * ends the presenter's modify mode, and any other number runs the closing sequence for the editor.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent

import rx.functions.Action1

class JalsaRelCallback(
    private val presenter: JalsaRelPresenter,
    private val callbackType: Int,
) : Action1<Any?> {

    override fun call(value: Any?) {
        when (callbackType) {
            0 -> presenter.modifyModePresenter.finishModifyMode()
            else -> {
                // The workout-created event, tagged with the plan's name, is sent only when
                // lazySecondView holds true; the dialog is dismissed and the screen finished in
                // every case.
                if (presenter.view.lazySecondView.value) {
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, presenter.elraLor.name)
                    presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_WORKOUT_CREATED, builder)
                }
                presenter.view.loadingDialog?.dismiss()
                presenter.view.finishWithResult()
            }
        }
    }
}
