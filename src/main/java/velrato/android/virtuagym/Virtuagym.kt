/*
 * Application class that sets up the app for the whole process and reacts to the process moving
 * between foreground and background. onCreate opens the database, registers itself as a process
 * lifecycle observer, installs the injector factory and injects its fields. It then starts a
 * coroutine that reports the current user and creates notification channels. Lifecycle callbacks
 * update the foreground flag and send analytics. On stop, they schedule a workout reminder and
 * queue a background sync.
 */
package velrato.android.virtuagym

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.work.Configuration
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.crashlytics.CrashlyticsInteractor
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.prefs.InstallIdPrefsInteractor
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.data.notification.NotificationChannelCreator
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.db.FitnessDatabase
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import javax.inject.Inject
import kotlinx.coroutines.launch

class Virtuagym : VelratoAppBase(),
    Configuration.Provider,
    DefaultLifecycleObserver {

    companion object {
        /**
         * Assigned in the constructor, so it is set before onCreate runs.
         */
        lateinit var instance: Virtuagym
    }

    /**
     * These lateinit fields are set only by injectVirtuagym in onCreate; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var userMapper: UserMapper
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var reminderNotificationController: ReminderNotificationController
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var fitnessCleaner: Cleaner

    lateinit var database: FitnessDatabase

    /**
     * Starts as true before any lifecycle callback runs; onStart and onStop then keep it in step
     * with the process.
     */
    private var started = true

    /** Whether the app is in the foreground (set again on each start). */
    val isStarted: Boolean get() = started

    init {
        instance = this

        BuildFlavourConfig.apply {
            flavourName = "cma"
            versionCode = 51412
            assetsAreHere = true
        }
        cachedInteger = 51412
    }

    override fun getVersionName(): String = "11.4.6"

    override fun onCreate() {
        super<VelratoAppBase>.onCreate()

        database = FitnessDatabase(baseContext)
        // The property is read only for its side effect; the returned value is discarded.
        database.writableDatabase
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // The factory is installed before the application component is fetched and used on the
        // next line.
        CommonInjector.factory = Injector.ComponentFactory(this)
        Injector.getApplicationComponent().injectVirtuagym(this)

        // Always use the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Runs on the process lifecycle scope, which uses the main dispatcher.
        ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
            if (prefs.hasAuthType()) {
                try {
                    val currentUser = userMapper.getCurrentUser()
                    CrashlyticsInteractor.reportUser(currentUser)
                } catch (exception: Exception) {
                    Logger.recordException(exception)
                    Logger.log("Loading user failed while the user should have credentials, we will log the user out")
                    fitnessCleaner.cleanGoals()
                }
            }

            // Reached only after the user step finishes or fails.
            launch {
                NotificationChannelCreator.create(applicationContext)
            }
        }
    }

    /**
     * WorkManager logs only at INFO level and above.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Runs on every resume, so each return to the foreground is tracked as an app open.
        analyticsInteractor.trackAction(AnalyticsEvent.ACTION_APP_OPENED)
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true

        // A blank stored install_id counts as a first launch; the value returned by getInstallId
        // is discarded.
        if (prefs.getStringWithDefault("install_id", "").isBlank()) {
            InstallIdPrefsInteractor.getInstallId()
            analyticsInteractor.trackAction(AnalyticsEvent.ACTION_APP_FIRST_LAUNCH)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        reminderNotificationController.scheduleWorkoutReminder()
        // A background sync is appended each time the process stops.
        syncWorkerManager.appendSync(
            ProcessLifecycleOwner.get(),
            FitnessSyncWorkerType.TO_BACKGROUND_SYNC.type,
        )
    }
}
