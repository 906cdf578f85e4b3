/*
 * Bundles many unrelated callbacks into one function object. Each instance holds a receiver object
 * and a numeric id, and every call runs only the branch that id selects, applied to the argument.
 * Each branch casts the stored target and the argument to the types it expects, so pairing an id
 * with the wrong objects fails when the function is called, not when it is built. Some branches
 * return a value, such as a Boolean for comparisons and filters or a built list or map. The others
 * act on views, presenters or preferences and return Unit.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.model

import android.content.res.TypedArray
import android.database.Cursor
import android.view.HapticFeedbackConstants
import android.widget.ArrayAdapter
import androidx.compose.ui.focus.FocusRequester
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubScheduleType
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.features.connections.presentation.screen.devicesconnections.DevicesConnectionsWidget
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.coach.home.account.presenter.CoachHomeAccountPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewItemViewHolder
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenDefaultInteractor
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenHeaderItem
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenter
import velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter.LoadingIntakePresenter
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchClearRecentItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.MappingFunction
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivityItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivityListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelModel
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivitySetWorkoutNumberOfWeeksClosure
import velrato.android.virtuagym.presentation.widget.fenbefen.presenter.WorkoutsCardPresenter
import velrato.android.virtuagym.presentation.widget.explore.vod.model.VideoWorkoutExploreInteractor
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget
import velrato.android.virtuagym.presentation.widget.labeledimage.LabeledImageView
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

/**
 * target is the object a branch acts on and id picks the branch. Neither can change after
 * construction, so a given instance always runs the same branch on every call.
 */
class CoachClientSelectFunction(val target: Any?, val id: Int) : (Any?) -> Any? {

    /**
     * The unchecked casts to List<Nothing> and to generic lists and maps are not checked element
     * by element at runtime. A wrongly typed element only fails later, where it is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Dispatches on id. Any id without its own branch below, including 3, negative values and
        // values above 28, falls through to the final else branch and is treated as a labelled
        // image setup.
        return when (id) {
            // Returns true when the argument's clientId differs from the target's. Used as a
            // filter, this keeps every client except the target one. Two items with equal ids
            // compare false.
            0 -> {
                (p1 as CoachClientListItem).clientId != (target as CoachClientListItem).clientId
            }
            1 -> {
                // Replaces the switcher adapter's whole item list with the argument and then calls
                // notifyDataSetChanged. This redraws every row rather than computing a diff.
                val adapter = (target as CoachClubSwitcherPresenter).view.adapter
                adapter.items = p1 as List<Nothing>
                adapter.notifyDataSetChanged()
                Unit
            }
            2 -> {
                (target as CoachHomeAccountPresenter).view.binding.coachUserProfileCard.refresh()
                Unit
            }
            4 -> {
                (target as FocusRequester).freeFocus()
                Unit
            }
            5 -> {
                // Ignores the argument and returns the stored diary day item itself, so every call
                // yields the same object.
                target as ActivityDiaryDayItem
            }
            6 -> {
                // Reads the "start" and "end" timestamps from the cursor's first row and returns
                // them as a two-element list in that order. The cursor is closed here, so the
                // caller must not use it after this call.
                val cursor = p1 as Cursor
                val repository = target as DiaryActivityItemRepository
                // Positions on the first row before reading, because a fresh cursor starts before
                // the first row.
                cursor.moveToFirst()
                val timestamps = mutableListOf<Any?>()
                timestamps.add(DiaryDayInfoMapper.readTimestamp(cursor, "start"))
                timestamps.add(DiaryDayInfoMapper.readTimestamp(cursor, "end"))
                cursor.close()
                timestamps
            }
            7 -> {
                // A null activity does nothing. A non-null one opens its detail screen in compact
                // mode, and its localId must be non-null or the !! throws.
                val activity = p1 as Activity?
                if (activity != null) {
                    // Builds a flow config with only isCompact set, and passes it with the
                    // activity's local id and definition remote id to the navigator.
                    val flowConfig = ActivityFlowConfig.Builder().run {
                        isCompact = true
                        return@run build()
                    }

                    (target as DiaryItemClickInteractor).navigator.openActivityDetail(activity.localId!!, activity.definitionRemoteId, flowConfig)
                }
                Unit
            }
            8 -> {
                // Handles a sync failure for the group overview.
                val failure = p1 as SyncWorker.SyncFailure
                val presenter = target as GroupOverviewPresenter
                // The no-content view replaces the list only for NO_NETWORK, so other failures
                // keep the current list visible.
                if (failure.reason === SyncWorker.SyncFailure.Type.NO_NETWORK) {
                    presenter.view.hideRecyclerView()
                    presenter.view.showNoContentView(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
                }
                Unit
            }
            9 -> {
                // Publishes the bound item's groupId as a select-click event.
                val holder = target as GroupOverviewItemViewHolder
                // The injected bus has to be initialized before an item click is published.
                // The event carries the holder's current item, so the item must be bound before a
                // click is handled.
                holder.groupOverviewBus.sendSelectItemClickEvent(holder.item.groupId)
                Unit
            }
            10 -> {
                // Builds the custom home screen list in a fixed order. The header item comes
                // first, then the feature tiles, and last an optional banner item built from the
                // argument.
                val interactor = target as CustomHomeScreenDefaultInteractor
                val items = mutableListOf<Any?>()
                // Header style, logo and logo background come from the primary_club preference
                // keys read here.
                val backgroundType = VelratoAppBase.prefs.getString("primary_club.header_background_type", "")
                val logo = VelratoAppBase.prefs.getString("primary_club.logo", "")
                val logoBackground = VelratoAppBase.prefs.getString("primary_club.logo_bg", "")
                items.add(
                    CustomHomeScreenHeaderItem(
                        logo,
                        logoBackground,
                        CustomHomeScreenHeaderItem.BackgroundType.fromType(backgroundType)
                    )
                )

                // Each tile check runs on its own. Tiles are appended in the order of the checks,
                // so reordering these blocks reorders the tiles on screen.
                val tiles = mutableListOf<Any?>()
                if (interactor.clubFeatures.isActivityCalendarEnabled()) {
                    tiles.add(interactor.createTile(
                        R.string.activities,
                        R.drawable.default_chs_exercises,
                        "fitapp://app.fitapp.example/fitness/activity/search"))
                }
                // The workouts tile appears when the club has any plan feature.
                if (interactor.clubFeatures.hasAnyPlanFeature()) {
                    tiles.add(interactor.createTile(
                        R.string.workouts,
                        R.drawable.default_chs_workouts,
                        "fitapp://app.fitapp.example/fitness/workout"))
                }
                // The calendar tile uses the same activity-calendar check as the activities tile,
                // so the two are always shown or hidden together.
                if (interactor.clubFeatures.isActivityCalendarEnabled()) {
                    tiles.add(interactor.createTile(
                        R.string.calendar,
                        R.drawable.default_chs_calendar,
                        "fitapp://app.fitapp.example/fitness/calendar"))
                }

                // Schedule, club and membership tiles are only considered when the user has a
                // primary club.
                if (interactor.userDetails.hasPrimaryClub()) {

                    // A FIXED schedule type and the flexible-schedule check are tested separately,
                    // each adding a schedule tile that uses a different link.
                    if (interactor.clubFeatures.scheduleType == ClubScheduleType.FIXED) {
                        tiles.add(interactor.createTile(
                            R.string.schedule,
                            R.drawable.default_chs_schedule,
                            "fitapp://app.fitapp.example/fitness/club/schedule"))
                    }

                    if (interactor.clubFeatures.isFlexibleSchedule()) {
                        tiles.add(interactor.createTile(
                            R.string.schedule,
                            R.drawable.default_chs_schedule,
                            "fitapp://app.fitapp.example/fitness/club/flexible_class_schedule"))
                    }

                    // We hide the club and club account tiles for free club members.
                    if (!interactor.clubFeatures.isFreemiumCoaching()) {
                        tiles.add(interactor.createTile(
                            R.string.club,
                            R.drawable.default_chs_clubinfo,
                            "fitapp://app.fitapp.example/fitness/club"))

                        // The membership tile also needs a non-test account, on top of the
                        // freemium check above.
                        if (!interactor.userDetails.isTestAccount()) {
                            tiles.add(interactor.createTile(
                                R.string.membership,
                                R.drawable.default_chs_myclubaccount,
                                "fitapp://app.fitapp.example/fitness/myservices"))
                        }
                    }
                }

                if (interactor.clubFeatures.isProgressTrackerEnabled()) {
                    tiles.add(
                        interactor.createTile(
                            R.string.progress,
                            R.drawable.default_chs_progress,
                            "fitapp://app.fitapp.example/fitness/progresstracker"
                        )
                    )
                }
                if (interactor.clubFeatures.isChallengesEnabled()) {
                    tiles.add(
                        interactor.createTile(
                            R.string.challenges,
                            R.drawable.default_chs_challenges,
                            "fitapp://app.fitapp.example/fitness/challenge"
                        )
                    )
                }

                val features = interactor.clubFeatures
                // The scanner tile follows the "feature.enable_qrcodes" preference. When that
                // preference is unset, it falls back to the club's boolean resource default.
                if (VelratoAppBase.prefs.getBoolean("feature.enable_qrcodes", features.getBoolResource(R.bool.feature_enable_qrcodes_default))) {
                    tiles.add(
                        interactor.createTile(
                            R.string.scanner,
                            R.drawable.default_chs_scanner,
                            "fitapp://app.fitapp.example/fitness/qrscanner"
                        )
                    )
                }

                // Tiles go after the single header item, so the header is always the first list
                // entry.
                items.addAll(tiles)

                val banners = p1 as List<Nothing>
                // The banner item wraps a fresh ArrayList copy of the argument and is added only
                // when that list is non-empty. An empty argument leaves no banner entry.
                if (banners.isNotEmpty()) {
                    items.add(CustomHomeScreenBannerItem(ArrayList(banners)))
                }

                items
            }
            11 -> {
                // Handles a tap on the navigation FAB: haptic feedback first, then optional
                // analytics, then the toggle.
                val activity = target as HomeActivity
                activity.binding.navigationFab.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                val presenter = activity.presenter
                // navigationFabOpen is read before toggleNavigationFab runs, so the click is
                // tracked only when the menu is being opened, not when it is closed.
                if (!presenter.navigationFabOpen) {
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(AnalyticsParameterEvent.METHOD, "plus_icon")
                    presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_FAB_MENU_CLICKED, builder)
                }
                presenter.toggleNavigationFab()
                Unit
            }
            12 -> {
                // The call-notification switch is checked only when every requested permission was
                // granted, and unchecked otherwise.
                val granted = (p1 as PermissionResult).areAllGranted()
                val presenter = target as ZallaFenGoSettingsPresenter
                if (granted) {
                    val interactor = presenter.zallaFenGoReminderInteractor
                    // The call-notification preference is written as true only when the interactor
                    // also reports call permissions. The switch is checked after a full grant
                    // either way.
                    if (interactor.hasCallPermissions()) {
                        interactor.zallaFenGo
                        ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase, "device.neo_health_goenable.call.notification", true)
                    }

                    presenter.view.setCallNotificationsChecked(true)
                } else {
                    presenter.view.setCallNotificationsChecked(false)
                }
                Unit
            }
            13 -> {
                (target as LoadingIntakePresenter).activity.loadingComplete = true
                Unit
            }
            14 -> {
                (p1 as StreamItem).socialUpdate.remoteId == (target as StreamItem).socialUpdate.remoteId
            }
            15 -> {
                val widget = p1 as DevicesConnectionsWidget
                // The devices widget is refreshed only when the profile state asks for onResume
                // calls on its XML views. Otherwise the call does nothing.
                if ((target as UserProfileState).shouldCallOnResumeOnXmlViews) {
                    widget.refresh()
                }
                Unit
            }
            16 -> {
                (target as UserProfileImageInteractor).syncWorkerManager.startSync(FitnessSyncWorkerType.FULL_SYNC.type)
                true
            }
            17 -> {
                (target as QrCaptureActivity).presenter.parseQrCode(p1 as String)
                Unit
            }
            18 -> {
                val timestamp = p1 as Timestamp
                // The date is formatted with Locale.ROOT, so the yyyy-MM-dd digits do not change
                // with the device locale. The result is "/week/" followed by that date.
                val specificDate = "/week/" + SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(timestamp.toDate())
                val schedule = target as ClubWebSchedule
                // Both the path and the selected timestamp are stored before getAutologinUrl runs,
                // so any use of them while the URL is built sees the new day.
                schedule.specificDate = specificDate
                schedule.selectedDate = timestamp
                val url = schedule.getAutologinUrl()
                schedule.webView.loadUrl(url)
                Unit
            }
            19 -> {
                (target as LinkedHashSet<*>).contains((p1 as RecentSearchItem).type)
            }
            20 -> {
                (target as ExploreSearchClearRecentItemViewHolder).listener.onClearRecentClicked()
                Unit
            }
            21 -> {
                // Groups items by their activity's planDayIndex, using 0 when the activity or
                // index is null. Every item must be a JalsaRelActivityItem or the cast throws.
                val items = p1 as List<JalsaRelActivityListItem>
                // mutableMapOf keeps insertion order, so groups appear in the order their day
                // index is first seen. For example, items with indexes 1, 0, 1 give {1: [first,
                // third], 0: [second]}.
                val groups = mutableMapOf<Int, MutableList<JalsaRelActivityListItem>>()
                for (i in items.indices) {
                    val item: JalsaRelActivityListItem = items[i]
                    val groupId = (item as JalsaRelActivityItem).activity?.planDayIndex ?: 0
                    var linkedActivitiesList = mutableListOf<JalsaRelActivityListItem>()

                    // An existing group's list is reused, so items keep their input order within
                    // each day.
                    if (groups.containsKey(groupId)) {
                        linkedActivitiesList = groups[groupId]!!
                    }

                    linkedActivitiesList.add(item)
                    groups[groupId] = linkedActivitiesList
                }
                groups
            }
            22 -> {
                (p1 as ElraLor).apply { (target as JalsaRelModel).elraLor = this }
            }
            23 -> {
                // Replaces each group's list with the grouper's result under the same key, using
                // MappingFunction(5). The same map is returned, with its keys unchanged.
                val groups = p1 as LinkedHashMap<Any?, Any?>
                val interactor = target as JalsaRelRetrieveInteractor
                for (entry in groups.entries) {
                    val grouper = interactor.linkedActivitiesGrouper
                    groups[entry.key] = grouper.groupLinkedActivities(entry.value as List<JalsaRelActivityListItem>, MappingFunction(5))
                }
                groups
            }
            24 -> {
                // Fills the schedule-workout screen from the definition. A null definition leaves
                // the screen untouched.
                val definition = p1 as ElraLor?
                if (definition != null) {
                    val presenter = target as ScheduleWorkoutPresenter

                    presenter.view.binding.workoutName.text = definition.name

                    val difficultyView = presenter.view
                    difficultyView.binding.workoutDifficulty.text =
                        difficultyView.getString(definition.difficulty.titleResId).capitalize()

                    val imageView = presenter.view
                    val thumbnail = definition.thumbnail
                    // A missing or empty thumbnail shows the fallback image straight away. A
                    // thumbnail that fails to load falls back to the same image through
                    // setErrorResource.
                    if (!thumbnail.isNullOrEmpty()) {
                        val builder = imageView.imageLoader.loadThumb(thumbnail, ImageQualityPath.ACTIVITY_THUMB_180_180)
                        builder.centerCrop()
                        builder.setErrorResource(R.drawable.workout_fallback_image)
                        builder.into(imageView.binding.workoutImage)
                    } else {
                        imageView.binding.workoutImage.setImageResource(R.drawable.workout_fallback_image)
                    }

                    val daysView = presenter.view
                    val daysPerWeek = definition.daysPerWeek
                    // One day per week preselects today's Calendar day-of-week value.
                    val workoutDays = if (daysPerWeek == 1) {
                        listOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                    } else {
                        // For more days, the first daysPerWeek entries of this fixed order are
                        // preselected. For example, 3 days gives the values 2, 4 and 6.
                        val weekDays = intArrayOf(2, 4, 6, 7, 3, 5, 1)
                        (0 until daysPerWeek).map { weekDays[it] }
                    }
                    daysView.binding.daySelector.selectedDays = workoutDays.toMutableSet()

                    val weeksView = presenter.view
                    // numberOfWeeks must be set before the loop and the index below, because both
                    // read it.
                    weeksView.numberOfWeeks = definition.repeat
                    val weeksAdapter = ArrayAdapter<String>(weeksView, android.R.layout.simple_spinner_item)
                    weeksAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                    // The spinner lists at least 20 choices, or more if the repeat count is
                    // higher. For example, a repeat of 4 gives 20 entries and a repeat of 26 gives
                    // 26. Entry i is labelled with the plural for i + 1 weeks.
                    for (week in 0 until max(20, weeksView.numberOfWeeks)) {
                        weeksAdapter.add(weeksView.resources.getQuantityString(R.plurals.workoutdetails_repeat_weeks, week + 1, week + 1))
                    }

                    // Entry i stands for i + 1 weeks, so the repeat count maps to position repeat
                    // - 1. For example, 4 weeks selects index 3.
                    val index = weeksView.numberOfWeeks - 1
                    weeksView.binding.numberOfWeeksSpinner.adapter = weeksAdapter
                    weeksView.binding.numberOfWeeksSpinner.setSelection(index)
                    // The listener is attached after setSelection, so the initial selection is set
                    // before the closure is in place.
                    weeksView.binding.numberOfWeeksSpinner.onItemSelectedListener =
                        ScheduleWorkoutActivitySetWorkoutNumberOfWeeksClosure(weeksView)
                }
                Unit
            }
            25 -> {
                val workouts = p1 as List<Nothing>
                val presenter = target as WorkoutsCardPresenter
                // A non-empty list makes the card visible and hands it a mutable copy. An empty
                // list hides the card.
                if (workouts.isNotEmpty()) {
                    val list = workouts.toMutableList()
                    presenter.view.setVisible()
                    presenter.view.setItems(list)
                } else {
                    presenter.view.setGone()
                }
                Unit
            }
            26 -> {
                (target as VideoWorkoutExploreInteractor).vodItemMapper.createListItem(p1 as Cursor, false)
            }
            27 -> {
                // Reads the first attribute as an int, with -1 when it is absent. 0 selects VOD
                // videos and 1 selects club videos. Anything else, including a missing attribute,
                // throws while the widget is being set up.
                val videoDataType = when ((p1 as TypedArray).getInt(0, -1)) {
                    0 -> VideoWorkoutContentType.VOD_VIDEO
                    1 -> VideoWorkoutContentType.CLUB_VIDEO
                    else -> throw Exception("Please assign a correct contentType in layout file.")
                }
                (target as VideoWorkoutExploreWidget).videoDataType = videoDataType
                Unit
            }
            28 -> {
                val holder = target as VideoWorkoutViewHolder
                // Passes the holder's currently bound item to the listener, so an item must be
                // bound before a click is handled.
                holder.listener.onItemClick(holder.item)
                Unit
            }
            else -> {
                // Reads styled attributes by index: 0 is the icon drawable, 2 is the value text
                // and 1 is the label text.
                val attributes = p1 as TypedArray
                val drawable = attributes.getDrawable(0)
                val view = target as LabeledImageView
                // The icon goes into the child view with id icon, which must exist in the view's
                // layout, or findViewById returns null and setImageDrawable throws.
                view.findViewById<android.widget.ImageView>(R.id.icon).setImageDrawable(drawable)
                view.setValue(attributes.getString(2))
                view.setLabel(attributes.getString(1))
                Unit
            }
        }
    }
}
