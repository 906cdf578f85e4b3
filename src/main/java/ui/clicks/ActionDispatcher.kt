// This dispatcher reaches classes that served libraries mark internal (public in their
// bytecode); Kotlin lets this file name them only with these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.clicks

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TimePicker
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.access.SetPlatformLanguage
import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.club.ClubOpeningPeriodHandler
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.clubgoal.ClubGoal
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeAndLog
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.compose.collapsingscaffold.CollapsingToolbarState
import velrato.android.compose.picker.TimePickerChangeListener
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivity
import velrato.android.features.progress.presentation.screen.log.view.ProgressLoggingActivity
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information.ChallengeInformationFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardHeaderItem
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodeGetInteractor
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubViewPresenter
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.widget.card.productscard.view.ClubMemberCreditItemAdapter
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog
import java.util.Date
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import rx.Single

/**
 * Routes one call to one of many small actions, chosen by the integer kind fixed at construction.
 * Each action uses target as the object it works on and the single argument as its input. Each
 * branch casts the argument and target to the types it expects, so a kind paired with a target of
 * another type fails with a ClassCastException. Most branches act as click or callback handlers
 * and return Unit, while others map their input to a value: a count, a Boolean, a Single, a goal
 * list, a consumed delta, a Modifier or an offset. The instance holds nothing beyond target and
 * kind, so it can be invoked any number of times.
 */
public class ActionDispatcher public constructor(
    public val target: Any?,
    public val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The branch is chosen by kind alone; the argument's type is checked only by the casts inside
     * the chosen branch.
     */
    public override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Unlike most branches, this cast allows a null argument, and null takes the
                // hiding path below.
                p0 as Club?
                this.target as AccountClubViewPresenter

                if (p0 != null) {
                    // The icon URL starts as the Facebook URL, or an empty string when that is
                    // null, and a Twitter URL that is neither null nor empty replaces it.
                    var icon = p0.facebookUrl ?: ""
                    val twitter = p0.twitterUrl

                    if (!TextUtils.isEmpty(twitter)) {
                        // TextUtils.isEmpty gives Kotlin no smart cast, so the non-null cast is
                        // written out; after the check it cannot fail.
                        icon = twitter as String
                    }

                    this.target.view.setIcon(icon)
                    this.target.view.setIconBackgroundColor(this.target.primaryColor.resolveColor())
                    this.target.view.setName(p0.name)
                    // The subtitle is today's opening hours, computed from the club's opening
                    // periods.
                    this.target.view.setSubtitle(ClubOpeningPeriodHandler(p0.openingPeriods).getOpeningHoursForToday())
                } else {
                    (this.target.view as View).visibility = (View.GONE)
                }
                return Unit

            }
            1 -> {
                p0 as View
                this.target as ClubMemberCreditItemAdapter.ViewHolder
                // The click only forwards this holder's credit, and when no listener is set it
                // does nothing.
                this.target.clickListener?.onItemClick(this.target.credit)
                return Unit

            }
            2 -> {
                p0 as View
                this.target as ProgressTrackerDetailActivity
                this.target.presenter.onLogValueButtonClicked()
                return Unit

            }
            3 -> {
                p0 as View
                this.target as ProgressLoggingActivity
                // The clicked view is not read; the click only starts setup.
                this.target.onSetupRequired()
                return Unit

            }
            4 -> {
                p0 as View
                this.target as ChallengeInformationFragment.ButtonDelegate
                // onClick is a function value held by the delegate and is called with no
                // arguments.
                this.target.onClick.invoke()
                return Unit

            }
            5 -> {
                p0 as View
                this.target as ChallengeLeaderboardHeaderItem
                // Because of the safe call, a header without a listener ignores the click.
                this.target.listener?.onRankTypeChanged()
                return Unit

            }
            6 -> {
                p0 as SyncWorker.SyncFailure
                this.target as NotificationCenterPresenter
                // This runs on a sync failure; the failure value is not read, and the only effect
                // is that the refresh indicator stops.
                this.target.view.stopRefreshing()
                return Unit

            }
            7 -> {
                p0 as View
                this.target as EditMaxHeartRateDialog

                // The picker value is rounded to the nearest whole number before it is stored, so
                // 187.6 becomes 188.
                val maxHR = this.target.incrementPicker.inputValue.roundToInt()
                this.target.incrementPicker.hideKeyboard()
                val velratoPrefs = VelratoAppBase.prefs
                // The value is stored before the listener is notified, and it is stored even when
                // no listener is set.
                velratoPrefs.putInt(maxHR, "profile.max_heart_rate")
                val listener = this.target.listener
                listener?.onOkClicked(this.target)
                return Unit

            }
            8 -> {
                p0 as View

                this.target as ProgressMetricsSelectorActivity
                // The search bar is expanded and select mode is turned on by the same click.
                this.target.presenter.view.binding.searchBar.setExpanded(true)
                this.target.presenter.isSelectMode = true
                return Unit

            }
            9 -> {
                p0 as View
                this.target as NotificationItemViewHolder

                val presenter = this.target.presenter
                val notification = presenter.notification
                // Marking and persisting happen only once. A notification that was already clicked
                // skips straight to the deep link.
                if (!notification.clicked) {
                    presenter.viewHolder.showPlaceholder()
                    // A one-item list is built because the replace operation takes a list, and the
                    // loop sets the clicked, viewed and dirty flags on each entry.
                    val notifications = listOf(presenter.notification)

                    for (n in notifications) {
                        n.clicked = true;
                        n.viewed = true;
                        n.dirty = true
                    }

                    // The replace runs through the scheduler helper, and its subscription is added
                    // to the presenter's subscriptions. The code below does not wait for its
                    // result.
                    presenter.subscriptions.add(ReplaceNotifications(notifications).toSingle().applySchedulers().subscribeAndLog())
                }
                // The deep link is read again from the presenter and opened for new and already
                // clicked notifications alike, with null as the second handler argument.
                var notification2 = presenter.notification
                val uri = Uri.parse(notification2.deeplink)
                presenter.deeplinkHandler.handleDeepLink(uri, null)
                return Unit
            }

            10 -> {
                p0 as Challenge
                this.target as ChallengeOverviewActivity
                // The detail screen receives the tapped challenge and whether the overview is
                // currently in history mode.
                this.target.presenter.navigator.openChallengeDetail(
                    p0,
                    this.target.presenter.view.isHistoryMode()
                )
                return Unit

            }
            11 -> {
                p0 as android.content.res.TypedArray
                this.target as BrandAwareRoundedButton

                // Attributes are read by index, with these defaults: not outlined, tinted with
                // accent, stroke color 0 and a white background.
                this.target.outlined = p0.getBoolean(1, false)
                this.target.tintWithAccent = p0.getBoolean(4, true)
                this.target.strokeColor = android.content.res.ColorStateList.valueOf(p0.getColor(3, 0))
                this.target.backgroundTint = p0.getColor(2, Color.WHITE)
                // A white tint, whether default or explicit, is replaced by the white color
                // resource resolved for this context.
                if (this.target.backgroundTint == Color.WHITE) {
                    this.target.backgroundTint =
                        androidx.core.content.ContextCompat.getColor(this.target.context, com.brightcove.player.R.color.white)
                }
                return Unit

            }
            12 -> {
                p0 as View
                this.target as BodyCompositionCard

                // The clicked view is not read; every tap opens the body composition screen.
                this.target.presenter.navigator.openBodyMetricComposition()
                return Unit

            }
            13 -> {
                p0 as android.content.res.TypedArray
                this.target as CircularProgressBar

                // When an attribute is absent, these defaults apply: stroke width 20, progress 0,
                // animation 400 widened to Long, no text, no round cap, and white for both colors.
                this.target.strokeWidth = p0.getDimension(5, 20.0f)
                this.target.progress = p0.getFloat(6, 0.0f)
                this.target.animationDuration = p0.getInt(0, 400).toLong()
                this.target.showText = p0.getBoolean(4, false)
                this.target.roundCap = p0.getBoolean(3, false)
                this.target.setColor(p0.getColor(2, Color.WHITE))
                this.target.textColor = p0.getColor(7, Color.WHITE)
                // The value at index 1 only sets the sweep angle, which scales it from maxProgress
                // to fullAngle. For example, fullAngle 360, maxProgress 100 and a value of 25 give
                // (360 / 100) * 25 = 90.
                val progress = p0.getFloat(1, 0.0f)
                this.target.sweepAngle =
                    (this.target.fullAngle / this.target.maxProgress) * progress
                return Unit

            }
            16 -> {
                p0 as View
                this.target as ProgressCard

                // Navigation uses the presenter's selected type together with the card's prefilled
                // date.
                this.target.presenter.navigator.navigateToHabit(this.target.presenter.selectType, this.target.prefilledDate)
                return Unit

            }
            17 -> {
                p0 as List<*>
                this.target as CheckInBarcodeGetInteractor
                // The incoming list is stored as the interactor's barcodes and also returned
                // unchanged, so it passes through to the next step. The unchecked cast assumes the
                // list is mutable and holds CheckInBarcode items.
                this.target.barcodes = p0 as MutableList<CheckInBarcode>
                return p0

            }
            18 -> {
                p0 as View
                this.target as HabitIntakeActivity
                // The clicked view is not read; the presenter handles the rest.
                this.target.presenter.onGetStartedClicked()
                return Unit

            }
            19 -> {
                p0 as android.database.Cursor
                this.target as ElraLorRepository


                // An empty cursor yields 0; otherwise the result is the count column of the first
                // row.
                var count = 0
                if (p0.moveToFirst())
                    count = CursorHelper.getInt(p0, "count")

                return count

            }
            20 -> {

                // The Int argument is ignored, and the Boolean held as target is returned, so this
                // kind acts as a constant function.
                p0 as Int?
                return this.target as Boolean
            }

            21 -> {

                p0 as TrainingSession

                // The perform date is set from the Date held as target before the completion check
                // below reads it.
                p0.performDate = this.target as Date
                // A perform date after the start of today means the session lies today or in the
                // future, so it is not marked completed; an earlier day stamps completion with the
                // current time.
                if (p0.performDate.after(Timestamp.factory.now().withTime(0, 0, 0).toDate())) {
                    p0.timestampCompleted = null
                } else {
                    // Because after is strict, a perform date exactly at today's midnight also
                    // lands here and is stamped with the current time, the same as any earlier
                    // day.
                    p0.timestampCompleted = Timestamp.factory.now()
                }

                // markUpdated runs in both cases, after both fields are set.
                p0.markUpdated()
                return Unit
            }

            22 -> {

                p0 as AccessResponse

                this.target as EmailAccessRequester

                val mSetPlatformLanguage: SetPlatformLanguage
                // Test accounts skip the language call and get the response wrapped unchanged in a
                // Single. Other accounts get the Single returned by a SetPlatformLanguage that is
                // built from the target's repository on every call.
                val isTestAccount = this.target.userDetails.isTestAccount()
                var user: Single<AccessResponse>
                if (!isTestAccount) {
                    mSetPlatformLanguage =
                        this.target.userRequesterRepository.let { SetPlatformLanguage(it) }
                    user = mSetPlatformLanguage.call(p0)
                } else {
                    user = Single.just(p0)
                }

                return user

            }

            23 -> {

                p0 as List<ClubGoal>
                this.target as GoalRetrieveInteractor
                // When there are no club goals, or none is enabled, the interactor's default goals
                // are returned instead.
                if (p0.isEmpty() || p0.all { !it.enabled }) {
                    return this.target.getDefaultGoals();
                }

                // Otherwise every club goal, enabled or not, is kept, sorted by enabled and then
                // by name, and mapped to a Goal. Since false sorts before true, disabled goals
                // come first: enabled B, disabled C and enabled A give C, A, B.
                return p0.sortedWith(
                    compareBy(ClubGoal::enabled, ClubGoal::name)
                ).map {
                    Goal(id = it.goalId, technicalValue = it.technicalValue, name = it.name, enabled = it.enabled)
                }

            }

            24 -> {
                p0 as Float
                this.target as MutableFloatState
                // The float is written into the state, so any reader of floatValue sees the new
                // value.
                this.target.floatValue = p0
                return Unit

            }
            25 -> {
                p0 as Float
                this.target as CollapsingToolbarState
                // The delta is clamped so the change does not pass minHeight or maxHeight. For
                // example, height 120, minHeight 100 and delta -30 give max(-20, -30) = -20.
                val consumed = if (p0 < 0) {
                    max(
                        this.target.minHeight.toFloat() - this.target.height,
                        p0
                    )
                } else {
                    min(
                        this.target.maxHeight.toFloat() - this.target.height,
                        p0
                    )
                }
                // Only whole pixels are applied to the height; the state keeps the fractional
                // remainder and adds it to the next delta, so slow drags still move the toolbar.
                // Example: deferred 0.4 plus consumed 1.3 gives 1.7, height grows by 1 and 0.7 is
                // carried over.
                val preciseDelta = consumed
                // Skips the write when the delta is exactly zero, so a zero delta leaves both
                // height and the carried remainder untouched.
                if (abs(preciseDelta) > 0) {
                    // The state's own scroll step applies the whole pixels and carries the rest.
                    this.target.dispatchRawDelta(preciseDelta)
                }
                // The clamped amount is returned as the consumed part, not the requested delta.
                return consumed
            }
            26 -> {
                p0 as KeyboardActionScope

                this.target as FocusManager

                // On the keyboard action, focus moves down to the next element; the scope argument
                // is not otherwise used.
                this.target.moveFocus(FocusDirection.Down)
                return Unit
            }
            27 -> { // verticalScroll
                p0 as Modifier
                this.target as ScrollState
                // The given modifier is returned with vertical scrolling bound to the target
                // scroll state.
                return p0.verticalScroll(this.target)
            }
            28 -> {
                p0 as Density

                this.target as AnchoredDraggableState<Boolean>
                // The x offset is 0 and y is the draggable offset rounded to whole pixels, so 12.6
                // gives 13. requireOffset fails if the state has no offset yet, and the density is
                // not read.
                return IntOffset(0, this.target.requireOffset().roundToInt())
            }



            else -> {

                // Every kind without its own branch lands here. The function held as target is
                // wrapped as the picker's time change listener and replaces any listener set
                // earlier.
                p0 as TimePicker
                this.target as Function2<Int, Int, Unit>
                p0.setOnTimeChangedListener(TimePickerChangeListener(this.target))
                return Unit
            }
        }
    }
}
