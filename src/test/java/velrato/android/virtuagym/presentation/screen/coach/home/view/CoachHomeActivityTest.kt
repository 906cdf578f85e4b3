package velrato.android.virtuagym.presentation.screen.coach.home.view

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.text.format.DateFormat
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerFitnessApplicationComponent
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.shownText
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class CoachHomeActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The coaching build's home, as the navigator opens it for a signed-in coach, with its tabs. */
    @Test
    fun opensWithItsTabs() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        // The intent of Navigator.openHomeOrCoachHome in the coaching build.
        val home = screens.launch<CoachHomeActivity>(Intent(screens.host, CoachHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        assertFalse(home.isFinishing)
        assertTrue(home.navigationItems.isNotEmpty())
        assertEquals(home.navigationItems.size, home.binding.bottomNavigation.itemsCount)
        val clients = home.navigationItems.first().contentFragment as CoachHomeClientListFragment
        // The clients tab's extended add button says so (it had no word), and its hints show no ids' names.
        assertEquals(home.getString(R.string.menu_add_screens1), clients.binding.fabExtended.text.toString())
        assertEquals(emptyList<String>(), idNameTexts(home.window.decorView))
        // The empty list shows no blank button under its text, and adding a client offers the two ways that the code handles.
        idleUntil(10) { clients.binding.noContent.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, clients.binding.noContent.visibility)
        assertFalse(clients.binding.noContent.findViewById<View>(R.id.no_content_button).isShown)
        clients.binding.fabExtended.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter
        assertEquals(listOf("Add manually", "Import from contacts"), (0 until choices.count).map { choices.getItem(it).toString() })
    }

    /** A tap on a client of the clients tab opens the client's detail; the add menu's two buttons say what they add. */
    @Test
    fun aTappedClientOpensItsDetail() {
        coachedMembers("kim@example.com")
        CoachingBuild.signInCoach(webApi)
        // The home's sync brings the coach's clients; the home opened again lists them.
        openClients()
        idleUntil { count("coach_client") == 1 }
        val (home, clients) = openClients()
        val rows = clients.binding.coachClientList
        idleUntil { drawFrame(home, Canvas(), 1080, 1920); rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        assertEquals(BriroToActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(listOf("Add manually", "Import from contacts"), listOf(clients.binding.fabItemAdd.labelText, clients.binding.fabItemAddFromContacts.labelText))
    }

    /** A tapped client without a gender, after a tapped client with one, is not taken for the other client's gender. */
    @Test
    fun aClientWithoutAGenderKeepsNoneOfTheLastClients() {
        coachedMembers("kim@example.com")
        webApi.store.register(mapOf("email" to "lea@example.com", "password" to "secret1", "firstname" to "lea", "gender" to "f"))
        CoachingBuild.signInCoach(webApi)
        openClients()  // its sync brings the coach's clients
        idleUntil { count("coach_client") == 2 }
        val (home, clients) = openClients()
        val rows = clients.binding.coachClientList
        idleUntil { drawFrame(home, Canvas(), 1080, 1920); rows.childCount == 2 }
        fun row(name: String) = (0 until 2).map { rows.getChildAt(it) }.single { r -> ArrayList<View>().also { r.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        val userDetails = (CommonInjector.applicationComponent as DaggerFitnessApplicationComponent.FitnessApplicationComponentImpl).createUserDetails()
        row("lea").performClick()
        assertEquals(Gender.FEMALE, userDetails.effectiveGender)
        row("kim").performClick()
        assertEquals(Gender.MALE, userDetails.effectiveGender)
    }

    /**
     * On a phone's screen the list fills the page under its header and shows three clients' rows whole at once, the + menu
     * floating over the list's bottom end (not below it), and a tap on the third row, under the menu's area, opens that client.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun threeClientsShowAtOnce() {
        coachedMembers("kim@example.com", "lea@example.com", "noor@example.com")
        CoachingBuild.signInCoach(webApi)
        openClients()  // its sync brings the coach's clients
        idleUntil { count("coach_client") == 3 }
        val (home, clients) = openClients()
        val rows = clients.binding.coachClientList
        idleUntil { drawFrame(home); rows.childCount == 3 }
        val list = Rect().also { rows.getGlobalVisibleRect(it) }
        val menu = Rect().also { clients.binding.fabMenu.getGlobalVisibleRect(it) }
        assertTrue("list $list, menu $menu", Rect.intersects(list, menu) && menu.right == list.right)
        assertEquals("the list's bottom at the page's bottom", clients.binding.root.bottom, list.bottom)
        for (row in (0 until 3).map { rows.getChildAt(it) }) {
            val shown = Rect()
            assertTrue("row at $shown of ${row.height} px", row.getGlobalVisibleRect(shown) && shown.height() == row.height)
        }
        tap(rows.getChildAt(2))
        assertEquals(BriroToActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /**
     * A sort chosen in the clients tab's sort menu by touch orders the rows by it (the only client with a birthday first
     * under Birthday; by last name under Last name), and the next visit keeps the choice.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theChosenSortOrdersTheRows() {
        coachedMembers()
        for ((first, last) in listOf("ann" to "Zed", "bea" to "Young", "cas" to "Xu")) {
            webApi.store.register(mapOf("email" to "$first@example.com", "password" to "secret1", "firstname" to first, "lastname" to last) + listOfNotNull(("birthday" to "15-06-1990").takeIf { first == "cas" }))
        }
        CoachingBuild.signInCoach(webApi)
        openClients()  // its sync brings the coach's clients
        idleUntil { count("coach_client") == 3 }
        var (home, clients) = openClients()
        fun shownFirstNames(): List<String> {
            drawFrame(home)
            val rows = clients.binding.coachClientList
            return (0 until rows.childCount).map { rows.getChildAt(it) }.sortedBy { it.top }.map { it.findViewById<TextView>(R.id.client_name).text.trim().split(' ').first() }
        }
        fun sortBy(label: String) {
            tap(clients.binding.spinnerContainer)
            val popup = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").last()
            idleUntil(5) { shownText(popup, label) != null }
            tap(shownText(popup, label)!!)
        }
        idleUntil { shownFirstNames() == listOf("ann", "bea", "cas") }
        assertEquals(listOf("ann", "bea", "cas"), shownFirstNames())
        sortBy("Birthday")
        idleUntil(10) { shownFirstNames().firstOrNull() == "cas" }
        assertEquals("cas", shownFirstNames().firstOrNull())
        sortBy("Last name")
        idleUntil(10) { shownFirstNames() == listOf("cas", "bea", "ann") }
        assertEquals(listOf("cas", "bea", "ann"), shownFirstNames())
        // The next visit keeps the choice.
        openClients().let { home = it.first; clients = it.second }
        idleUntil(10) { shownFirstNames().size == 3 }
        assertEquals(listOf("Last name", listOf("cas", "bea", "ann")), listOf(clients.binding.sortSpinnerText.text.toString(), shownFirstNames()))
    }

    /** A coach who may add members and has no clients reads the hint under the empty list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theEmptyListsHintReadsItsWords() {
        CoachingBuild.signInCoach(webApi)
        val (home, clients) = openClients()
        val hint = clients.binding.emptyListAddClientHint
        idleUntil(10) { drawFrame(home); hint.isShown }
        assertEquals(listOf(true, home.getString(R.string.add_client_hint)), listOf(hint.isShown, hint.text.toString()))
    }

    /** A coach's "Start workout" on a workout: the client picker selects two clients by tap (a second tap deselects), and Continue plans the workout for both, on the server. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theWorkoutIsPlannedForTheTwoSelectedClients() {
        // A platform workout of one push-up, which the login sync brings.
        webApi.store.put("activity_definition", 5002, obj("name" to "Push up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength"), owner = 0)
        webApi.store.put("activity", 9001, obj("act_id" to 5002L, "plan_id" to 7001L, "plan_day_index" to 0L, "order" to 0L, "reps" to listOf(10), "weights" to listOf(0), "template" to true), 0)
        webApi.store.put("plan", 7001, obj("name" to "Full body", "description" to "Push", "act_days" to listOf(listOf(9001L)), "difficulty" to 1L, "goal" to 2L), 0)
        val clientIds = coachedMembers("kim@example.com", "lea@example.com")
        CoachingBuild.signInCoach(webApi)
        openClients()  // its sync brings the coach's clients
        idleUntil { count("coach_client") == 2 }
        val localId = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM plan WHERE planid = 7001", null).use { it.moveToFirst(); it.getLong(0) }
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutDetail(localId, Timestamp.now(), null)
        val detail = screens.launch<WorkoutDetailActivity>()
        idleUntil { runCatching { detail.presenter.result }.isSuccess }
        detail.buttonBinding.playButton.performClick()
        val pick = shadowOf(detail).nextStartedActivityForResult
        val select = ScreenLauncher().launch<SelectCoachClientActivity>(pick.intent)
        val rows = select.binding.clientList
        idleUntil { drawFrame(select, Canvas(), 1080, 1920); rows.childCount == 2 }
        for (row in listOf(0, 1, 0)) tap(rows.getChildAt(row))
        assertEquals(1, select.binding.selectedClientsList.adapter!!.itemCount)
        tap(rows.getChildAt(0))
        assertEquals(2, select.binding.selectedClientsList.adapter!!.itemCount)
        tap(select.binding.fabContinue)
        shadowOf(detail).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        idleUntil { detail.isFinishing }
        // The app leaving the foreground sends what changed (Virtuagym.onStop's sync).
        SyncWorkerManager().apply { context = RuntimeEnvironment.getApplication() }.startSync(FitnessSyncWorkerType.TO_BACKGROUND_SYNC.type)
        idleUntil { webApi.store.rows("plan_instance").map { it.owner }.toSet() == clientIds.toSet() }
        assertEquals("${webApi.standIn.log}", clientIds.toSet(), webApi.store.rows("plan_instance").map { it.owner }.toSet())
    }

    /** The picker's strip of selected clients shows two selected clients side by side, each with its whole name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theStripShowsTwoSelectedClientsSideBySide() {
        coachedMembers("kim@example.com", "lea@example.com")
        CoachingBuild.signInCoach(webApi)
        openClients()  // its sync brings the coach's clients
        idleUntil { count("coach_client") == 2 }
        val select = openPicker()
        val rows = select.binding.clientList
        idleUntil { drawFrame(select); rows.childCount == 2 }
        tap(rows.getChildAt(0))
        tap(rows.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))  // the strip opens
        drawFrame(select)
        val strip = select.binding.selectedClientsList
        val names = (0 until strip.childCount).map { strip.getChildAt(it).findViewById<TextView>(R.id.client_name) }
        assertEquals(setOf("kim", "lea"), names.map { it.text.trim().toString() }.toSet())
        for (name in names) {
            val shown = Rect()
            assertTrue("${name.text} shows $shown of ${name.width}x${name.height}", name.getGlobalVisibleRect(shown) && shown.width() == name.width && shown.height() == name.height)
        }
    }

    /** In the picker a touch on a client's check box selects the client (the strip takes it) and ticks the box; a second touch unselects it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTouchOnARowsBoxSelectsTheClient() {
        coachedMembers("kim@example.com", "lea@example.com")
        CoachingBuild.signInCoach(webApi)
        openClients()  // its sync brings the coach's clients
        idleUntil { count("coach_client") == 2 }
        val select = openPicker()
        val rows = select.binding.clientList
        idleUntil { drawFrame(select); rows.childCount == 2 }
        val boxes = (0 until 2).map { rows.getChildAt(it).findViewById<CheckBox>(R.id.checkbox) }
        boxes.forEach { tap(it) }
        assertEquals(listOf(2, true, true), listOf(select.binding.selectedClientsList.adapter!!.itemCount) + boxes.map { it.isChecked })
        tap(boxes[0])
        assertEquals(listOf(1, false, true), listOf(select.binding.selectedClientsList.adapter!!.itemCount) + boxes.map { it.isChecked })
    }

    /** In the picker a client's row is one line: its picture, name and check box side by side, from left to right. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aPickerRowShowsPictureNameAndBoxOnOneLine() {
        coachedMembers("kim@example.com")
        CoachingBuild.signInCoach(webApi)
        openClients()  // its sync brings the coach's clients
        idleUntil { count("coach_client") == 1 }
        val select = openPicker()
        val rows = select.binding.clientList
        idleUntil { drawFrame(select); rows.childCount == 1 }
        val shown = listOf(R.id.client_picture, R.id.client_name, R.id.checkbox).map { id -> Rect().also { rows.getChildAt(0).findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertTrue("$shown", shown.none { it.isEmpty } && shown.zipWithNext().all { (a, b) -> a.right <= b.left && a.top < b.bottom && b.top < a.bottom })
    }

    /** Continue with no client selected says that the action requires a client, and the picker stays open. */
    @Test
    fun continueWithNoClientAsksForOne() {
        CoachingBuild.signInCoach(webApi)
        val select = openPicker()
        tap(select.binding.fabContinue)
        assertFalse(select.isFinishing)
        assertEquals(select.getString(R.string.action_requires_client), select.snackbar?.view?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
    }

    /** Import from contacts: refused the contacts permission, the add-client form opens empty; with it, the picked contact fills the form. */
    @Test
    fun aPickedContactFillsTheAddClientForm() {
        CoachingBuild.signInCoach(webApi)
        Robolectric.buildContentProvider(Contacts::class.java).create(ContactsContract.AUTHORITY)
        val (home, clients) = openClients()
        fun importFromContacts() {
            clients.binding.fabExtended.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            shadowOf(Looper.getMainLooper()).idle()
        }
        importFromContacts()
        // The system asks for the contacts permission; the coach refuses.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).nextStartedActivity.action)
        home.onRequestPermissionsResult(900, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val empty = ScreenLauncher().launch<AddClientActivity>(shadowOf(home).nextStartedActivity)
        assertEquals("", (empty.binding.stepperLayout.adapter.findStep(0) as ClientBasicInfoFragment).getFirstName())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        importFromContacts()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")))
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val add = ScreenLauncher().launch<AddClientActivity>(shadowOf(home).nextStartedActivity)
        val basic = add.binding.stepperLayout.adapter.findStep(0) as ClientBasicInfoFragment
        val address = add.getAddressView()
        assertEquals(
            listOf("Noor", "Bakker", DateFormat.getDateFormat(add).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("1990-05-17")!!), "noor@example.com", "0612345678", "Dorpsstraat 1", "1234 AB", "Utrecht"),
            listOf(basic.getFirstName(), basic.getLastName(), basic.binding.birthDay.text.toString(), basic.getEmail(), basic.getPhone(), address.getStreetName(), address.getZipcode(), address.getCity()),
        )
    }

    /** The account tab, left for the clients tab, is no longer active; the clients tab, tapped again, stays active. */
    @Test
    fun aLeftTabIsNoLongerActive() {
        CoachingBuild.signInCoach(webApi)
        val (home, clients) = openClients()
        val accountIndex = home.navigationItems.indexOfFirst { it.contentFragment is CoachHomeAccountFragment }
        val account = home.navigationItems[accountIndex].contentFragment as CoachHomeAccountFragment
        // The bar's taps: to the account tab, back to the clients tab, and on the clients tab again.
        for (tab in listOf(accountIndex, 0, 0)) home.binding.bottomNavigation.setCurrentItem(tab)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), listOf(account.isActive, clients.isActive))
    }

    /** Members of the club with an account each, whom the club's coaches coach; returns their user ids. */
    private fun coachedMembers(vararg emails: String): List<Long> {
        webApi.store.clubs.values.forEach { @Suppress("UNCHECKED_CAST") (it["features"] as MutableMap<String, Any?>)["enable_coaches_coach_all"] = true }
        return emails.map { webApi.store.register(mapOf("email" to it, "password" to "secret1", "firstname" to it.substringBefore('@'))).id }
    }

    /** The rows of [table] in the app's database (the data the syncs stored). */
    private fun count(table: String) = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    private fun openClients(): Pair<CoachHomeActivity, CoachHomeClientListFragment> {
        val screens = ScreenLauncher()
        val home = screens.launch<CoachHomeActivity>(Intent(screens.host, CoachHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        return home to home.navigationItems.first().contentFragment as CoachHomeClientListFragment
    }

    /** The client picker, as the navigator opens it. */
    private fun openPicker(): SelectCoachClientActivity = ScreenLauncher().run { navigator.openSelectCoachClient(); launch() }

    /** The phone's contacts provider, with one contact: the picked contact's id, then its data rows. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            if (uri.pathSegments.first() == "contacts") MatrixCursor(arrayOf(ContactsContract.Contacts._ID)).apply { addRow(arrayOf("7")) }
            else MatrixCursor(arrayOf(ContactsContract.Data.MIMETYPE, "data1", "data2", "data3", "data4", "data7", "data9")).apply {
                fun row(type: String, vararg values: Pair<String, String>) = addRow(columnNames.map { c -> if (c == ContactsContract.Data.MIMETYPE) type else values.toMap()[c] })
                row(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredName.GIVEN_NAME to "Noor", CommonDataKinds.StructuredName.FAMILY_NAME to "Bakker")
                row(CommonDataKinds.Event.CONTENT_ITEM_TYPE, CommonDataKinds.Event.TYPE to "${CommonDataKinds.Event.TYPE_BIRTHDAY}", CommonDataKinds.Event.START_DATE to "1990-05-17")
                row(CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS to "noor@example.com")
                row(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.TYPE to "${CommonDataKinds.Phone.TYPE_MOBILE}", CommonDataKinds.Phone.NUMBER to "0612345678")
                row(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredPostal.STREET to "Dorpsstraat 1", CommonDataKinds.StructuredPostal.POSTCODE to "1234 AB", CommonDataKinds.StructuredPostal.CITY to "Utrecht")
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
