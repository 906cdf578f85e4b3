package com.brightcove.player.interactivity

import android.app.Application
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The annotations of a video are shown in one layout over the player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnotationsManagerTest {

    private fun annotation(id: String) = Annotation(
        id = id, startTime = null, duration = null, type = "text", properties = null, createdAt = null,
        updatedAt = null, projectData = null, commandData = null, command = null, precondition = null
    )

    /** The annotations of a second video replace the first video's layout on the player. */
    @Test
    fun theNextVideosAnnotationsReplaceTheLayoutOfThePreviousOne() {
        val videoView = BrightcoveExoPlayerVideoView(RuntimeEnvironment.getApplication())
        val manager = AnnotationsManager(videoView.context, videoView)

        manager.setAnnotations(listOf(annotation("first video")))
        manager.setAnnotations(listOf(annotation("second video")))

        assertEquals(1, videoView.childCount)
    }
}
