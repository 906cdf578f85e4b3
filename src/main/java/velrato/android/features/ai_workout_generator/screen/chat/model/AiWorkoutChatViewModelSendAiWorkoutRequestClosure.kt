/*
 * Runs one AI workout request over a websocket for the chat view model. It opens the connection
 * and reads its events. On each opened event it starts the request and the status message together
 * in the given scope and waits for both. If a workout came back, it posts a success message,
 * clears loading, drops the last message, tracks the event, and for a stored plan opens it and
 * stops the socket. Closed and failed events are logged, and a failure also shows the network
 * dialog. Any error other than cancellation ends with loading cleared and the dialog shown.
 */
package velrato.android.features.ai_workout_generator.screen.chat.model

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.WebSocket
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.delay

internal class AiWorkoutChatViewModelSendAiWorkoutRequestClosure(
    private val model: AiWorkoutChatViewModel,
    private val userPrompt: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // consume cancels the channel when the block exits, whether normally or by an
            // exception.
            model.aiWorkoutGeneratorInteractor.connect().consume {
                for (event in this) {
                    if (event is WebSocket.Event.OnConnectionOpened<*>) {
                        // Set by the request coroutine and read only after awaitAll, when that
                        // coroutine has finished.
                        var elraLor: ElraLor? = null
                        val deferredWorkout =
                            scope.async { elraLor = model.executeAiWorkoutRequest(userPrompt) }
                        // Runs alongside the request: posts one of three received-prompt messages
                        // at random, then turns loading on a second later.
                        val deferredStatusMessage = scope.async {
                            model.addCoachResponse(
                                model.activity.getString(
                                    listOf(
                                        R.string.ai_coach_received_prompt_1,
                                        R.string.ai_coach_received_prompt_2,
                                        R.string.ai_coach_received_prompt_3,
                                    ).random(),
                                ),
                                4000L,
                                true,
                            )
                            // If state already records an error, loading is not turned back on.
                            if (model.state.value.hasReceivedError) return@async
                            delay(1000L)
                            model.setState(
                                model.state.value.copy(
                                    isCoachLoading = true,
                                ),
                            )
                        }

                        // An exception from either task is rethrown here and handled by the catch
                        // below.
                        listOf(deferredWorkout, deferredStatusMessage).awaitAll()

                        elraLor?.let { workout ->
                            model.addCoachResponse(
                                model.activity.getString(
                                    listOf(
                                        R.string.ai_coach_workout_generated_1,
                                        R.string.ai_coach_workout_generated_2,
                                        R.string.ai_coach_workout_generated_3,
                                    ).random(),
                                ),
                                2000L,
                                false,
                            )
                            delay(2000L)
                            model.setState(
                                model.state.value.copy(
                                    isCoachLoading = false,
                                    shouldHideUserActions = false,
                                    messages = model.state.value.messages.toMutableList().apply {
                                        removeLast() // remove loading dot
                                    },
                                    prefilledUserInput = userPrompt,
                                ),
                            )
                            model.trackAnalyticsEvent(
                                userPrompt,
                                AnalyticsEvent.ACTION_AI_WORKOUT_GENERATED,
                            )

                            // Navigation and socket shutdown happen only when the plan was
                            // stored (it has a local id); otherwise the socket stays open.
                            workout.localId?.let { planId ->
                                model.navigator.openWorkoutDetail(
                                    planId,
                                    Timestamp.now(),
                                    AiChatUserInput(
                                        userPrompt,
                                        model.state.value.selectedDifficulty.id.toString(),
                                        model.state.value.selectedEquipment,
                                    ),
                                )
                                // The workout is opened, so the websocket is no longer needed
                                model.aiWorkoutGeneratorInteractor.lifecycleRegistry?.onNext(
                                    Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL),
                                )
                            }
                        }

                        // Runs after every opened event, even when no workout came back, so
                        // loading is cleared on that path too.
                        model.setState(
                            model.state.value.copy(isCoachLoading = false),
                        )
                    }

                    // Checked on every event, including one that has just been handled as opened.
                    if (event is WebSocket.Event.OnConnectionClosed) {
                        Logger.recordException(
                            Exception("connection closed - ${event.shutdownReason.reason}"),
                        )
                    } else if (event is WebSocket.Event.OnConnectionFailed) {
                        model.showDialog(AiWorkoutChatViewModel.DialogState.NETWORK_REQUIRED_NON_BLOCKING)

                        Logger.recordException(
                            Exception("connection failed - ${event.throwable.message}"),
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops when its scope is cancelled;
            // without this, the general catch below would swallow it.
            throw e
        } catch (e: Exception) {
            // Any other failure, including one in the request, is logged and reported to the user,
            // and loading is cleared; it does not propagate to the caller.
            Logger.recordException(e)
            model.setState(
                model.state.value.copy(isCoachLoading = false),
            )
            model.showDialog(AiWorkoutChatViewModel.DialogState.NETWORK_REQUIRED_NON_BLOCKING)
        }
    }
}
