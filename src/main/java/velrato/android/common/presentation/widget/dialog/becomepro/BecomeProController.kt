/*
 * Routes a request for a pro-only feature to the caller. Users with a primary club first see a
 * prompt carrying the message type's text, and the Listener is called only when they confirm. All
 * other users reach the Listener at once. The three dependencies are field-injected, so they must
 * be set before any method runs. The last prompt shown is kept so that disconnect can dismiss it,
 * while showDialogForMessageType shows only a plain message dialog.
 */
package velrato.android.common.presentation.widget.dialog.becomepro

import android.app.Dialog
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class BecomeProController @Inject constructor() {
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Each constant holds the string resource used as its prompt or message text; FOOD_APP_USAGE's
     * string is formatted with the app name as its single argument.
     */
    enum class BecomeProMessageType constructor(var translation: Int) {
        WORKOUT_VIEW(R.string.become_pro_view_pro_workout),
        WORKOUT_CREATE(R.string.become_pro_create_more_workouts),
        ACTIVITY_ANIMATION(R.string.become_pro_play_video_of_pro_activity),
        CHALLENGE_JOIN(R.string.become_pro_join_challenge),
        ADD_METRIC(R.string.become_pro_add_new_metric_value),
        FOOD_CUSTOM_PLAN(R.string.become_pro_custom_diet_plan),
        FOOD_CREATE_MEAL(R.string.become_pro_create_new_meal),
        FOOD_APP_USAGE(R.string.become_pro_nutrition_branded_non_pro),
        ACTIVITY_INSTRUCTIONS(R.string.become_pro_activity_instructions),
        MINDVIBE(R.string.become_pro_mindvibe),
        PRO_HABITS(R.string.become_pro_habits),
        NO_NOTIFICATION_PERMISSION(R.string.become_pro_no_notification_permission)
    }

    /**
     * Where an upsell was asked for.
     */
    enum class BecomeProOrigin {
        CHALLENGE
    }

    /**
     * Holds only the latest prompt; a second showBecomeProDialog call overwrites the reference
     * without touching the earlier prompt.
     */
    private var promptDialog: Dialog? = null

    fun showBecomeProDialog(becomeProMessageType: BecomeProMessageType, listener: Listener) {
        // Club users get a prompt first; everyone else goes straight to the listener
        if (userDetails.hasPrimaryClub()) {
            // Only FOOD_APP_USAGE's text takes an argument, filled with app_name; every other type
            // uses its string as is.
            val message = if (becomeProMessageType == BecomeProMessageType.FOOD_APP_USAGE) {
                val appName = resourceRetriever.getString(R.string.app_name)
                resourceRetriever.getFormattedStringWithArg(becomeProMessageType.translation, appName)
            } else {
                resourceRetriever.getString(becomeProMessageType.translation)
            }

            val promptDialog = dialogFactory.getPromptDialogWithMessageAndTitle(
                message,
                R.string.learn_more,
                R.string.become_pro_become_pro
            )
            promptDialog.listener = object : OkCancelDialog.Listener {
                override fun onCancelClicked(dialog: Dialog?) {
                    dialog?.cancel()
                }

                // The same message type is passed on so the listener knows which feature asked for
                // the upsell; cancelling never reaches the listener.
                override fun onOkClicked(dialog: Dialog?) {
                    listener.onBecomeProRequested(becomeProMessageType)
                    dialog?.dismiss()
                }
            }
            promptDialog.show()
            // Stored after show, so disconnect finds the prompt that is on screen.
            this.promptDialog = promptDialog
        } else {
            listener.onBecomeProRequested(becomeProMessageType)
        }
    }

    /**
     * Only tells the user, in a message dialog, why the action needs more (the type's text); no
     * upsell follows.
     */
    fun showDialogForMessageType(becomeProMessageType: BecomeProMessageType) {
        dialogFactory.getMessageDialog(resourceRetriever.getString(becomeProMessageType.translation)).show()
    }

    /**
     * Every origin reaches the pro screens through Navigator.openBecomePro.
     */
    fun isUpsellScreenAvailable(origin: BecomeProOrigin): Boolean = true

    /**
     * Dismisses a prompt that is still showing, so a paused screen leaves none behind.
     */
    fun disconnect() {
        promptDialog?.takeIf { it.isShowing }?.dismiss()
        // Cleared even when the prompt had already closed, so a repeated disconnect does nothing.
        promptDialog = null
    }

    /**
     * Called with the message type at once for users without a primary club, or after OK on the
     * prompt for those with one.
     */
    interface Listener {
        fun onBecomeProRequested(becomeProMessageType: BecomeProMessageType)
    }
}
