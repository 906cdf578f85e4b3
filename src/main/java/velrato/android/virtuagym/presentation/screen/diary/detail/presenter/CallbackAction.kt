/*
 * Wraps a callback as an RxJava Action1 and routes each emitted value by callbackType. RESPONSE,
 * and any type other than RESPONSE or ERROR, pass the value to the callback as a
 * TrainingDetailsPresenterCallback. ERROR treats the value as an error and shows a dialog through
 * the presenter's view for one exception type.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import velrato.android.virtuagym.pro.huxsport.R
import rx.functions.Action1

class CallbackAction(
    private val callback: Any,
    private val callbackType: Int
) : Action1<Any> {

    companion object {
        private const val RESPONSE = 0
        private const val ERROR = 1
    }

    /**
     * The callback is cast on each call, so the type it must have depends on callbackType: ERROR
     * needs a TrainingDetailsPresenter.
     */
    override fun call(response: Any?) {

        when (callbackType) {
            RESPONSE -> {
                (callback as TrainingDetailsPresenterCallback).invoke(response)
            }
            ERROR -> {
                // Any other error value does nothing.
                when (response) {
                    is ActivityDiaryDayFuturePlanDayRemoveInteractor.UnsupportedActionRemoveFutureSupersetsException -> {
                        (callback as TrainingDetailsPresenter).view.dialogFactory
                            .getMessageDialogWithTitle(
                                (callback as TrainingDetailsPresenter).view.getString(R.string.dialog_unable_to_delete_activities_title),
                                (callback as TrainingDetailsPresenter).view.getString(R.string.dialog_unable_to_delete_activities_message)
                            )
                            .show()
                    }
                }
            }
            else -> {
                (callback as TrainingDetailsPresenterCallback).invoke(response)
            }
        }
    }
}
