/*
 * Turns one untyped target and an integer kind into a deferred action that runs each time invoke
 * is called. Each kind casts the target to one fixed type and then does one of three things:
 * builds a helper from the target's context, reads an intent extra or field, or performs a side
 * effect such as finishing an activity, opening a screen or filling a view. The value of the
 * branch's last expression is returned, so side-effect kinds return Unit or whatever their final
 * call returns. Only the two constructor values are held, so every call repeats its work, and
 * kinds that construct objects build new ones. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package velrato.android.features.devices.domain.model

import android.content.Intent
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.CoroutineBus
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.setOnClickListener as setOnClickAction
import velrato.android.common.extensions.setVisible
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.networking.api.ApiResourcesMicroservices
import velrato.android.networking.factory.OkHttpClientFactory
import velrato.android.qr_code_check_in.model.QrCodeApiClient
import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.CoachDetailsBus
import velrato.android.virtuagym.pro.huxsport.R
import java.io.Serializable

class DeviceLazyProvider(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * A kind without a case (23, or outside 0 to 28) throws IllegalArgumentException.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 1 both yield a new BluetoothDeviceInteractor and differ only in which target
        // type supplies the context.
        0 -> BluetoothDeviceInteractor((target as velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor).context)
        1 -> BluetoothDeviceInteractor((target as velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoForwardReminderInteractor).context)
        // Kinds 2 to 4, 14, 16 and 17 all yield a new BluetoothEnabler; the workers in 16 and 17
        // pass their applicationContext instead of a context field.
        2 -> BluetoothEnabler((target as velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.call.ZallaFenGoIncomingCallReceiver).context)
        3 -> BluetoothEnabler((target as velrato.android.features.devices.presentation.screen.measure.zallafen.model.ZallaFenOnyxMeasureModel).context)
        4 -> BluetoothEnabler((target as velrato.android.features.devices.presentation.screen.measure.zallafen.model.ZallaFenOnyxSeMeasureModel).context)
        5 -> (target as velrato.android.features.devices.presentation.screen.settings.onyx.setting.presenter.ZallaFenSymeTraPresenter).run {
            // Reads the model the screen was opened with; if the extra is absent, the cast of null
            // to the non-null Model type throws.
            val deviceModel = view.intent.getSerializableExtra("onyx_model") as BluetoothDevice.Model
            // Checks zallaFenOnyxSe before zallaFenOnyx; if neither has the model, first throws
            // NoSuchElementException.
            listOf(zallaFenOnyxSe, zallaFenOnyx).first { it.model == deviceModel }
        }
        // As in kind 5, an absent extra throws at the cast instead of returning null.
        6 -> (target as velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity).intent.getSerializableExtra("key_extra_habit") as Habit
        // Read at call time, so each invocation reports the grid's current pixel offset of the
        // first visible item, not a captured value.
        7 -> (target as androidx.compose.foundation.lazy.grid.LazyGridState).firstVisibleItemScrollOffset
        // finish returns Unit, so this kind yields Unit.
        8 -> {
            (target as velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity).finish()
        }
        9 -> (target as velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity).intent.getSerializableExtra("extra_habit") as Habit
        // Each call advances the cursor by one row and returns it if a row was there, or null once
        // it is exhausted, so repeated invocation walks the rows.
        10 -> {
            (target as android.database.Cursor).takeIf { it.moveToNext() }
        }
        11 -> {
            // A null target skips finish, and the explicit Unit below makes both cases return Unit
            // instead of the target that apply would yield.
            target?.apply {
                (target as velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity).finish()
            }
            Unit
        }
        12 -> {
            (target as velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionViewModel).navigator.openBriroTo(true)
        }
        // Read at call time, so a later change to the definition's increment is seen by the next
        // call.
        13 -> {
            (target as velrato.android.features.progress.presentation.screen.log.presenter.ProgressLoggingPresenter).bodyMetricDefinition.increment.value
        }
        14 -> BluetoothEnabler((target as BluetoothDeviceInteractor).context)
        15 -> {
            // The flag and the QR code service type together choose the base URL; every call
            // builds a new Retrofit instance and client, and nothing is cached here.
            val qrCodeService = (target as velrato.android.qr_code_check_in.presentation.screen.model.QrCodeGeneratorRetrieveInteractor).accessTokenV3Flag
            OkHttpClientFactory.createRetrofit(
                baseUrl = ApiResourcesMicroservices.getBaseUrl(qrCodeService, ApiResourcesMicroservices.ServiceType.QR_CODE),
            ).create(QrCodeApiClient::class.java)
        }
        16 -> BluetoothEnabler((target as FitnessFromBackgroundSyncWorker).applicationContext)
        17 -> BluetoothEnabler((target as FitnessFullSyncWorker).applicationContext)
        18 -> {
            (target as velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter).openOnboarding()
        }
        // As with the other Serializable extras, a missing value throws at the cast.
        19 -> (target as velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity).intent.getSerializableExtra("extra_activity_definition") as ActivityDefinition
        // Yields false when the extra was never set.
        20 -> (target as velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity).intent.getBooleanExtra("is_history_challenge", false)
        21 -> {
            (target as velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter).run {
                // The search starts before the presenter is marked as loaded; because the block
                // ends with an assignment, this kind returns Unit.
                submitSearch()
                hasLoaded = true
            }
        }
        22 -> {
            val presenter = (target as velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment).presenter
            val navigator = presenter.navigator
            // The filter currently selected in the overview becomes the type of the new note.
            val noteType = presenter.model.noteTypeFilter
            val intent = Intent(navigator.activity, ComposeNoteActivity::class.java)
            intent.putExtra("extra_type", noteType)
            // The key is stored with a null value instead of being left out; the cast picks the
            // Serializable overload of putExtra.
            intent.putExtra("extra_local_note_id", null as Serializable?)
            navigator.startActivity(intent)
        }
        24 -> {
            val coachHomeActivity = target as velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
            val root = coachHomeActivity.binding.root
            // A duration of -1 is Snackbar.LENGTH_SHORT, and the text comes from the root view's
            // resources.
            Snackbar.make(
                root,
                root.resources.getText(R.string.not_coaching_client_anymore),
                -1
            ).show()
        }
        25 -> {
            (target as velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment).listener.onPositiveClicked()
        }
        26 -> {
            (target as velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.BrideDexPresenter).run {
                // Fails early when the bus has not been injected yet
                coachDetailsBus
                // Throws if welriNex is null, before any view is changed, so the screen stays
                // in its loading state.
                CoroutineBus.publish(CoachDetailsBus.coachDetailsFlow, welriNex!!, null)
                // Runs after the coach details are published and before any view changes, so a
                // throw here also leaves the loading state visible.
                CoachDetailsBus.emitConnectedCoachIds(coachDetailsBus, myConnectedCoachIds)
                // The placeholder is hidden and the loader removed before the content fades in
                // over 200 ms.
                view.binding.placeholder.visibility = View.GONE
                view.hideLoader()
                view.binding.content.run {
                    visibility = View.VISIBLE
                    fadeIn(200L)
                }
                // The schedule button is shown only when the user may schedule the coach; it
                // scales to full size after a 200 ms delay with an overshoot of 2.
                if (userDetails.canScheduleCoach()) {
                    view.binding.scheduleButton.run {
                        visibility = View.VISIBLE
                        setOnClickListener { onScheduleCoachClicked() }
                        animate()
                            .setStartDelay(200L)
                            .setInterpolator(OvershootInterpolator(2f))
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200L)
                    }
                }

                // Show the coach's link if it's present
                if (welriNex!!.actionLinkEnabled && welriNex!!.actionLink != null) {
                    // A label that is null or empty falls back to the generic link string; only a
                    // non-empty label passes the == false test.
                    val linkLabel = if (welriNex!!.actionLinkLabel?.isEmpty() == false) {
                        welriNex!!.actionLinkLabel!!
                    } else {
                        resourceRetriever.getString(R.string.link)
                    }
                    view.binding.actionLinkButton.run {
                        text = linkLabel
                        setOnClickAction { onCallToActionClicked() }
                        setVisible()
                    }
                    // With the link button shown, only the schedule button's bottom margin
                    // changes; the params must be assigned back for the new margin to take effect.
                    view.binding.scheduleButton.run {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.bottomMargin = 0
                        layoutParams = params
                    }
                } else if (userDetails.canScheduleCoach()) {
                    // With no link, the schedule button loses its start and top constraints and is
                    // pinned to the parent's bottom, 22 dp up and one keyline from the end edge.
                    view.binding.scheduleButton.run {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.startToEnd = ConstraintLayout.LayoutParams.UNSET
                        params.topToTop = ConstraintLayout.LayoutParams.UNSET
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomMargin = dipToPx(22, view)
                        params.setMarginEnd(view.resources.getDimensionPixelSize(R.dimen.keyline1))
                        layoutParams = params
                    }
                }
            }
        }
        27 -> {
            (target as velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity).finish()
        }
        28 -> {
            (target as velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayItemMapper).clubFeatures.isActivityRpeEnabled()
        }
        else -> throw IllegalArgumentException("No DeviceLazyProvider case for kind $kind")
    }
}
