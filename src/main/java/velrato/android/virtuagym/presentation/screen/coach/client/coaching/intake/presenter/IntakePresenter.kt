/*
 * Drives the client intake card and its editor. On each resume it loads the goal options and the
 * client's selected main goal into the view, and queries the latest main-goal description. When
 * the questionnaires feature preference is on, it also queries the mandatory-intake flag. Query
 * results go through MedicalInfoAction, which writes them into this presenter's mainGoalInfo and
 * mandatoryIntakeInfo fields and into the view. Saving chains soft-delete-then-insert steps for
 * each medical info type into one Single. The view must be assigned before onViewResumed, and goal
 * options must be loaded before saveIntake, which maps positions against them.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter

import android.content.Intent
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.coaching.domain.db.medical.operation.InsertMedicalInfo
import velrato.android.coaching.domain.db.medical.operation.SoftDeleteByType
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model.IntakeModel
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import kotlinx.coroutines.launch
import rx.Single
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

@Suppress("TooManyFunctions")
class IntakePresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Goal positions count a leading no-goal entry: position 0 means no goal, and goalOptions[i]
     * sits at position i + 1.
     */
    interface View {
        fun setSelectedMainGoal(position: Int)
        fun setMainGoalText(text: String)
        fun setMainGoalDescription(description: String?)
        fun clearMainGoalSelection()
        fun getSelectedGoalPosition(): Int
        fun setMandatoryQuestionnaire(isMandatory: Boolean)
        fun showQuestionnaire()
        fun setGoalOptions(goals: List<Goal>)
    }

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var model: IntakeModel

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var medicalInfoFactory: MedicalInfoFactory

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var goalInteractor: GoalRetrieveInteractor

    @Inject
    lateinit var clientGoalInteractor: CoachClientGoalInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var view: View

    private val subscriptions = CompositeSubscription()
    /**
     * Both fields are written by MedicalInfoAction from query results and may hold null when a
     * query emits none.
     */
    var mandatoryIntakeInfo: MedicalInfo? = null
    var mainGoalInfo: MedicalInfo? = null
    private var selectedGoal: CoachClientGoalInteractor.CoachClientGoal? = null
    private var mainGoalDescription: String? = null
    private var mandatoryIntakeRequired: Boolean = false

    /**
     * Filled by loadMainGoal; until that first completes it is empty, so saveIntake would resolve
     * every position to no goal.
     */
    private var goalOptions = arrayListOf<Goal>()

    /**
     * When true, every resume also logs a CLIENT_INTAKE screen view.
     */
    var trackScreen: Boolean = false

    /**
     * The intake editor's questionnaire checkbox: whether the client must fill in the
     * questionnaire.
     */
    var isSubscriptionSelected: Boolean = false

    private suspend fun loadMainGoal() {
        val goals = goalInteractor.getGoalsAsync()
        selectedGoal = clientGoalInteractor.getSelectedMainGoal()
        // Keeps enabled goals plus the currently selected goal even if it is disabled, so the
        // client's existing choice stays selectable.
        goalOptions = goals.filterTo(ArrayList()) {
            it.enabled || it.id == selectedGoal?.goal?.id
        }
        // toList hands the view a separate list, so later reassignment of goalOptions does not
        // change what the view holds.
        view.setGoalOptions(goalOptions.toList())

        val mainGoal = selectedGoal?.goal
        if (mainGoal != null) {
            // Example: options [A, B] with B selected gives indexOf 1, so position 2.
            view.setSelectedMainGoal(goalOptions.indexOf(mainGoal) + 1)
            view.setMainGoalText(mainGoal.name)
        } else {
            view.setSelectedMainGoal(0)
            view.clearMainGoalSelection()
        }
    }

    /**
     * Runs on every resume, so the goal and medical info are reloaded each time; the previous
     * resume's queries are cleared from the composite first.
     */
    fun onViewResumed() {
        // clear unsubscribes and removes the old queries but keeps the composite usable for the
        // new ones added below.
        subscriptions.clear()
        // The goal load runs in the presenter's coroutine scope apart from the Rx queries, so the
        // results can reach the view in either order.
        coroutineScope.launch {
            loadMainGoal()
        }

        // Retrieve value of Main Goal extra info field
        subscriptions.add(RxJavaExtensionsUtils.toObservable(model.medicalInfoRepository
            .queryEntity(model.medicalInfoRepository
                .buildTypeQuery(MedicalInfoType.MAIN_GOAL_EXTRA_INFO)
                .limit(1)
                .build())
        )
            .subscribe(MedicalInfoAction(this, MEDICAL_INFO_MAIN_GOAL),
                OnErrorLogException()))

        // The preference defaults to off; only when it is on are the questionnaire row shown and
        // the mandatory flag queried.
        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "feature.enable_questionnaires", false)) {
            view.showQuestionnaire()

            // Retrieve value of Mandatory Intake field
            subscriptions.add(RxJavaExtensionsUtils.toObservable(model.medicalInfoRepository
                .queryEntity(model.medicalInfoRepository
                    .buildTypeQuery(MedicalInfoType.MANDATORY_INTAKE)
                    .orderBy("timestamp_edit DESC")
                    .limit(1)
                    .build())
            )
                .subscribe(MedicalInfoAction(this, MEDICAL_INFO_MANDATORY_INTAKE),
                    OnErrorLogException()))
        }

        if (trackScreen) {
            analyticsInteractor.trackScreenView(AnalyticsScreen.CLIENT_INTAKE)
        }
    }

    /**
     * The intake card's edit action opens the intake editor.
     */
    fun onEditRequested() {
        navigator.startActivity(Intent(navigator.activity, EditIntakeActivity::class.java))
    }

    /**
     * Stores the editor's choices as the selected client's medical info, each type replacing the
     * client's earlier entries of that type: the main goal (position 0 of the options is no goal),
     * its description and, when questionnaires are on, whether the questionnaire is mandatory.
     * The Single emits the count of the last insert.
     */
    fun saveIntake(goalPosition: Int, description: String): Single<Int> {
        // Position 0 gives index -1, so getOrNull yields null and the main goal is only deleted,
        // not replaced; position 2 picks goalOptions[1].
        val goal = goalOptions.getOrNull(goalPosition - 1)
        // flatMap starts each step only after the previous Single succeeds, so an error stops the
        // remaining steps.
        var single = replaceMedicalInfo(MedicalInfoType.MAIN_GOAL, goal?.technicalValue)
            .flatMap { replaceMedicalInfo(MedicalInfoType.MAIN_GOAL_EXTRA_INFO, description) }
        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "feature.enable_questionnaires", false)) {
            // Stored as "1" or "0", the same form MedicalInfoAction reads back with value == "1".
            val mandatory = if (isSubscriptionSelected) "1" else "0"
            single = single.flatMap { replaceMedicalInfo(MedicalInfoType.MANDATORY_INTAKE, mandatory) }
        }
        return single
    }

    /**
     * Soft-deletes the selected client's entries of the type, then inserts the new value; an
     * empty or null value leaves the type without an entry.
     */
    private fun replaceMedicalInfo(type: MedicalInfoType, value: String?): Single<Int> {
        val clientRepository = medicalInfoFactory.coachClientRepository
        // The delete is keyed by both the selected client's local and remote member ids plus the
        // type.
        val delete = SoftDeleteByType(clientRepository.getSelectedLocalMemberId(), clientRepository.getSelectedMemberId(), type).toSingle()
        val entries = if (value.isNullOrEmpty()) {
            emptyList()
        } else {
            // Each new entry is tagged with the primary club id from the app preferences.
            listOf(medicalInfoFactory.createMedicalInfo(type, value, VelratoAppBase.prefs.primaryClubId))
        }
        // Inserting only after the delete completes keeps the new entry from being soft-deleted
        // with the old ones.
        return delete.flatMap { InsertMedicalInfo(entries, model.medicalInfoDataMapper.mapper).toSingle() }
    }

    companion object {
        /**
         * Callback types for MedicalInfoAction; any value other than 0 is handled as the main-goal
         * description.
         */
        const val MEDICAL_INFO_MANDATORY_INTAKE = 0
        const val MEDICAL_INFO_MAIN_GOAL = 1
    }
}
