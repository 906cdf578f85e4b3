/*
 * Serves as a result handler that ignores whatever value it receives.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

internal object TrainingDetailsPresenterSaveNewOrderClosure : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Do nothing.
    }
}
