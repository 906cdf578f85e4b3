package velrato.android.features.vod.presentation.screen.overview.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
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
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.screen.selmero.presenter.SelmeRoSetup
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

    /**
     * The club's videos filtered by the equipment sheet's choice, dumbbells and "no equipment": the list loads (one ORDER BY
     * in its query) with the video that needs no equipment (it has no equipment keys) first, then the dumbbell one; the
     * kettlebell one is left out.
     */
    @Test
    fun clubVideosFilteredByEquipmentListTheOneWithoutEquipmentFirst() {
        val club = webApi.store.clubs.values.single()
        @Suppress("UNCHECKED_CAST")
        (club["features"] as MutableMap<String, Any?>)["enable_video_service"] = true
        fun clubVideo(id: Int, name: String, category: String, equipment: String?) = webApi.store.put("activity_definition", id, obj(
            "name" to name, "type" to 0, "addable" to 1, "content_type" to 1, "category" to category, "duration" to 1200,
            "external_content_id" to "${id + 100}", "equipment" to equipment, "equipment_keys" to equipment?.let { listOf(it.lowercase()) },
        ), owner = 0L, club = club["id"] as Long)
        clubVideo(6001, "Arm curls", "strength", "Dumbbell")
        clubVideo(6002, "Swings", "strength", "Kettlebell")
        clubVideo(6003, "Zen flow", "yoga", null)
        val thrown = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val overview = openOverview(VideoWorkoutContentType.CLUB_VIDEO)
            // What the equipment sheet hands back when dumbbells and no equipment are ticked.
            SelmeRoListener(overview).onFilterSetupChanged(SelmeRoSetup(SelmeRoSetup.SelectionType.MULTIPLE, listOf(
                FilterEquipmentItem("dumbbell", "Dumbbell", true), FilterEquipmentItem("kettlebell", "Kettlebell", false),
                FilterEquipmentItem("without_equipment", "No equipment", true))))
            val deadline = System.currentTimeMillis() + 20_000
            while (overview.workoutAdapter.currentList.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
            }
            assertEquals("$thrown", listOf("Zen flow", "Arm curls"), overview.workoutAdapter.currentList.map { it.title })
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }

    /** Catalogue videos without a description: searching "null" finds none of them, and the screen says no video fits. */
    @Test
    fun aSearchForNullFindsNoVideoWithoutDescription() {
        video(7, "Core blast", 3, "Tabata")
        video(8, "Hip opener", 5, "Mobility")
        val overview = openOverview(VideoWorkoutContentType.VOD_VIDEO)

        overview.binding.workoutVideoOnDemandSearchBar.findViewById<EditText>(R.id.search).setText("null")
        val empty = overview.binding.workoutVideoOnDemandEmpty
        val deadline = System.currentTimeMillis() + 20_000
        while (empty.visibility != View.VISIBLE && overview.workoutAdapter.currentList.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        assertEquals(emptyList<String>(), overview.workoutAdapter.currentList.map { it.title })
        assertEquals(View.VISIBLE, empty.visibility)
    }

    /** Signs in (the club offering the catalogue), opens the overview of [type] as the navigator does and waits for its collections. */
    private fun openOverview(type: VideoWorkoutContentType): VideoWorkoutOverviewActivity {
        @Suppress("UNCHECKED_CAST")
        (webApi.store.clubs.values.single()["features"] as MutableMap<String, Any?>).apply {
            put("enable_fitness_on_demand", true); put("enable_fitness_on_demand_for_non_pro_users", true); remove("enable_activity_calendar")
        }
        SignedInMember.signIn(webApi.standIn)
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigatorVideoWorkout().apply { activity = host }.openVideoWorkoutOverview(VideoWorkoutOverviewActivity.Config(type, null, Timestamp.now()))
        val overview = Robolectric.buildActivity(VideoWorkoutOverviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also(::drawFrame)
        val deadline = System.currentTimeMillis() + 20_000
        while (overview.binding.senderSelector.childCount < 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        // the rest of the first load (the filters' options) ends meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return overview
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
