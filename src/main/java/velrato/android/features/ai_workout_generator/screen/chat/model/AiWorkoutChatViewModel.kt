/*
 * Drives the AI workout chat screen by keeping one chat state in a state flow and replacing it
 * with an edited copy for every change to messages, loading indicator, bottom sheet, dialogs and
 * equipment options. Sending a message appends the user's bubble, marks the coach as loading,
 * records analytics, then runs the request on a single-thread IO context. executeAiWorkoutRequest
 * builds the request from user details and the current selections, and turns a failure into a
 * coach message, a dialog or a plain reset. The greeting starts a 6-second timer that, unless
 * cancelled or a network error was shown, posts three random workout suggestions after a further
 * 2-second pause. The flags hasReceivedError, hasShownNetworkError and
 * shouldCancelSuggestionMessage are shared by these paths and decide whether delayed coach
 * messages still appear.
 */
package velrato.android.features.ai_workout_generator.screen.chat.model

import android.os.CountDownTimer
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.activity_core.domain.model.activitydefinition.ActivityFilterEquipmentItemRepository
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.hapticfeedback.HapticFeedbackManager
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
import velrato.android.features.ai_workout_generator.domain.AiServiceConnectionException
import velrato.android.features.ai_workout_generator.domain.AiWorkoutGeneratorInteractor
import velrato.android.features.ai_workout_generator.domain.ValidationException
import velrato.android.features.ai_workout_generator.domain.WorkoutParsingException
import velrato.android.features.ai_workout_generator.domain.api.jsonmodel.WorkoutRequest
import velrato.android.features.ai_workout_generator.presentation.audio.AiWorkoutAudioPlayer
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.math.roundToInt

/**
 * Each method reads state.value and writes back a full copy through setState, so a change must be
 * built on the latest value; a copy made from an older read overwrites fields changed since.
 */
class AiWorkoutChatViewModel(
    state: AiWorkoutChatState,
    val activity: AiWorkoutChatActivity,
    private val activityFilterEquipmentItemRepository: ActivityFilterEquipmentItemRepository,
    val aiWorkoutGeneratorInteractor: AiWorkoutGeneratorInteractor,
    private val userDetails: UserDetails,
    val navigator: Navigator,
    private val networkDetector: NetworkDetector,
    private val lifecycle: LifecycleCoroutineScope,
    private val audioPlayer: AiWorkoutAudioPlayer,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel<AiWorkoutChatState>(MutableStateFlow(state)) {

    /**
     * Kept between calls so startSuggestionCountdown can cancel and restart the same timer instead
     * of creating a second one.
     */
    private var suggestionTimer: CountDownTimer? = null

    enum class BottomSheetState {
        NONE,
        DIFFICULTY,
    }

    /**
     * showDialog sets this value and dismissDialog puts it back to NONE.
     */
    enum class DialogState {
        NONE,
        NETWORK_REQUIRED_BLOCKING,
        NETWORK_REQUIRED_NON_BLOCKING,
        AI_CONNECTION_ERROR,
    }

    companion object {}

    /**
     * Gives click haptic feedback on every call, then plays the sent sound for the user's own
     * messages and the received sound for coach messages.
     */
    fun playMessageSound(isSender: Boolean) {
        HapticFeedbackManager.provideClickFeedback(context = activity)
        if (isSender) {
            audioPlayer.playSound("audio/message_sent.wav")
        } else {
            audioPlayer.playSound("audio/message_received.wav")
        }
    }

    /**
     * isKeyboardClosing is stored with the sheet type, and hideBottomSheet clears both.
     */
    fun showBottomSheet(bottomSheetState: BottomSheetState, isKeyboardClosing: Boolean) {
        setState(
            state.value.copy(
                isBottomSheetVisible = true,
                bottomSheetState = bottomSheetState,
                isKeyboardClosedDueToBottomSheet = isKeyboardClosing,
            )
        )
    }

    /**
     * Every dialog kind also undoes a pending send: the last message is dropped, which in the send
     * path is the user's message just added by sendAiWorkoutRequest, and loading stops.
     * hasShownNetworkError is set for every kind, which also stops the suggestion timer from
     * posting. On an empty list dropLast(1) gives an empty list.
     */
    fun showDialog(dialogType: DialogState) {
        val newMessages = state.value.messages.toMutableList()
        setState(
            state.value.copy(
                hasShownNetworkError = true,
                isCoachLoading = false,
                shouldHideUserActions = false,
                messages = newMessages.dropLast(1), // Remove the latest user message
                dialogState = dialogType,
            )
        )
    }

    fun hideBottomSheet() {
        setState(
            state.value.copy(
                isBottomSheetVisible = false,
                bottomSheetState = BottomSheetState.NONE,
                isKeyboardClosedDueToBottomSheet = false,
            )
        )
    }

    fun dismissDialog() {
        setState(
            state.value.copy(
                dialogState = DialogState.NONE,
            )
        )
    }

    /**
     * Builds the equipment multi-select from the repository list narrowed to the keys below, in
     * the repository's order, with a confirm button label.
     */
    suspend fun loadSelmeRoOptions() {
        // Only these equipment types are offered as filter options.
        val equipmentOptions = listOf(
            "without_equipment",
            "sandbag",
            "dumbbells",
            "gym_equipment",
            "cardio",
            "kettlebell",
            "elastics",
            "barbell",
            "resistance_band",
            "bosu",
            "pulley",
            "medicine_ball",
            "exercise_ball",
        )

        val query = ActivityQueryBuilder(
            resultType = ActivityQueryBuilder.ResultType.EQUIPMENT_LIST_ACTIVITY_DEFINITION,
        )

        val allowedEquipment = activityFilterEquipmentItemRepository.findEquipmentList(query)
        // A listed key absent from the repository doesn't appear; for example, a repository
        // returning dumbbells, yoga_mat and barbell gives dumbbells and barbell.
        val equipments = allowedEquipment.filterTo(mutableListOf()) { equipment: FilterEquipmentItem ->
            equipmentOptions.contains(
                equipment.key,
            )
        }

        val selmeRoSetup = SelmeRoSetup(
            SelmeRoSetup.SelectionType.MULTIPLE,
            equipments,
            R.string.confirm,
        )

        setState(
            state.value.copy(
                selmeRoSetup = selmeRoSetup,
            )
        )
    }

    /**
     * Sends the selected difficulty id, at most the first 100 characters of the message, and the
     * selected equipment keys joined by commas, so dumbbells and kettlebell give
     * "dumbbells,kettlebell" and no equipment gives an empty string.
     */
    fun trackAnalyticsEvent(message: String, event: AnalyticsEvent) {
        val analyticsParameterBuilder = AnalyticsParameterBuilder()
        analyticsParameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, state.value.selectedDifficulty.id.toString())
        analyticsParameterBuilder.addParameter(AnalyticsParameterEvent.SEARCH_QUERY, message.take(100))

        val equipmentString = state.value.selectedEquipment.joinToString(",") { equipment ->
            equipment.key
        }
        analyticsParameterBuilder.addParameter(AnalyticsParameterEvent.FILTER, equipmentString)
        analyticsInteractor.trackActionWithBuilder(event, analyticsParameterBuilder)
    }

    /**
     * The user's message is added and loading is set before the request runs, so a failure handled
     * by showDialog removes exactly this message. Both error flags and the prefilled input are
     * cleared so an earlier request doesn't affect this one.
     */
    suspend fun sendAiWorkoutRequest(message: String) {
        val newMessages = state.value.messages.toMutableList()
        newMessages.add(AiChatMessage(message, true, Timestamp.now()))

        playMessageSound(true)

        setState(
            state.value.copy(
                hasShownNetworkError = false,
                isCoachLoading = true,
                shouldHideUserActions = true,
                messages = newMessages,
                hasReceivedError = false,
                prefilledUserInput = null,
            )
        )

        trackAnalyticsEvent(message, AnalyticsEvent.ACTION_AI_WORKOUT_REQUESTED)

        // Run the AI request from a background thread, one at a time: the request and the status message each
        // write a copy of the state, which a write of the other in between would undo.
        withContext(Dispatchers.IO.limitedParallelism(1), AiWorkoutChatViewModelSendAiWorkoutRequestClosure(this, message))
    }

    /**
     * Returns the generated workout, or null after any exception. Difficulty and equipment are
     * read from the state at call time, and weight is rounded to the nearest whole number, so 72.5
     * becomes 73.
     */
    internal suspend fun executeAiWorkoutRequest(message: String): ElraLor? {
        try {
            val workoutRequest = WorkoutRequest(
                age = userDetails.age,
                gender = userDetails.gender.initial,
                length_cm = userDetails.heightCm,
                weight_kg = userDetails.weightAsUserWeight.value.roundToInt(),
                level = state.value.selectedDifficulty.id,
                equipment = state.value.selectedEquipment.map { it.key },
                prompt = message,
            )

            return aiWorkoutGeneratorInteractor.generateAiWorkout(workoutRequest)
        } catch (exception: Exception) {
            // Set first so a coach response still waiting in addCoachResponse with
            // showErrorIfNeeded true is dropped instead of shown.
            setState(
                state.value.copy(
                    hasReceivedError = true,
                )
            )

            Logger.recordException(exception)

            when (exception) {
                is WorkoutParsingException -> {
                    // The AI Backend could still respond with a workout that can't be parsed.
                    val parseErrorMessage = activity.getString(R.string.ai_coach_parsing_error)
                    // showErrorIfNeeded is false because hasReceivedError was just set and would
                    // otherwise swallow this message; a zero delay shows it at once and also turns
                    // loading off.
                    addCoachResponse(
                        message = parseErrorMessage,
                        delayDuration = 0,
                        showErrorIfNeeded = false,
                    )

                    setState(
                        state.value.copy(
                            shouldHideUserActions = false,
                        )
                    )
                }

                is AiServiceConnectionException -> {
                    // Connection and validation failures show the same AI connection dialog, which
                    // also removes the last message.
                    showDialog(DialogState.AI_CONNECTION_ERROR)
                }

                is ValidationException -> {
                    showDialog(DialogState.AI_CONNECTION_ERROR)
                }

                else -> {
                    // Other errors split on connectivity: offline shows the non-blocking network
                    // dialog, which drops the message; online only ends loading, leaving the
                    // user's message in the chat with no coach reply.
                    if (!networkDetector.isConnected()) {
                        showDialog(DialogState.NETWORK_REQUIRED_NON_BLOCKING)
                    } else {
                        setState(
                            state.value.copy(
                                isCoachLoading = false,
                                shouldHideUserActions = false,
                            )
                        )
                    }
                }
            }
        }

        // Stop the connection to the AI service after a failed request.
        aiWorkoutGeneratorInteractor.lifecycleRegistry?.onNext(
            Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL),
        )

        // Only the failure path reaches this point, since a successful call returns inside the try
        // before the connection is stopped.
        return null
    }

    /**
     * Shows loading for 2 seconds, then checks shouldCancelSuggestionMessage again because it may
     * have been set during the wait; if so it only turns loading off.
     */
    internal suspend fun showSuggestionMessage() {
        setState(
            state.value.copy(
                isCoachLoading = true,
            )
        )

        delay(2000)

        if (state.value.shouldCancelSuggestionMessage) {
            setState(
                state.value.copy(
                    isCoachLoading = false,
                )
            )
            return
        }

        val newMessages = state.value.messages.toMutableList()

        val pool = listOf(
            R.string.ai_workout_suggestion_1,
            R.string.ai_workout_suggestion_2,
            R.string.ai_workout_suggestion_3,
            R.string.ai_workout_suggestion_4,
            R.string.ai_workout_suggestion_5,
            R.string.ai_workout_suggestion_6,
            R.string.ai_workout_suggestion_7,
            R.string.ai_workout_suggestion_8,
            R.string.ai_workout_suggestion_9,
            R.string.ai_workout_suggestion_10,
            R.string.ai_workout_suggestion_11,
            R.string.ai_workout_suggestion_12,
            R.string.ai_workout_suggestion_13,
            R.string.ai_workout_suggestion_14,
            R.string.ai_workout_suggestion_15,
            R.string.ai_workout_suggestion_16,
        )

        // shuffled().take(3) picks three different suggestions out of the 16, in random order.
        val resIds = pool.shuffled().take(3)

        // With title T and suggestions a, b and c the text becomes "T\n\n • a\n • b\n • c": a
        // blank line after the title, then one bullet per line.
        var coachSuggestionMessage = activity.getString(R.string.ai_workout_suggestion_title) + "\n"
        resIds.forEach { resId ->
            coachSuggestionMessage = coachSuggestionMessage.plus("\n \u2022 ${activity.getString(resId)}")
        }

        newMessages.add(
            AiChatMessage(
                coachSuggestionMessage,
                false,
                Timestamp.now(),
            ),
        )
        playMessageSound(false)

        setState(
            state.value.copy(
                isCoachLoading = false,
                messages = newMessages,
                hasShownSuggestionMessage = true,
            )
        )
    }

    /**
     * Shows loading, waits delayDuration milliseconds, then appends the coach message and plays
     * the received sound after the state update. With showErrorIfNeeded true and an error recorded
     * by then, nothing is added and hasReceivedError is reset, so one error cancels one response.
     */
    suspend fun addCoachResponse(message: String, delayDuration: Long, showErrorIfNeeded: Boolean) {
        setState(
            state.value.copy(
                isCoachLoading = true,
            )
        )

        delay(delayDuration)

        if (showErrorIfNeeded && state.value.hasReceivedError) {
            setState(
                state.value.copy(
                    isCoachLoading = false,
                    hasReceivedError = false,
                )
            )
            return
        }

        val newMessage = AiChatMessage(message, false, Timestamp.now())

        // The list is read after the delay, so messages added while waiting are kept before this
        // one.
        setState(
            state.value.copy(
                isCoachLoading = false,
                messages = state.value.messages + newMessage,
            )
        )

        playMessageSound(false)
    }

    suspend fun showInitialCoachMessage() {
        // Here we can randomly choose from many variations of the initial coach message.
        val startMessages = listOf(
            R.string.ai_coach_start_message_1,
            R.string.ai_coach_start_message_2,
            R.string.ai_coach_start_message_3,
        )

        // One of the three greetings is picked at random and formatted with the user's first name.
        val coachMessage = activity.getString(startMessages.random(), userDetails.firstName)

        // This suspends through the 2-second delay, so the countdown below starts only after the
        // greeting is in the chat.
        addCoachResponse(coachMessage, 2000L, false)
        playMessageSound(false)

        // After the coach sends their first message, a timer will start which will show a coach message with workout suggestions.
        startSuggestionCountdown()
    }

    /**
     * Clears the cancel flag, then restarts the single timer: an existing one is cancelled and
     * started again from the full 6 seconds, otherwise one is created.
     */
    private fun startSuggestionCountdown() {
        setState(
            state.value.copy(
                shouldCancelSuggestionMessage = false,
            )
        )

        suggestionTimer?.cancel()

        if (suggestionTimer != null) {
            suggestionTimer?.start()
            return
        }

        // After 6s the coach sends a message with workout suggestions,
        // unless the suggestion message was cancelled or a network error was shown.
        suggestionTimer = object : CountDownTimer(6_000, 6_000) {
            // Nothing is done on ticks; only the end of the countdown matters.
            override fun onTick(millisUntilFinished: Long) {}

            // Both flags are read when the countdown ends, not when it starts, and
            // showSuggestionMessage checks the cancel flag again after its own 2-second pause, so
            // suggestions appear about 8 seconds after the countdown starts.
            override fun onFinish() {
                if (!state.value.shouldCancelSuggestionMessage && !state.value.hasShownNetworkError) {
                    // Launched in the lifecycle scope because showSuggestionMessage suspends while
                    // onFinish is a plain callback.
                    lifecycle.launch { showSuggestionMessage() }
                }
            }
        }

        suggestionTimer?.start()
    }
}
