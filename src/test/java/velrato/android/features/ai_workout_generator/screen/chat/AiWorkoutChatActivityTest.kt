package velrato.android.features.ai_workout_generator.screen.chat

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent

/** The AI workout generator chat, as the explore tab opens it. */
@RunWith(RobolectricTestRunner::class)
class AiWorkoutChatActivityTest {

    @Test
    fun opensFromExplore() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(host, AiWorkoutChatActivity::class.java).putExtra("screen_source", "home_explore")
        val chat = Robolectric.buildActivity(AiWorkoutChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(chat.isFinishing)
    }
}
