/*
 * Checks two start-up paths under Robolectric. The launcher activity, read from the manifest and
 * driven through its lifecycle, must finish and start the sign-in access screen for a member who
 * hasn't signed in. A database left at older version numbers must open at the current version with
 * the expected plan column.
 */
package velrato.android.virtuagym

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.db.DatabaseHelper
import velrato.android.virtuagym.domain.db.FitnessDatabase
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The app's start: the launcher activity, for a member who hasn't signed in, hands on to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherSendsSignedOutMemberToSignIn() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(context is Virtuagym)
        // The launcher is looked up through the package manager, not named, so the test follows
        // whatever the manifest declares.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get()
        // Runs main-thread work posted during the lifecycle before the checks read isFinishing and
        // the started intent.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CmaAccessActivity::class.java.name, next.component!!.className)
        // Building the access screen from the captured intent and drawing a frame must complete
        // without throwing.
        Robolectric.buildActivity(CmaAccessActivity::class.java, next).setup().get().also(::drawFrame)
    }

    /** A database made by a build of tables version 155 (plans already hold is_missing_activity_data) opens after the update. */
    @Test
    fun databaseOfTablesVersion155OpensAfterUpdate() {
        val context = RuntimeEnvironment.getApplication() as Virtuagym
        // The open database is closed first so the file can be reopened raw; its user version is
        // set to 157 and the prefs table-version counter to 155.
        context.database.close()
        SQLiteDatabase.openDatabase(context.getDatabasePath("virtuagym.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 157 }
        VelratoAppBase.prefs.putInt(155, DatabaseHelper.DATABASE_VELRATO_TABLE_VERSION_COUNTER)

        // Opening writable runs the upgrade from those numbers; the version must end at 158, and
        // the query only has to compile, which needs the column to exist, so its cursor is closed
        // unread.
        FitnessDatabase(context).writableDatabase.use { db ->
            assertEquals(158, db.version)
            db.rawQuery("SELECT ${ElraLorTable.isMissingActivityDataColumn} FROM ${ElraLorTable.tableName}", null).close()
        }
    }
}
