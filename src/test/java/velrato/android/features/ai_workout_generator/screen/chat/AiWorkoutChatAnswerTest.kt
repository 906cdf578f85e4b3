package velrato.android.features.ai_workout_generator.screen.chat

import android.content.Intent
import android.os.Looper
import com.squareup.moshi.Moshi
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.ai_workout_generator.domain.AiWorkoutGeneratorInteractor
import velrato.android.features.ai_workout_generator.domain.api.AiWorkoutGeneratorServiceApiClient
import velrato.android.features.ai_workout_generator.domain.api.jsonmodel.WorkoutRequest
import velrato.android.features.ai_workout_generator.domain.api.jsonmodel.WorkoutResponse
import velrato.android.features.ai_workout_generator.screen.chat.model.AiChatUserInput
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailDayHeaderItem
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRateAiWorkoutItem
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

/**
 * A workout that the AI service generated, from its answer on: the chat's view model hands the answer (parsed
 * by the app's Moshi adapter) to the interactor, which stores it as the member's plan definition, and it opens
 * as a workout as the chat opens it. The socket connects only to the service's fixed hosts, so the answer comes
 * through a client in the place of Scarlet's.
 */
@RunWith(RobolectricTestRunner::class)
class AiWorkoutChatAnswerTest {
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun storesAndOpensTheGeneratedWorkout() {
        webApi.store.put("activity_definition", 5002, obj("name" to "Push up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "pushup.png"), owner = 0)
        webApi.store.put("activity_definition", 5003, obj("name" to "Plank", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "plank.png"), owner = 0)
        SignedInMember.signIn(webApi.standIn)
        val screens = ScreenLauncher()
        val chat = screens.launch<AiWorkoutChatActivity>(
            Intent(screens.host, AiWorkoutChatActivity::class.java).putExtra("screen_source", "home_explore"))

        val answer = Moshi.Builder().build().adapter(WorkoutResponse::class.java).fromJson("""{"type":"workout_ready","error":null,
            "result":{"name":"Push and hold","description":"Two short days","day_names":["Push","Core"],"act_days":[
              [{"act_id":5002,"reps":[10,10,8],"time_reps":null,"duration":null,"ai_name":"push-ups","vg_name":"Push up"},
               {"act_id":5003,"reps":null,"time_reps":[30,45],"duration":75,"ai_name":"plank","vg_name":"Plank"}],
              [{"act_id":5003,"reps":null,"time_reps":[60],"duration":60,"ai_name":"plank","vg_name":"Plank"}]]}}""")!!
        val socket = object : AiWorkoutGeneratorServiceApiClient {
            val sent = ArrayList<WorkoutRequest>()
            override fun sendWorkoutRequest(request: WorkoutRequest) { sent += request }
            override fun observeWebSocketEvent() = Channel<WebSocket.Event>()
            override fun observeWorkoutResponse() = Channel<WorkoutResponse>(1).apply { trySend(answer) }
        }
        AiWorkoutGeneratorInteractor::class.java.getDeclaredField("aiWorkoutGeneratorServiceApiClient")
            .apply { isAccessible = true }.set(chat.aiWorkoutGeneratorInteractor, socket)

        val plan = runBlocking { chat.viewModel.executeAiWorkoutRequest("A push workout") }!!
        assertEquals("A push workout", socket.sent.single().prompt)
        val stored = chat.aiWorkoutGeneratorInteractor.elraLorRepository.findOneByLocalId(plan.localId!!).toBlocking().value()
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(listOf("0: 5002 REPS [10, 10, 8]", "1: 5003 SECONDS [30, 45]"), listOf("0: 5003 SECONDS [60]")),
            (stored.daysWithActivities as List<List<Activity>>).map { day -> day.map { "${it.order}: ${it.definitionRemoteId} ${it.setType} ${it.sets.map { s -> s.amount }}" } })

        // The chat opens the stored workout (AiWorkoutChatViewModelSendAiWorkoutRequestClosure2).
        val state = chat.viewModel.state.value
        chat.navigator.openWorkoutDetail(plan.localId!!, Timestamp.now(),
            AiChatUserInput("A push workout", state.selectedDifficulty.id.toString(), state.selectedEquipment))
        val detail = screens.launch<WorkoutDetailActivity>(shadowOf(chat).nextStartedActivity)
        val until = System.currentTimeMillis() + 20_000
        while (detail.adapter.items.none { it is WorkoutDetailRateAiWorkoutItem } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        assertEquals("Push and hold", detail.binding.titleName.text.toString())
        assertEquals(listOf("Push", "Core"), detail.adapter.items.filterIsInstance<WorkoutDetailDayHeaderItem>().map { it.title })
        assertTrue("the detail isn't in the AI workout flow", detail.adapter.items.last() is WorkoutDetailRateAiWorkoutItem)
    }
}
