package velrato.android.features.vod.domain.api

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.common.VelratoAppBase
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

/**
 * The video-on-demand step of the sync: the app's VideoOnDemandRequester gets a token from the
 * service and downloads the catalogue with it, from the web API stand-in that the environment
 * switch points the app at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoOnDemandRequesterTest.App::class)
class VideoOnDemandRequesterTest {

    /** The app's base application alone: it sets up the preferences the API clients read. */
    class App : VelratoAppBase()

    @get:Rule
    val webApi = WebApiStandInRule()

    @Test
    fun theSyncDownloadsTheCatalogueWithTheServicesToken() {
        webApi.store.put("vod_video", 7, obj(
            "Name" to "Core blast", "Duration" to 1200,
            "Difficulty" to obj("ID" to 2, "Code" to "medium", "Name" to "Medium"),
            "Images" to obj("Thumb" to "core.jpg"),
            "Focus" to listOf(obj("ID" to 1, "Code" to "core", "Name" to "Core")),
            "Category" to emptyList<Any>(), "Equipment" to emptyList<Any>(), "Instructors" to emptyList<Any>(),
        ), owner = 0L)

        val videos = runBlocking { VideoOnDemandRequester().getVideos() }

        assertEquals(listOf(7), videos.map { it.ID })
        assertEquals("Core blast", videos.single().name)
        assertEquals("Medium", videos.single().difficulty.name)
        assertEquals(listOf("POST /vod/connect/token -> 200", "GET /vod/api/videos -> 200"), webApi.standIn.log)
    }
}
