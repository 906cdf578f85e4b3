package velrato.android.features.ai_workout_generator.screen.chat

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.features.ai_workout_generator.screen.chat.view.AiWorkoutChatScreenSendMessageComponentClosure
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRateAiWorkoutItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

/**
 * The AI chat's exchange with its service (the stand-in's socket): a prompt sent as the chat's send button
 * sends it comes back as a workout, which is stored as the member's plan and opens in the workout detail's AI
 * mode; a prompt the service can't make a workout of ends in the coach's parsing error, and the member can write again.
 */
@RunWith(RobolectricTestRunner::class)
class AiWorkoutChatAnswerTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    private fun send(prompt: String, done: (AiWorkoutChatActivity) -> Boolean): AiWorkoutChatActivity {
        webApi.store.put("activity_definition", 5002, obj("name" to "Push up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "pushup.png"), owner = 0)
        webApi.store.put("activity_definition", 5003, obj("name" to "Plank", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "plank.png"), owner = 0)
        SignedInMember.signIn(webApi.standIn)
        // frames wait for the clock from here (the chat's loading dots animate without end)
        ShadowChoreographer.setPaused(true)
        val screens = ScreenLauncher()
        val chat = screens.launch<AiWorkoutChatActivity>(
            Intent(screens.host, AiWorkoutChatActivity::class.java).putExtra("screen_source", "home_explore"))
        // the member writes once the coach's greeting and suggestions show, when the screen itself writes no more
        idleUntil { chat.viewModel.state.value.hasShownSuggestionMessage }
        chat.lifecycleScope.launch(block = AiWorkoutChatScreenSendMessageComponentClosure(chat.viewModel, prompt))
        val until = System.currentTimeMillis() + 40_000
        while (!done(chat) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        return chat
    }

    @Test
    fun storesAndOpensTheGeneratedWorkout() {
        val chat = send("A push workout") { shadowOf(it).peekNextStartedActivity() != null }
        val detail = ScreenLauncher().launch<WorkoutDetailActivity>(shadowOf(chat).nextStartedActivity)
        val until = System.currentTimeMillis() + 20_000
        while (detail.adapter.items.none { it is WorkoutDetailRateAiWorkoutItem } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        assertEquals("A push workout", detail.binding.titleName.text.toString())
        assertTrue("the detail isn't in the AI workout flow", detail.adapter.items.last() is WorkoutDetailRateAiWorkoutItem)
        val plan = chat.aiWorkoutGeneratorInteractor.elraLorRepository.findOneByLocalId(detail.intent.getLongExtra("extra_plan_definition_local_id", -1)).toBlocking().value()
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(listOf("0: 5002 REPS [6, 6, 6]")),
            (plan.daysWithActivities as List<List<Activity>>).map { day -> day.map { "${it.order}: ${it.definitionRemoteId} ${it.setType} ${it.sets.map { s -> s.amount }}" } })
    }

    @Test
    fun aPromptWithNoWorkoutEndsInTheParsingError() {
        val chat = send("Something else") { !it.viewModel.state.value.shouldHideUserActions }
        val messages = chat.viewModel.state.value.messages.map { it.message }
        assertEquals(messages.toString(), chat.getString(R.string.ai_coach_parsing_error), messages.last())
    }
}
