/*
 * Builds the filter state for the schedule overview. loadFilterOptions first settles filterModel
 * from a saved model, from stored preferences, or from the current model. It then fetches the
 * available options from the flexible-schedule API or the classic schedule API, depending on the
 * club's features. Each prepare method drops selections the server no longer offers and writes one
 * FilterType's list of bottom-sheet items into filterOptionsByType. The prepare methods read
 * filterModel's selections, so they only run after it is settled. Network errors are logged and
 * swallowed, and any option lists already written stay in place.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleCategoryJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventInstructorJsonModel
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleFilterJsonModel
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.await
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class ScheduleFilterInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var apiClient: RetrofitApiClient

    @Inject
    lateinit var fitnessApiClient: FitnessApiClient

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var scheduleFilterPrefsInteractor: ScheduleFilterPrefsInteractor

    /**
     * Guards the preference read in loadFilterOptions: once true, a later call with no saved model
     * keeps the current filterModel instead of rebuilding it from preferences.
     */
    var filtersLoaded = false

    /**
     * A LinkedHashMap keeps keys in the order they were first added, so running a prepare method
     * again replaces that type's list but keeps its position.
     */
    val filterOptionsByType: LinkedHashMap<FilterType, List<BottomSheetFilterOptionItem>> = linkedMapOf()
    /**
     * Holds the current selections; the prepare methods overwrite its id lists with the pruned
     * versions.
     */
    var filterModel = ScheduleFilterModel()

    suspend fun loadFilterOptions(userId: Long, savedFilterModel: ScheduleFilterModel?) {
        var selectedUserId = userId
        val clubMemberId = userDetails.clubId
        // A non-positive userId means the club's own id, so 0 with clubId 42 becomes 42.
        if (selectedUserId <= 0) {
            selectedUserId = clubMemberId
        }
        // For another user the current filterModel is kept as is, and neither the saved model nor
        // preferences are applied.
        if (selectedUserId != clubMemberId) {
            this.filtersLoaded = true
        } else if (savedFilterModel != null) {
            filtersLoaded = true
            filterModel = savedFilterModel
        } else if (!this.filtersLoaded) {
            // Preference keys are built from clubId, so each club keeps its own selections;
            // otherIds is loaded from the location key.
            val userIdKey = userDetails.clubId
            val model = ScheduleFilterModel()
            val prefs = VelratoAppBase.prefs
            val eventTypeFilter = scheduleFilterPrefsInteractor.getPrefsKey(userIdKey, "event_types")
            // The stored set becomes a list, so the order of the selected event types is whatever
            // order the set yields.
            model.eventTypes = prefs.getStringSet(eventTypeFilter, emptySet()).toList()

            model.activityIds = scheduleFilterPrefsInteractor.loadFilterIds(userIdKey, "activity_ids")
            model.instructorMemberIds = scheduleFilterPrefsInteractor.loadFilterIds(userIdKey, "instructor_member_ids")
            model.otherIds = scheduleFilterPrefsInteractor.loadFilterIds(userIdKey, "location_ids")
            filterModel = model
        }
        try {
            // The flexible branch fills categories, activities and staff but never calls
            // prepareLocationFilter, so a LOCATION entry is only added through the other branch.
            if (clubFeatures.isFlexibleSchedule()) {
                val response = fitnessApiClient.flexibleScheduleApiClient.getFilters(selectedUserId, 1, "group_class")
                if (response.isSuccessful) {
                    // If the response is unsuccessful or has no body, nothing is prepared and the
                    // earlier option lists stay.
                    response.body()?.let {
                        prepareCategoryFilter(it.data.categories)
                        prepareActivityFilter(ArrayList(it.data.activities.map { activity -> activity.activity_id }))
                        prepareFlexibleStaffFilter(it.data.staff_members)
                    }
                }
            } else {
                val response = apiClient.scheduleApiClient.getScheduleFilterOptions(selectedUserId)
                if (response.isSuccessful) {
                    response.body()?.result?.let {
                        prepareScheduleFilter(it)
                        prepareActivityFilter(ArrayList(it.activities.map { activity -> activity.activity_id }))
                        prepareInstructorFilter(it)
                        prepareLocationFilter(it)
                    }
                }
            }
        } catch (exception: Throwable) {
            // Catches any Throwable, including one from the repository await, and logs it without
            // rethrowing; steps that already ran keep their changes.
            Logger.recordException(exception)
        }
    }

    /**
     * Prepares the schedule filter model and its filter option items
     */
    fun prepareScheduleFilter(filterJsonModel: ScheduleFilterJsonModel) {
        // Only schedules with deleted == 0 are offered, sorted by name; they are compared with the
        // string ids stored in eventTypes, so a saved ["5","9"] with only schedule 5 offered
        // becomes ["5"].
        val filtered = filterJsonModel.schedules.filter { it.deleted == 0 }.sortedBy { it.name }
        val currentIds = filterModel.eventTypes.toMutableList()
        currentIds.retainAll(filtered.map { it.schedule_id.toString() })
        filterModel.eventTypes = currentIds

        filterOptionsByType[FilterType.SCHEDULE_CATEGORY] = filtered.map {
            BottomSheetFilterOptionItem(
                uniqueId = it.schedule_id,
                name = it.name,
                selected = filterModel.eventTypes.contains(it.schedule_id.toString())
            )
        }
    }

    /**
     * In this mode eventTypes holds category guids instead of schedule ids, and each item's
     * uniqueId is its position in the server list.
     */
    fun prepareCategoryFilter(filterJsonModel: List<FlexibleScheduleCategoryJsonModel>) {
        val currentIds = filterModel.eventTypes.toMutableList()
        currentIds.retainAll(filterJsonModel.map { it.category_guid })
        filterModel.eventTypes = currentIds

        filterOptionsByType[FilterType.SCHEDULE_CATEGORY] = filterJsonModel.map {
            BottomSheetFilterOptionItem(
                uniqueId = filterJsonModel.indexOf(it).toLong(),
                name = it.name,
                selected = filterModel.eventTypes.contains(it.category_guid),
                guid = it.category_guid
            )
        }
    }

    /**
     * Prepares the activity filter model and its filter option items
     */
    suspend fun prepareActivityFilter(filterJsonModel: ArrayList<Long>) {
        // With fewer than two activities, the selection is cleared and ACTIVITY gets an empty
        // list; for example, a server list of [7] leaves activityIds empty.
        val activities = if (filterJsonModel.size > 1) {
            // Get all the activity IDs that are not valid anymore and delete them from the filterModel
            val currentIds = filterModel.activityIds.toMutableList()
            currentIds.retainAll(filterJsonModel)
            filterModel.activityIds = currentIds

            // Ids are pruned against the server list, not against this lookup, so an id with no
            // local definition stays selected but gets no option item.
            val activitySingle = activityDefinitionRepository.findAllByRemoteIds(filterJsonModel)
            activitySingle.await().sortedBy { it.name }
        } else {
            filterModel.activityIds = emptyList()
            emptyList()
        }

        filterOptionsByType[FilterType.ACTIVITY] = activities.map {
            BottomSheetFilterOptionItem(
                uniqueId = it.remoteId,
                name = it.name,
                selected = filterModel.activityIds.contains(it.remoteId)
            )
        }
    }

    /**
     * Prepares the instructor filter model and its filter option items
     */
    fun prepareInstructorFilter(filterJsonModel: ScheduleFilterJsonModel) {
        // The same two-or-more rule as activities applies: one or no instructors clears
        // instructorMemberIds and stores an empty list.
        val instructors = if (filterJsonModel.instructors.size > 1) {
            val sorted = filterJsonModel.instructors.sortedBy { it.name }
            val currentIds = filterModel.instructorMemberIds.toMutableList()
            currentIds.retainAll(sorted.map { it.member_id })
            filterModel.instructorMemberIds = currentIds

            // Items are built after pruning, so only selections that are still valid show as
            // selected.
            sorted.map {
                BottomSheetFilterOptionItem(
                    uniqueId = it.member_id,
                    imageId = it.picture,
                    name = it.name,
                    selected = filterModel.instructorMemberIds.contains(it.member_id)
                )
            }
        } else {
            filterModel.instructorMemberIds = listOf()
            listOf()
        }

        filterOptionsByType[FilterType.INSTRUCTOR] = instructors
    }

    /**
     * Prepares the instructor filter model and its filter option items from the flexible schedule staff
     */
    fun prepareFlexibleStaffFilter(filterJsonModel: List<FlexibleScheduleEventInstructorJsonModel>) {
        // Staff are handled like classic instructors, and both write the INSTRUCTOR entry, using
        // avatar_id as the image.
        val instructors = if (filterJsonModel.size > 1) {
            val sorted = filterJsonModel.sortedBy { it.name }
            val currentIds = filterModel.instructorMemberIds.toMutableList()
            currentIds.retainAll(sorted.map { it.member_id })
            filterModel.instructorMemberIds = currentIds

            sorted.map {
                BottomSheetFilterOptionItem(
                    uniqueId = it.member_id,
                    imageId = it.avatar_id,
                    name = it.name,
                    selected = filterModel.instructorMemberIds.contains(it.member_id)
                )
            }
        } else {
            filterModel.instructorMemberIds = listOf()
            listOf()
        }

        filterOptionsByType[FilterType.INSTRUCTOR] = instructors
    }

    /**
     * Prepares the location filter model and its filter option items
     */
    fun prepareLocationFilter(filterJsonModel: ScheduleFilterJsonModel) {
        // One or no locations clears otherIds and stores an empty LOCATION list.
        val locations = if (filterJsonModel.locations.size > 1) {
            val sorted = filterJsonModel.locations.sortedBy { it.name }
            val currentIds = filterModel.otherIds.toMutableList()
            // Location ids are widened to Long so they can be compared with the Long ids kept in
            // filterModel.otherIds.
            currentIds.retainAll(sorted.map { it.id.toLong() })
            filterModel.otherIds = currentIds

            sorted.map {
                // The id is converted to Long once, so the uniqueId and the selection check use
                // the same value.
                val id = it.id.toLong()
                BottomSheetFilterOptionItem(
                    uniqueId = id,
                    name = it.name,
                    selected = filterModel.otherIds.contains(id)
                )
            }
        } else {
            filterModel.otherIds = listOf()
            listOf()
        }

        filterOptionsByType[FilterType.LOCATION] = locations
    }

    /**
     * Each type carries a string value plus resource ids for its sheet title, a plural text and an
     * "all" label.
     */
    enum class FilterType(
        val technicalValue: String,
        @StringRes val filterTitleResId: Int,
        @PluralsRes val pluralResId: Int,
        @StringRes val allResId: Int
    ) {
        SCHEDULE_CATEGORY("schedule", R.string.schedule_filter_title_schedule_category, R.plurals.schedule_plurals, R.string.all_schedules),
        ACTIVITY("activity", R.string.schedule_filter_title_activities, R.plurals.activity_only_text, R.string.all_activities),
        INSTRUCTOR("instructor", R.string.schedule_filter_title_instructors, R.plurals.schedule_instructors, R.string.all_instructors),
        LOCATION("location", R.string.schedule_filter_title_locations, R.plurals.location_plurals, R.string.all_locations)
    }
}
