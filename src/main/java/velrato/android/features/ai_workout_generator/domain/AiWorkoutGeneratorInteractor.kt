/*
 * Connects to the AI workout generator over a websocket, sends a workout request, waits for a
 * reply and saves the generated plan and its exercises locally. connect() must run first: it
 * builds an authenticated OkHttp client and a Scarlet client bound to a new lifecycle, then starts
 * that lifecycle. generateAiWorkout then sends the request on that client and reads replies until
 * one is usable or is an error. A "workout_ready" reply goes to createVgWorkout, which stores the
 * plan first and then one activity per exercise.
 */
package velrato.android.features.ai_workout_generator.domain

import android.content.Context
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.streamadapter.coroutines.CoroutinesStreamAdapterFactory
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorFactory
import velrato.android.common.data.api.UserCredentialsProvider
import velrato.android.common.data.api.auth.v3.AccessTokenV3Interceptor
import velrato.android.common.data.api.auth.v3.AccessTokenV3RetrieveInteractor
import velrato.android.common.data.api.auth.v3.service.AccessTokenV3RefreshInteractor
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.DefaultGoalOption
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.features.ai_workout_generator.domain.api.AiWorkoutGeneratorServiceApiClient
import velrato.android.features.ai_workout_generator.domain.api.jsonmodel.WorkoutRequest
import velrato.android.features.ai_workout_generator.domain.api.jsonmodel.WorkoutResponse
import velrato.android.logging.Logger
import velrato.android.networking.api.ApiResourcesMicroservices
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.ReceiveChannel

class AiWorkoutGeneratorInteractor @Inject constructor() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var elraLorFactory: ElraLorFactory

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    @Inject
    lateinit var elraLorDataMapper: ElraLorDataMapper

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userCredentialsProvider: UserCredentialsProvider

    /**
     * Replaced on every connect(), so lifecycleRegistry reports only the latest connection.
     */
    private lateinit var webSocketLifeCycle: LifecycleRegistry

    /**
     * Set only by connect(); calling generateAiWorkout earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aiWorkoutGeneratorServiceApiClient: AiWorkoutGeneratorServiceApiClient

    /**
     * Picks the dev socket endpoint and is passed to the token retrieve interactor and the
     * interceptor.
     */
    private val isDevBuild by lazy { BuildTypeMode.isDevBuild }

    /**
     * The lifecycle of the current websocket connection; null before the first connect().
     */
    val lifecycleRegistry: LifecycleRegistry?
        get() = if (::webSocketLifeCycle.isInitialized) webSocketLifeCycle else null

    /**
     * Requires workoutResponse.result to be non-null, or the !! throws.
     */
    private suspend fun createVgWorkout(workoutResponse: WorkoutResponse, selectedDifficulty: Difficulty): ElraLor {
        Logger.log(workoutResponse.toString())
        val workoutResult = workoutResponse.result!!

        val position = elraLorRepository.findNextOrderForUserWorkoutsAsync()
        // Uses the lose-weight goal unless the user has selected one.
        var goal = DefaultGoalOption.LOSE_WEIGHT.toGoal(context.resources)
        goalRetrieveInteractor.getSelectedGoal()?.let { goal = it }
        val vgWorkout: ElraLor = elraLorFactory.createElraLor(position, goal)
        // Days per week equals the number of day names, so two names give a two-day plan; names
        // are stored only when there is more than one day.
        val daysPerWeek = workoutResult.day_names.size

        vgWorkout.name = workoutResult.name
        vgWorkout.description = workoutResult.description
        vgWorkout.thumbnail = "3edf1dd27e5c496e26f75a5154e27b9c0243.jpg"
        vgWorkout.daysPerWeek = daysPerWeek
        vgWorkout.difficulty = selectedDifficulty
        if (daysPerWeek > 1) {
            vgWorkout.dayNames = workoutResult.day_names
        }

        // The plan is inserted before its activities, and each activity below reads
        // vgWorkout.localId, which must be non-null by then or the !! throws.
        InsertPlanDefinitions(listOf(vgWorkout)).executeSuspend()

        // Each exercise is passed the position of its day within act_days.
        workoutResult.act_days.forEachIndexed { index, day ->
            day.forEach { exercise ->
                val setType = if (exercise.reps != null) SetType.REPS else SetType.SECONDS
                // Duration is optional and read as seconds, so 45 becomes a 45-second Duration.
                val duration = exercise.duration?.let { Duration(it.toLong(), TimeUnit.SECONDS) }
                val valuesPerSets = exercise.reps ?: exercise.timeReps.orEmpty()
                // Every set starts at zero weight in the user's weight unit, and all sets get the
                // same 30.
                val weight = Weight(0.0f, userDetails.weightUnit)
                val sets = valuesPerSets.map { value ->
                    TordeZa(value.toInt(), weight, setType, 30)
                }
                val activityData = activityFactory.createNewForWorkoutWithDurationOrRepsAsync(
                    exercise.actId.toLong(),
                    vgWorkout.localId!!,
                    index,
                    setType,
                    ArrayList(sets),
                    duration)
                // When the factory returns null, that exercise is skipped without error.
                activityData?.let { activityDataMapper.insertAsync(it.activity!!) }
            }
        }
        // Runs once, after every day's activities have been inserted.
        elraLorDataMapper.updateElraLorActivityDataAsync(vgWorkout.localId!!)
        return vgWorkout
    }

    /**
     * Returns on the first "workout_ready" reply. Known error types map to
     * AiServiceConnectionException or WorkoutParsingException. Other reply types end the call only
     * when they carry a non-empty error.
     */
    suspend fun generateAiWorkout(workoutRequest: WorkoutRequest): ElraLor {
        Logger.log(workoutRequest.toString())
        aiWorkoutGeneratorServiceApiClient.sendWorkoutRequest(workoutRequest)
        for (workoutResponse in aiWorkoutGeneratorServiceApiClient.observeWorkoutResponse()) {
            when (workoutResponse.type) {
                "workout_ready" -> {
                    // The difficulty comes from the request's level, not from the response.
                    val selectedDifficulty = Difficulty.findById(workoutRequest.level)
                    return createVgWorkout(workoutResponse, selectedDifficulty)
                }
                "error_connecting_to_ai_service" ->
                    throw AiServiceConnectionException("Error connecting to the AI service : ${workoutResponse.error}")
                "error_parsing_workout", "error_processing_workout" ->
                    throw WorkoutParsingException("Error from the server : ${workoutResponse.error}")
                else -> {
                    // Unknown reply types with a null or empty error are ignored, and the loop
                    // keeps waiting.
                    if (!workoutResponse.error.isNullOrEmpty())
                        throw ValidationException("Error from the server: ${workoutResponse.error}")
                }
            }
        }
        // Reached only when the response stream ends before any usable reply or error.
        throw IllegalStateException("The connection was closed without receiving a response")
    }

    /**
     * Builds a fresh client and lifecycle on every call. It returns the websocket event channel so
     * the caller can follow connection state.
     */
    fun connect(): ReceiveChannel<WebSocket.Event> {
        val authToken = userCredentialsProvider.getCredentials()

        val tokenRetrieveInteractor = AccessTokenV3RetrieveInteractor(authToken, isDevBuild)

        val accessTokenV3RefreshInteractor = AccessTokenV3RefreshInteractor(tokenRetrieveInteractor)

        val accessTokenV3Interceptor = AccessTokenV3Interceptor(
            accessTokenV3RefreshInteractor,
            context.applicationContext,
            isDevBuild,
            false)
        // Allows up to 180 seconds to connect, and every request passes through the access-token
        // interceptor.
        val httpClientBuilder = OkHttpClient().newBuilder()
            .connectTimeout(180L, TimeUnit.SECONDS)
            .addInterceptor(accessTokenV3Interceptor)
        val httpClient = httpClientBuilder.build()

        val endpoint = when {
            // Dev builds get the socket URL from ApiResourcesMicroservices, while other builds use
            // the fixed production URL.
            isDevBuild -> ApiResourcesMicroservices.getTestSocketUrl("wss://ai-workout-generator.dev-services.example", "/ai-workout-generator/")
            else -> "wss://ai-workout-generator.services.example/"
        }

        webSocketLifeCycle = LifecycleRegistry(0)

        val scarlet = Scarlet.Builder()
            .webSocketFactory(httpClient.newWebSocketFactory(endpoint))
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory())
            .addStreamAdapterFactory(CoroutinesStreamAdapterFactory())
            .lifecycle(webSocketLifeCycle)
            .build()
        aiWorkoutGeneratorServiceApiClient = scarlet.create()
        // Scarlet opens the socket only once its lifecycle is started, so this must follow
        // create().
        webSocketLifeCycle.onNext(Lifecycle.State.Started)

        return aiWorkoutGeneratorServiceApiClient.observeWebSocketEvent()
    }

    companion object
}
