/*
 * Binds a loaded schedule event to the detail screen after two parallel loads finish. The invoke
 * method starts two async blocks on the given scope. The first is handed a shared AtomicReference
 * and the event, and the second only the presenter. It waits for both, then derives the training
 * session and heart-rate flag from whatever activity the reference holds. It then fills the view
 * section by section: header, time, external link, location, participants, costs, instructors,
 * description, bottom buttons, club sharing state, schedule name and finally analytics. The
 * location may arrive later, through an Rx database query or a launched coroutine.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import android.content.res.ColorStateList
import velrato.android.common.extensions.applySchedulers
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventState
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Loads the activity of the event and the presenter data, then binds the event to the view.
 */
internal class ScheduleEventDetailPresenterOnScheduleEventLoadedClosure(
    private val presenter: ScheduleEventDetailPresenter,
    private val data: ScheduleEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The first async block fills this reference, and this method reads it only after awaitAll
        // returns. It stays null when that block stores nothing, and every later read then falls
        // back.
        val activityRef = AtomicReference<Activity?>()
        // awaitAll suspends until both blocks complete. If either one throws, awaitAll rethrows
        // and none of the binding below runs, so the loader stays on screen.
        listOf(
            scope.async(block = ScheduleEventDetailPresenterOnScheduleEventLoadedClosure1x1(activityRef, presenter, data)),
            scope.async(block = ScheduleEventDetailPresenterOnScheduleEventLoadedClosure1x2(presenter))
        ).awaitAll()
        // With no activity, trainingSession and hasHeartRateData are left at whatever values they
        // already had.
        activityRef.get()?.let { activity ->
            presenter.trainingSession = TrainingSessionRepository.findByActivities(listOf(activity)).firstOrNull()
            // This is true only when the first training session found for the activity carries a
            // heart rate session.
            presenter.hasHeartRateData = presenter.trainingSession?.heartRateSession != null
        }

        // The loader and refresh indicator are cleared before any section is filled, even if later
        // binding steps throw.
        presenter.view.apply {
            hideLoader()
            stopRefreshing()
        }

        // Update the status header.
        presenter.bindHeaderImage(data)

        // The event lasts from its start to its end.
        val eventDuration = Duration(data.endTimestamp.toSeconds() - data.startTimestamp.toSeconds(), TimeUnit.SECONDS)

        // The whole header block is skipped for non-fitness clubs, so difficulty and calories are
        // never shown for them.
        if (!presenter.clubFeatures.isNonFitness) {
            presenter.view.headerBinding.apply {
                headerHolder.setVisible()
                // Difficulty needs both a visible event and a definition with a difficulty.
                // Otherwise its labels keep the visibility the layout gave them.
                if (!data.isHiddenFromClientView) {
                    data.activityDefinition?.difficulty?.let {
                        difficultyLabel.setVisible()
                        difficultyText.setVisible()
                        difficultyText.setText(it.titleResId)
                    }
                }
                // Calories prefer the activity's stored kcal and fall back to the value calculated
                // from user weight, MET and duration in seconds. Example: stored kcal 0 or no
                // activity gives the calculated value, while stored 250 gives 250. The calculation
                // runs in both cases.
                data.activityDefinition?.let { activityDefinition ->
                    val calculatedCalories = presenter.activityCalorieCalculator.calculateCalories(UserDetails.weightAsUserWeight.value, activityDefinition.met, eventDuration.totalSeconds)
                    val kcal = activityRef.get()
                        ?.kcal
                        ?.takeIf { it != 0 }
                        ?: calculatedCalories
                    // The calories resource string is lowercased with the app's supported locale
                    // and placed after the number.
                    caloriesText.text = "$kcal ${presenter.view.resources.getString(R.string.calories).lowercase(Language.getSupportedLocale())}"
                }
            }
        }

        // Duration and start time.
        presenter.view.binding.apply {
            val startTime = presenter.view.dateFormatter.formatDateTime(presenter.view, data.startTimestamp, false)
            val duration = presenter.view.resources.getString(R.string.duration_minute_short, eventDuration.totalMinutes)
            // Start time and short duration share one label, separated by a bullet.
            fourthLabel.text = "$startTime • $duration"
            firstLayout.setVisible()
        }

        // External link
        data.externalLink?.let { link ->
            val ssLink = link.title
            // Both branches set the link text. They differ only in whether the divider is
            // clickable, in the label color, and in whether the icon or the cover image is shown.
            if (link.isVisibleBeforeBooking || data.isBooked) {
                // Show cover image
                presenter.view.setLink(ssLink)
                presenter.view.binding.divider.isClickable = true
                // The accent color is resolved here each time rather than taken from a resource,
                // unlike the tertiary color in the other branch.
                val accentColor = presenter.view.accentColor.resolveColor()
                presenter.view.binding.apply {
                    firstLabel.setTextColor(accentColor)
                    firstIcon.setGone()
                    coverImage.setVisible()
                }
            } else {
                // Do not show cover image, display original text color
                presenter.view.setLink(ssLink)
                presenter.view.binding.divider.isClickable = false
                val color = ContextCompat.getColor(presenter.view, R.color.fg_text_tertiary)
                presenter.view.binding.apply {
                    firstLabel.setTextColor(color)
                    firstIcon.setVisible()
                    coverImage.setGone()
                }
            }
        } ?: run {
            // If there is no link, do not show this section.
            presenter.view.binding.thirdLayout.setGone()
        }

        // Location
        if (!data.isHiddenFromClientView) {
            // The location comes from one of three sources, in order: the event's meeting location
            // details, the club name from the local database when the club is in the stored
            // "profile.clubs" list, or a coroutine closure otherwise.
            val classLocation = data.meetingLocationDetails
            when {
                !classLocation.isNullOrEmpty() -> {
                    presenter.view.setLocation(classLocation)
                }
                else -> { // If the location of the class is empty, then load the location of the club.
                    presenter.userDetails
                    // This preference check alone decides between the local query and the
                    // coroutine loader. Neither path is tried after the other fails.
                    if (VelratoAppBase.prefs.isClubIdInList(presenter.view.clubId, "profile.clubs")) {
                        presenter.clubRepository
                        // The query selects the name column from the club table where the id
                        // equals the view's clubId.
                        val builder = SqlQueryBuilder()
                        builder.select(ClubTable.nameColumn)
                        builder.from(ClubTable.tableName)
                        builder.where(ClubTable.idColumn)
                        builder.equalTo(presenter.view.clubId)
                        val query = builder.build()
                        val selectClubNameOperation = SelectDatabaseOperation(query)
                        // The cursor is closed by use after reading the first row's first column.
                        // If no row matches, the location is set to an empty string.
                        val obs = selectClubNameOperation.toSingle()
                            .map { cursor -> cursor.use { if (it.moveToFirst()) it.getString(0) else "" } }
                            .applySchedulers()
                            .subscribeOnSuccess { clubName -> presenter.view.setLocation(clubName) }
                        // The Rx subscription is kept in the presenter's subscriptions so it stays
                        // tied to the presenter rather than this closure.
                        presenter.subscriptions.add(obs)
                    } else {
                        // Launched on the lifecycle's coroutine scope, this load is cancelled if
                        // the lifecycle is destroyed before it finishes.
                        presenter.lifecycle.coroutineScope.launch(block = ScheduleEventDetailPresenterLoadClubNameAsLocationClosure(presenter))
                    }
                }
            }
        }

        // Attendees and max attendees
        if (!data.shouldHideParticipantsAmount && data.maxParticipants > 0) {
            // This section runs only when participant counts are not hidden and a positive maximum
            // exists, so a maximum of 0 never shows "0/0".
            val attendees = data.participantsAmount
            presenter.view.binding.apply {
                thirdIcon.setVisible()
                secondLabel.setVisible()

                val text = presenter.view.resources.getString(R.string.participants)
                val textLocalized = text.lowercase(Language.getSupportedLocale())
                // Example: 7 attendees out of 20 reads "7/20" followed by the lowercased
                // participants string.
                secondLabel.text = "$attendees/${data.maxParticipants} $textLocalized"
                // Only exact equality, such as 20/20, replaces the count with the full text. It
                // also turns both the text and the icon to the error color.
                val iconTextColor = if (attendees == data.maxParticipants) {
                    secondLabel.text = presenter.view.resources.getString(R.string.full)
                    ContextCompat.getColor(presenter.view, R.color.error)
                } else {
                    ContextCompat.getColor(presenter.view, R.color.fg_text_primary)
                }
                secondLabel.setTextColor(iconTextColor)
                thirdIcon.setColorFilter(iconTextColor)
            }
        }

        // Costs
        when {
            // Having no positive-amount cost, including an empty cost list, shows the free tier
            // text.
            !data.costs.any { it.amount > 0 } -> {
                presenter.view.binding.titleText.text = presenter.view.resources.getString(R.string.tier_free)
            }
            else -> {
                // This counts the costs with a positive amount; it does not add up amounts.
                // Example: amounts [2, 0, 1] give 2.
                val sumOfCosts = data.costs.filter {
                    it.amount > 0
                }.count()
                // The value -1 passes through unchanged as a marker, and any other value becomes
                // seconds. Example: 30 minutes gives 1800.
                val cancelBeforeDurationInSeconds = if (data.minMinutesToCancel == -1) -1 else data.minMinutesToCancel * 60
                // With two or more paid options, only the first two are shown. The first is the
                // main line and the second goes in the muted part.
                if (sumOfCosts > 1) {
                    val costs = data.costs.filter { it.amount > 0 }
                    val costsInCreditsIndications = mutableListOf<String>()
                    costs.forEach {
                        costsInCreditsIndications.add(
                            presenter.view.resources.getQuantityString(
                                R.plurals.credit_plural,
                                it.amount
                            )
                        )
                    }
                    // Example with amount 2 and name Gold: "2x Gold" followed by the plural credit
                    // string for 2.
                    val cost1 = "${costs.first().amount}x ${costs.first().name} ${costsInCreditsIndications.first()}"
                    val cancellationCopy = presenter.view.getCancellationText(
                        cancelBeforeDurationInSeconds,
                        data.startTimestamp
                    )

                    // The muted part starts with a newline, so the second option and the
                    // cancellation copy sit on a second line.
                    val mutedPart = "\n${presenter.view.getString(R.string.schedule_multiple_cost_option_text)} ${costs[1].amount}x " +
                            costs[1].name + " " + costsInCreditsIndications[1] + ". " + cancellationCopy

                    val combined = SpannableStringBuilder()
                        .append(cost1)
                        .append(mutedPart)

                    // The span runs from the end of cost1 to the end of the text. Only the first
                    // option keeps the default color, and everything after it is secondary.
                    combined.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                presenter.view,
                                R.color.fg_text_secondary
                            )
                        ),
                        cost1.length,
                        combined.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    presenter.view.binding.titleText.text = combined
                } else if (data.costs.any { it.amount > 0 }) {
                    // This branch covers exactly one paid option, taken as the first cost with a
                    // positive amount.
                    val bookingAmount = data.costs.first { it.amount > 0 }.amount
                    val creditsInterval = presenter.view.resources.getQuantityString(
                        R.plurals.credit_plural,
                        bookingAmount
                    )
                    // The name is nullable. When it is null, the offer reads just the amount and
                    // the credit plural, for example "1x" plus the credit string.
                    val offerName: String? = data.costs.first { it.amount > 0 }.name

                    val offerDetails = if (offerName != null) {
                        "${bookingAmount}x " + offerName + " " + creditsInterval
                    } else {
                        "${bookingAmount}x " + creditsInterval
                    }

                    val cancellationCopy = presenter.view.getCancellationText(cancelBeforeDurationInSeconds, data.startTimestamp)

                    val combined = SpannableStringBuilder()
                        .append(offerDetails)
                        .append("\n")
                        .append(cancellationCopy)

                    // The span starts at offerDetails.length + 1 to skip the appended newline,
                    // coloring only the cancellation copy.
                    combined.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(presenter.view, R.color.fg_text_secondary)),
                        offerDetails.length + 1, combined.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    presenter.view.binding.titleText.text = combined
                }
            }
        }

        // Instructors
        val instructors = data.instructors
        if (instructors.isNotEmpty()) {
            presenter.view.binding.secondLayout.setVisible()

            // The two lists pair each instructor index with a view: index 0 uses avatarImage and
            // nameText, and index 1 uses secondAvatarImage and statusText.
            val avatarImages = listOf(presenter.view.binding.avatarImage, presenter.view.binding.secondAvatarImage)
            val instructorTextViews = listOf(presenter.view.binding.nameText, presenter.view.binding.statusText)
            for (i in 0 until instructors.size) {
                try {
                    val instructor = instructors[i]
                    val imageView = avatarImages[i]
                    imageView.setVisible()
                    val loader = presenter.view.imageLoader
                        .loadThumb(instructor.photoServerId, ImageQualityPath.COACH_HOME_THUMB_220_220)
                    loader.setErrorResource(R.drawable.ic_gender_neutral)
                    loader.centerCrop()
                    loader.into(imageView)
                    val textView = instructorTextViews[i]
                    textView.setVisible()
                    textView.text = instructors[i].name
                } catch (e: Exception) { // More instructors than views; this is only logged.
                    Logger.log("Amount of instructors is out of range: " + presenter.view.presenter.scheduleEvent!!.instructors.size)
                }
            }
        }

        // Description.
        if (!data.instructionsOrAdditionalInformation.isNullOrEmpty()) {
            // The description is shown only when present. Otherwise subtitleText keeps its layout
            // visibility.
            presenter.view.binding.subtitleText.apply {
                this.setVisible()
                text = data.instructionsOrAdditionalInformation
            }
        }

        // Now that we loaded all the data, set the right labels.
        presenter.updateStatusLabel(data)

        // On a waiting list both side buttons are shown: the button bar's secondary button (leave
        // the waiting list) on the left, its primary button (the action) on the right.
        var visibilityRight = false
        // Only the three waiting-list states show the side buttons. Every other state hides both
        // of them.
        when (presenter.eventState) {
            ScheduleEventState.ON_WAITING_LIST_FULL,
            ScheduleEventState.ON_WAITING_LIST_NOT_ENOUGH_CREDITS,
            ScheduleEventState.ON_WAITING_LIST_BOOKABLE -> {
                presenter.view.buttonBinding.apply {
                    secondaryButton.setVisible()
                    primaryButton.setVisible()
                    visibilityRight = true
                }
            }
            else -> {
                presenter.view.buttonBinding.apply {
                    secondaryButton.setGone()
                    primaryButton.setGone()
                    visibilityRight = false
                }
            }
        }

        // The action button is white while the side buttons are shown, transparent otherwise.
        val valueColor = when (visibilityRight) {
            true -> Color.WHITE
            else -> Color.TRANSPARENT
        }
        // The chosen color is applied as a single-state tint list to the action button background.
        presenter.view.buttonBinding.actionButton.backgroundTintList = ColorStateList.valueOf(valueColor)

        // The action button is updated after the status label and the tint have been set for the
        // current event state.
        presenter.updateActionButton(data)

        // Sharing stays invisible unless sharing is available for the event and an HR session is
        // active. It then reads CONNECTED only while the websocket state is ACTIVE.
        val clubSharingButtonState = if (presenter.isSharingAvailable(data) && presenter.isHrSessionActive) {
            if (presenter.heartRateSessionState().websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE) {
                ClubSharingButton.ClubSharingButtonState.CONNECTED
            } else {
                ClubSharingButton.ClubSharingButtonState.DISCONNECTED
            }
        } else {
            ClubSharingButton.ClubSharingButtonState.INVISIBLE
        }
        presenter.view.setClubSharingState(clubSharingButtonState)

        // Fourth row -> schedule event name
        val scheduleName = presenter.view.intent.getStringExtra("extra_schedule_name")
        // The schedule name comes from the launching intent. When it is missing or empty, both the
        // label and its icon are hidden.
        if (!scheduleName.isNullOrEmpty()) {
            presenter.view.binding.thirdLabel.text = scheduleName
            presenter.view.binding.thirdLabel.setVisible()
            presenter.view.binding.fourthIcon.setVisible()
        } else {
            presenter.view.binding.thirdLabel.setGone()
            presenter.view.binding.fourthIcon.setGone()
        }

        // Track analytics once the event is set.
        presenter.scheduleEvent?.let {
            // Analytics are tracked last, only when the presenter holds a schedule event, so
            // parameters are built from a fully bound screen.
            val params = presenter.buildAnalyticsParameters()
            presenter.analyticsInteractor.trackScreenViewWithBuilder(AnalyticsScreen.SCHEDULE_EVENT_DETAIL, params)
        }
    }
}
