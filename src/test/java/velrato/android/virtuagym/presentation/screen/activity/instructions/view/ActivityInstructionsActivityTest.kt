package velrato.android.virtuagym.presentation.screen.activity.instructions.view

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerFitnessApplicationComponent
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ActivityInstructionsActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** An activity's instructions open as the navigator opens them, one numbered row a step, each drawn on the list. */
    @Test
    fun listsEachInstructionStep() {
        // The two entries in "instructions" are the source of the item count of 2 checked below.
        val json = """{"id":5001,"name":"Push up","type":1,"difficulty":1,"duration":60,"instructions":["Down","Up"]}"""
        val mapper = ActivityDefinitionMapper()
        // The cast throws a ClassCastException unless the application component is this generated
        // implementation class.
        mapper.userDetails = (CommonInjector.applicationComponent as DaggerFitnessApplicationComponent.FitnessApplicationComponentImpl).createUserDetails()
        val definition = mapper.fromJsonModel(Gson().fromJson(json, ActivityDefinitionJsonModel::class.java))
        val screens = ScreenLauncher()
        screens.navigator.openActivityInstructions(definition)
        val instructions = screens.launch<ActivityInstructionsActivity>()
        val list = instructions.binding.recyclerView
        assertEquals(2, list.adapter!!.itemCount)
        // on the frame drawn, the second step has a row of its own within the list
        val second = list.findViewHolderForAdapterPosition(1)?.itemView
        // A row that fits needs a non-zero height and a bottom no lower than the list's height, so
        // it lies whole within the list.
        assertTrue("second step: ${second?.top}..${second?.bottom} of ${list.height}", second != null && second.height > 0 && second.bottom <= list.height)
    }
}
