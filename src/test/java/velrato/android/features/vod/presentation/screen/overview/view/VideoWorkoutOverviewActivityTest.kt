package velrato.android.features.vod.presentation.screen.overview.view

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The video workout overview, as the explore search's "video workouts" header opens it for a signed-in member. */
@RunWith(RobolectricTestRunner::class)
class VideoWorkoutOverviewActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /** Two videos of the catalogue, of two categories: each is listed under its own category and its detail names it. */
    @Test
    fun opensFromTheExploreSearch() {
        video(7, "Core blast", 3, "Tabata")
        video(8, "Hip opener", 5, "Mobility")
        @Suppress("UNCHECKED_CAST")
        (webApi.store.clubs.values.single()["features"] as MutableMap<String, Any?>).apply {
            put("enable_fitness_on_demand", true); put("enable_fitness_on_demand_for_non_pro_users", true); remove("enable_activity_calendar")
        }
        SignedInMember.signIn(webApi.standIn)
        // The loaders animate without end: frames wait for the clock, so that idling returns.
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigatorVideoWorkout().apply { activity = host }.openVideoWorkoutOverview(
            VideoWorkoutOverviewActivity.Config(VideoWorkoutContentType.VOD_VIDEO, null, Timestamp.now()))
        val overview = Robolectric.buildActivity(VideoWorkoutOverviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also(::drawFrame)
        val collections = overview.binding.senderSelector
        val deadline = System.currentTimeMillis() + 20_000
        while (collections.childCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        drawFrame(overview)
        // the collections lie below the search bar and the filters (the duration chip among them), in their scroll view
        fun View.windowTop() = IntArray(2).also { getLocationInWindow(it) }[1]
        val first = collections.getChildAt(0).windowTop()
        listOf(overview.binding.workoutVideoOnDemandSearchBar, overview.binding.videoOnDemandSortButton).forEach { assertTrue(first >= it.windowTop() + it.height) }
        assertTrue(overview.binding.activityVideoWorkoutScrollView.canScrollVertically(1))

        val shown = (0 until collections.childCount).map { collections.getChildAt(it) as VideoWorkoutCollectionWidget }.associate { widget ->
            val item = widget.items.single()
            // the collection's row lists its video, on a frame of the screen
            assertEquals(1, widget.findViewById<RecyclerView>(R.id.list).childCount)
            overview.presenter.openVideoWorkoutDetail(item)
            val detail = Robolectric.buildActivity(VideoWorkoutDetailActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get().also(::drawFrame)
            val until = System.currentTimeMillis() + 10_000
            while (detail.binding.secondTextView.text.isEmpty() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
            item.title to "${widget.collectionItem!!.title} / ${detail.binding.secondTextView.text}"
        }
        assertEquals(mapOf("Hip opener" to "Mobility / Mobility", "Core blast" to "Tabata / Tabata"), shown)
    }

    /** Stores video [id] of the platform's catalogue, of one category. */
    private fun video(id: Int, name: String, categoryId: Int, category: String) = webApi.store.put("vod_video", id, obj(
        "Name" to name, "Duration" to 1200,
        "Difficulty" to obj("ID" to 2, "Code" to "medium", "Name" to "Medium"),
        "Images" to obj("Thumb" to ""), "Focus" to emptyList<Any>(),
        "Category" to listOf(obj("ID" to categoryId, "Code" to category.lowercase(), "Name" to category)),
        "Equipment" to emptyList<Any>(), "Instructors" to emptyList<Any>(),
    ), owner = 0L)
}
