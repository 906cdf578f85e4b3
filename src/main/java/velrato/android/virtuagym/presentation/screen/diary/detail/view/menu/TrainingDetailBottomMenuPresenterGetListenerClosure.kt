/*
 * Handles clicks on the training detail bottom menu by routing each menu item id to the training
 * details presenter held as the menu presenter's listener. Delete calls straight through, while
 * duplicate and move open a date picker whose callback is built with that presenter. Link, unlink,
 * mark done and mark undone start an asynchronous operation and add its subscription to the
 * presenter's subscriptions. Move is guarded first by the heart rate session state and then by a
 * completed training session, and either guard shows a notice dialog instead of the picker.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view.menu

import android.view.MenuItem
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState.ACTIVATING
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState.ACTIVE_PENDING_RECORD
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState.CONNECTING
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState.RECONNECTING
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.ModelMapper
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectFunction
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterCallback
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Every branch casts menuListener to TrainingDetailsPresenter, so the listener must be set and be
 * of that type before any click arrives, or the cast throws.
 */
class TrainingDetailBottomMenuPresenterGetListenerClosure(
    private val presenter: TrainingDetailBottomMenuPresenter
) : BottomMenu.OnMenuItemClickedListener {
    /**
     * Ids that match no branch are ignored.
     */
    override fun onMenuItemClicked(item: MenuItem) {
        when (item.itemId) {
            R.id.menu_delete ->
                (presenter.menuListener as TrainingDetailsPresenter).onModifyModeDelete()

            R.id.menu_duplicate -> {
                (presenter.menuListener as TrainingDetailsPresenter).let {
                    // Duplicate goes straight to the date picker with no guard on the selection or
                    // session state.
                    it.view.showDatePicker(TrainingDetailsPresenterCallback(it, 2))
                }
            }

            R.id.menu_move -> {
                (presenter.menuListener as TrainingDetailsPresenter).let {

                    // Moving is refused while the heart rate session is connecting, activating,
                    // reconnecting or active, whether pending or recording.
                    val nonMovableBluetoothStates =
                        listOf(
                            CONNECTING,
                            ACTIVATING,
                            ACTIVE_PENDING_RECORD,
                            ACTIVE_RECORDING,
                            RECONNECTING)

                    // the heart rate state is only looked up when something is selected
                    if (it.selectInteractor.selector.isAnySelected() &&
                        nonMovableBluetoothStates.contains(
                            TrainingDetailsPresenter.getSessionState().bluetoothSessionState)) {
                        it.view.dialogFactory
                            .getMessageDialogWithTitle(
                                it.view.getString(R.string.notice),
                                it.view.getString(R.string.dialog_unable_to_move_all_activities))
                            .show()
                        // Returning here skips the completed-session check and the date picker.
                        return
                    }

                    val currentSession: TrainingSession? = it.trainingSession
                    // A null session passes this check, so moving goes on to the date picker.
                    if (currentSession != null &&
                        currentSession.isCompleted &&
                        it.selectInteractor.selector.isAnySelected()) {
                        it.view.dialogFactory
                            .getMessageDialogWithTitle(
                                it.view.getString(R.string.notice),
                                it.view.getString(R.string.dialog_unable_to_move_completed_training_session))
                            .show()
                        return
                    }
                    it.view.showDatePicker(TrainingDetailsPresenterCallback(it, 0))
                }
            }

            R.id.link -> {
                (presenter.menuListener as TrainingDetailsPresenter).let {
                    // The mapper result is cast to LinkedActivitiesDiaryDayListItem. The resulting
                    // single is subscribed with the presenter callback, and the subscription is
                    // added to the presenter's subscriptions alongside those of the other actions.
                    val single = it.linkInteractor.linkSelectedItems(it.selectedItems) { linked -> ModelMapper(6)(linked) as LinkedActivitiesDiaryDayListItem }
                    it.subscriptions.add(single.subscribeWith(TrainingDetailsPresenterCallback(it, 3)))
                }
            }

            R.id.unlink -> {
                (presenter.menuListener as TrainingDetailsPresenter).let {
                    // Unlinking works on the same selectedItems list as linking, but needs no
                    // mapper.
                    val single = it.linkInteractor.unlinkItems(it.selectedItems)
                    it.subscriptions.add(single.subscribeWith(TrainingDetailsPresenterCallback(it, 9)))
                }
            }

            R.id.mark_done -> {
                (presenter.menuListener as TrainingDetailsPresenter).let {
                    // The selector's interactor updates the selected items with a mapper and a
                    // select function built on that same interactor. Mark undone below does the
                    // same with different mapper, function and callback arguments.
                    val interactor: ActivityDiaryDaySelectInteractor = it.selectInteractor
                    val single =
                        interactor.updateSelectedItems(
                            ModelMapper(5), ActivityDiaryDaySelectFunction(interactor, 0))
                    it.subscriptions.add(single.subscribeWith(TrainingDetailsPresenterCallback(it, 5)))
                }
            }

            R.id.mark_undone -> {
                (presenter.menuListener as TrainingDetailsPresenter).let {
                    val interactor: ActivityDiaryDaySelectInteractor = it.selectInteractor
                    val single =
                        interactor.updateSelectedItems(
                            ModelMapper(4), ActivityDiaryDaySelectFunction(interactor, 1))
                    it.subscriptions.add(single.subscribeWith(TrainingDetailsPresenterCallback(it, 8)))
                }
            }
        }
    }
}
