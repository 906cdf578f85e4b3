/*
 * Runs one of many small UI actions chosen by an integer id, against a target passed in as an
 * untyped object. Each call to invoke re-runs that action and keeps no state of its own. Each
 * branch casts target to the one type it needs, so a target of the wrong type makes the cast
 * throw. Branches that only cause side effects return Unit. The others return a value the caller
 * must cast back: an Int, a Boolean, a String or a config object.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

import androidx.activity.ComponentActivity
import com.google.android.exoplayer2.analytics.ViewActionRunnable
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.imagedetail.ImageViewerActivity
import velrato.android.virtuagym.presentation.screen.imagedetail.ImageViewerState
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model.ZallaFenGoSettingsModel
import velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter.LoadingIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.weight.view.WeightIntakeFragment
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileCoroutineLauncher
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.FitnessBodyCompositionFragment
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailState
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.headerimageview.DimensionRatio
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapter
import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView
import velrato.android.visit_history.screen.visits.VisitDetailActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Both fields are fixed at construction. The same instance can be stored and run many times, for
 * example from a click listener or a posted runnable.
 */
class ActionInvoker(val target: Any?, val actionId: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionId) {
            0 -> (target as velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardActivity).finish()
            1 -> {
                val model = target as LimitedDevicesGuardViewModel
                // The id read from preferences goes to the store opener as it is, with no check
                // that it is present or well formed.
                val applicationId = VelratoAppBase.prefs.getString("primary_club.android_application_id", "")
                model.externalActionHandler.openPlayStore(applicationId)
                Unit
            }
            2 -> {
                (target as ComponentActivity?)?.finishAffinity()
                Unit
            }
            3 -> (target as ImageViewerState).images.size
            4 -> (target as ImageViewerActivity).finish()
            5 -> BluetoothEnabler((target as ZallaFenGoSettingsModel).context)
            6 -> {
                (target as LoadingIntakePresenter).activity.loadingComplete = true
                Unit
            }
            7 -> {
                (target as WeightIntakeFragment).initContent()
                Unit
            }
            8 -> ((target as UserProfileActivity).viewModel.state.value as UserProfileState).pages.size
            9 -> (target as EditProfileActivity).finish()
            10 -> {
                (target as EditProfileCoroutineLauncher).invoke()
                Unit
            }
            11 -> {
                val presenter = target as ScheduleEventDetailPresenter
                val event = presenter.view.event
                // The id of the loaded event takes precedence, and the view's own eventId is used
                // only while no event is set.
                val eventId = event?.eventId ?: presenter.view.eventId
                // True when the event id has the 24-character form
                24 == eventId.length
            }
            12 -> (target as FitnessSettingsActivity).finish()
            // Comparing with true turns a missing stream item, a missing social update or a false
            // flag into false.
            13 -> (target as PostDetailState).streamItem?.socialUpdate?.isCommentingAllowed == true
            14 -> (target as VisitDetailActivity).finish()
            15 -> {
                (target as ConfirmationView).animateOut()
                Unit
            }
            16 -> {
                val mapper = target as VideoWorkoutVodItemMapper
                // Users who are neither pro nor club members get true. Pro users get true unless
                // the remote flag is enabled, in which case they get false. A club member who is
                // not pro gets false.
                if (!mapper.userDetails.isPro() && !mapper.userDetails.isClubMember()) {
                    true
                } else {
                    mapper.userDetails.isPro() &&
                        !ActivitySyncCallbacks.getBoolean(VelratoAppBase.Companion, "feature.enable_fitness_on_demand_for_non_pro_users", false)
                }
            }
            17 -> {
                // If the intent carries no such extra, the null result fails the non-null cast on
                // the next line instead of yielding a default config.
                val serializableExtra = (target as VideoWorkoutOverviewActivity).intent.getSerializableExtra("extra_flow_data")
                serializableExtra as VideoWorkoutOverviewActivity.Config
            }
            18 -> (target as DimensionRatio).ratioValue
            19 -> {
                val fragment = target as FitnessBodyCompositionFragment
                fragment.navigatorExternalDevices.openShop(fragment.getString(R.string.neo_health_onyx_banner_url))
                Unit
            }
            20 -> (target as CardioDataCollectionView).topRowHeight
            21 -> (target as StreamAdapter).items.size
            22 -> {
                val timestamp = (target as ActivityHistoryListItem).historyItem.timestamp
                val locale = Locale.getDefault()
                // The month name is formatted in the device's default locale, so the same
                // timestamp can read differently on different devices.
                val month = SimpleDateFormat("MMMM", locale).format(timestamp.toDate())
                // A timestamp from the current year gives just the month name. Any other year
                // gives the month name, a space, then the year.
                if (!timestamp.isThisYear()) month + " " + timestamp.getYear() else month
            }
            23 -> {
                val fragment = target as AddClientAdvancedInfoFragment
                // The runnable is queued on the scroll view and runs on its UI thread after 100
                // milliseconds, once this branch has already returned Unit.
                fragment.binding.scrollview.postDelayed(ViewActionRunnable(fragment, 16), 100L)
                Unit
            }
            else -> {
                // Every id not matched above, including negative ones, lands here and treats
                // target as a calendar day page fragment.
                val fragment = (target as CalendarDayPageFragment).presenter.fragment
                // With no listener set, the data-loaded notification is skipped without an error.
                fragment.listener?.onDataLoaded()
                Unit
            }
        }
    }
}
