package velrato.android.virtuagym.domain.sync.worker

import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity
import velrato.android.features.habits.presentation.screen.detail.HabitDetailViewModel.HeaderClickAction
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
import velrato.android.features.habits.presentation.screen.library.HabitLibraryUserInteraction
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.virtuagym.presentation.screen.drawFrame

/**
 * The full sync, started as the settings' sync button starts it with the home screen open, after
 * the member added the sleep habit (goal 7.5) in the habit library and logged water twice on its
 * detail: it completes and sends the new habit.
 */
@RunWith(RobolectricTestRunner::class)
class FitnessSyncWorkerTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /** Runs the main thread until [done] holds (the screens and syncs work on other threads), at most 60 s. */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** The detail of [type] as the habit library opens it, once it has loaded the habit (and the water's definition). */
    private fun openFromLibrary(type: HabitType): HabitDetailActivity {
        val library = Robolectric.buildActivity(HabitLibraryActivity::class.java, HabitLibraryActivity.create(RuntimeEnvironment.getApplication())).setup().get().also(::drawFrame)
        until { library.viewModel.state.value.habits.any { it.habitType == type } }
        library.viewModel.onUserInteraction(HabitLibraryUserInteraction.OnHabitClicked(type.getTechnicalValue()))
        val detail = Robolectric.buildActivity(HabitDetailActivity::class.java, shadowOf(library).nextStartedActivity).setup().get().also(::drawFrame)
        until { detail.viewModel.state.value.habit != null && (type != HabitType.WATER || detail.viewModel.state.value.bodyMetricDefinition != null) }
        return detail
    }

    /** Runs the full sync as the settings' sync button starts it, once the syncs before it have finished. */
    private fun fullSync(): WorkInfo {
        val context = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(context)
        val unique = FitnessSyncWorkerType.FULL_SYNC.type.syncType.type
        until { work.getWorkInfosForUniqueWork(unique).get().all { it.state.isFinished } }
        val earlier = work.getWorkInfosForUniqueWork(unique).get().map { it.id }.toSet()
        SyncWorkerManager().apply { this.context = context }.startSync(FitnessSyncWorkerType.FULL_SYNC.type, ExistingWorkPolicy.KEEP)
        fun sync() = work.getWorkInfosForUniqueWork(unique).get().lastOrNull { it.id !in earlier && FitnessFullSyncWorker::class.java.name in it.tags }
        until { sync()?.state?.isFinished == true }
        assertEquals("${sync()}; ${webApi.standIn.log}", WorkInfo.State.SUCCEEDED, sync()!!.state)
        return sync()!!
    }

    private fun rows(sql: String): List<List<String?>> =
        CommonInjector.applicationComponent.sqliteDatabase.rawQuery(sql, null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }

    /** A custom food plan of 0 kcal and 0 g of each nutrient, set on the web, is stored by the sync. */
    @Test
    fun fullSyncStoresACustomFoodPlanWithoutCalories() {
        val member = SignedInMember.signIn(webApi.standIn)
        webApi.store.put("food_plan", 9001, obj("diet_id" to "custom", "calories" to 0, "protein" to 0, "fats" to 0, "carbs" to 0), member.id)
        fullSync()
        assertEquals(listOf(listOf("9001", "custom", "0")), rows("SELECT id, diet_id, calories FROM food_plan"))
    }

    @Test
    fun fullSyncSendsTheAddedHabit() {
        // The club offers the pro habits (sleep, water); the platform holds water's definition.
        @Suppress("UNCHECKED_CAST")
        (webApi.store.clubs.values.first()["features"] as MutableMap<String, Any?>)["enable_additional_pro_habits"] = true
        webApi.store.put("bodymetric_definition", "habit_water", obj("name" to "Water", "read_only" to 0, "pro_only" to 0, "unit_type" to 0,
            "default_value" to 0, "min" to 0, "max" to 20, "order" to 20, "increment" to 0.25, "unit_metric" to "l", "unit_imperial" to "l"), owner = 0)
        val member = SignedInMember.signIn(webApi.standIn)
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

        // Sleep: the detail's settings, goal 7.5 picked and saved.
        val sleep = openFromLibrary(HabitType.SLEEP)
        sleep.viewModel.onHeaderActionClicked(HeaderClickAction.HABIT_SETTINGS)
        val settings = Robolectric.buildActivity(HabitSettingsDetailActivity::class.java, shadowOf(sleep).nextStartedActivity).setup().get().also(::drawFrame)
        settings.viewModel.setState(settings.viewModel.state.value.copy(newGoal = 7.5f))
        runBlocking { settings.viewModel.saveChanges() }
        settings.finishWithHabit()
        // Water: the detail's plus, twice.
        val water = openFromLibrary(HabitType.WATER)
        runBlocking { repeat(2) { water.viewModel.updateBodyMetricValue(true) } }

        // The home's own sync first (the button keeps a running sync), then the button's.
        fullSync()
        val log = webApi.standIn.log.toList()

        val habit = webApi.store.rows("habit").single { it.owner == member.id }
        assertEquals("sleep", habit.data["habit_type"])
        assertEquals(7.5, (habit.data["daily_goal"] as Number).toDouble(), 0.0)
        val db = CommonInjector.applicationComponent.sqliteDatabase
        db.rawQuery("SELECT remote_id, dirty FROM habit WHERE type = 'sleep'", null).use {
            assertTrue(it.moveToFirst()); assertEquals(habit.key, it.getString(0)); assertEquals(0, it.getInt(1))
        }
        db.rawQuery("SELECT value FROM bodymetrics WHERE type = 'habit_water'", null).use {
            assertTrue(it.moveToFirst()); assertEquals(0.5f, it.getFloat(0), 0f)
        }
        // The home's profile (the Me tab) asks for the member, never for user 0.
        assertTrue(log.toString(), log.any { it.startsWith("GET /api/user/${member.id} ") } && log.none { it.startsWith("GET /api/user/0 ") })
    }
}
