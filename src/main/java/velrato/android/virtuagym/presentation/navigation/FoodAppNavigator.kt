/*
 * Decides what happens when the user asks for the food app. Users who have a primary club but are
 * not pro get a become-pro dialog, and its listener sends them to the become-pro screen. Everyone
 * else gets a one-time prompt dialog whose OK button opens the food tracker package, and later
 * calls open that package directly. The prompt flag lives in app preferences. All collaborators
 * are field-injected, so injection must be complete before switchToFoodApp is called.
 */
package velrato.android.virtuagym.presentation.navigation

import android.app.Activity
import android.app.Dialog

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.virtuagym.presentation.widget.dialog.food.OpenFoodAppDialog
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

/**
 * This class is responsible for opening OR prompting our users to open the food app.
 */
class FoodAppNavigator @Inject constructor() {
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var activity: Activity
    @Inject lateinit var becomeProController: BecomeProController
    @Inject lateinit var userDetails: UserDetails

    fun switchToFoodApp() {
        // This gate runs before anything else, and the early return skips the prompt-flag logic
        // entirely, so a gated user's first-launch prompt is still pending once they become pro.
        if (UserDetails.hasPrimaryClub() && !userDetails.isPro) {
            val becomeProListener = object : BecomeProController.Listener {
                override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
                    navigator.openBecomePro(messageType.translation)
                }
            }
            becomeProController.showBecomeProDialog(
                BecomeProController.BecomeProMessageType.FOOD_APP_USAGE,
                becomeProListener
            )
            return
        }

        // The install check only chooses the button label; the OK handler calls openApp with the
        // same package whether or not it is installed.
        val isFoodAppInstalled =
            ExternalActionHandler.isPackageInstalled(activity, "velrato.virtuagym.foodtracker")
        // A missing key reads as false, so the first call after a fresh install always shows the
        // prompt dialog.
        val hasNutritionAppLaunch = ActivitySyncCallbacks.getPreferenceBoolean(
            VelratoAppBase.Companion, "usersettings.prompted_nutritionapp_launch", false
        )
        if (!hasNutritionAppLaunch) {
            // The flag is written before the dialog is shown, so dismissing it without tapping OK
            // still counts as prompted, and the next call goes straight to openApp.
            VelratoAppBase.prefs.setBoolean("usersettings.prompted_nutritionapp_launch", true)

            // Show nutritionapp launch dialog
            val text = resourceRetriever.getString(R.string.dialog_nutritionapp_prompt_launch)
            val buttonTextId = if (isFoodAppInstalled)
                R.string.dialog_button_nutritionapp_launch
            else
                R.string.dialog_button_nutritionapp_install

            // The text, the button label and the OK listener are all set inside apply, before show
            // is called on the dialog.
            val dialog = OpenFoodAppDialog(activity).apply {
                this.text = text
                okButtonTextId = buttonTextId
                okListener = object : OkDialog.OkClickedListener {
                    override fun onOkClicked(dialog: Dialog?) {
                        externalActionHandler.openApp("velrato.virtuagym.foodtracker")
                    }
                }
            }
            dialog.show()
        } else {
            // Has launched nutritionapp before, so just launch it
            externalActionHandler.openApp("velrato.virtuagym.foodtracker")
        }
    }
}
