/*
 * Routes dialog button clicks to the screen or presenter that opened the dialog. Each instance
 * pairs a target with an integer kind, and onClick casts target to the type that kind expects, so
 * a mismatched pair throws ClassCastException. Most branches read the button index either as a
 * choice between 0 and any other value, as with the photo pickers, or as a position in a list of
 * options. Most branches dismiss the dialog after acting, and those using dialog!! require it to
 * be non-null.
 */
package app.dialog.click

import android.content.DialogInterface
import android.content.Intent
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListCallback
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.ProfessionalProfileEditorActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.card.progress.FitnessProgressCardBottomBarPresenter
import velrato.android.virtuagym.pro.huxsport.R

/** Click listener shared by several dialogs; [kind] selects what [target] is and how the click is handled. */
class DialogClickListener(
    val target: Any?,
    val kind: Int,
) : DialogInterface.OnClickListener {
    /**
     * The button argument is the index Android passes for the clicked item or button, and each
     * branch reads it its own way; the return inside each run ends onClick once that branch is
     * done.
     */
    override fun onClick(dialog: DialogInterface?, button: Int) {
        when (kind) {
            0-> {
                // Photo source choice for the account screen: button 0 takes a new photo, any
                // other index selects an existing one, and the presenter itself is passed to the
                // controller call.
                val fragment=target as CoachHomeAccountFragment
                return run {
                                                if (button == 0) fragment.presenter.imagePickerController.takePhoto(fragment.presenter) else fragment.presenter.imagePickerController.selectPhoto(fragment.presenter)
                                                dialog!!.dismiss()
                                                
                }
            }
            1-> {
                // Client-list add dialog: index 0 opens the add-client screen directly, while any
                // other index starts a contacts import by first requesting READ_CONTACTS.
                val fragment=target as CoachHomeClientListFragment
                return run {
                                                if (button == 0) {
                                                    val presenter = fragment.presenter
                                                    val navigator = presenter.navigator
                                                    navigator.startActivity(Intent(navigator.activity, AddClientActivity::class.java))
                                                    presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_ADD_NEW_CLIENT_ATTEMPTED)
                                                } else {
                                                    val presenter = fragment.presenter
                                                    // Nothing is imported here; what follows the
                                                    // permission answer is left to the callback built
                                                    // with this presenter.
                                                    presenter.permissionRequester.requestPermissions(arrayOf("android.permission.READ_CONTACTS"), CoachHomeClientListCallback(presenter, 1))
                                                    presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_IMPORT_NEW_CLIENT_ATTEMPTED)
                                                }
                                                dialog!!.dismiss()
                                                
                }
            }
            2-> {
                // Same take-or-select choice as kind 0, for the professional profile editor's
                // presenter.
                val activity=target as ProfessionalProfileEditorActivity
                return run {
                                            if (button == 0) activity.presenter.imagePickerController.takePhoto(activity.presenter) else activity.presenter.imagePickerController.selectPhoto(activity.presenter)
                                            dialog!!.dismiss()
                                            
                }
            }
            3-> {
                val presenter=target as FitnessProgressCardBottomBarPresenter
                return run {
                                            // Here the dialog is dismissed before acting rather
                                            // than after.
                                            dialog!!.dismiss()
                                            // Button 0 runs the default action even when
                                            // bodyMetricDefinition is null; any other button opens
                                            // the tracker detail only if a definition exists, and
                                            // otherwise does nothing.
                                            if (button == 0) presenter.defaultAction.invoke(presenter.bodyMetricDefinition) else presenter.bodyMetricDefinition?.let { presenter.navigator.openProgressTrackerDetail(it.type, null) }
                                            
                }
            }
            4-> {
                val presenter=target as FeedbackOptionsPresenter
                return run {
                                            // Indices 0 to 3 each map to one action, any other
                                            // index has no effect, and this branch never calls
                                            // dismiss.
                                            when (button) {
                                                0 -> {
                                                    val helpUrl = presenter.activity.getString(R.string.ask_a_question_url)
                                                    // Email to the club is used only if the help URL
                                                    // contains that domain, the club has a non-empty
                                                    // addressLine2, and the user is not an employee;
                                                    // every other case reaches the browser fallback
                                                    // below.
                                                    if (helpUrl.contains("coachapp.example") && !presenter.club?.addressLine2.isNullOrEmpty()) {
                                                        presenter.userDetails
                                                        if (!UserDetails.isEmployee()) {
                                                            // Both assertions hold because the check above
                                                            // already required a non-null club with a non-empty
                                                            // addressLine2.
                                                            val recipientEmail = presenter.club!!.addressLine2!!
                                                            presenter.externalActionHandler.sendEmail(recipientEmail, null, presenter.buildDiagnosticsText())
                                                            // Returning here skips the browser fallback, so
                                                            // index 0 leads to exactly one of email or browser.
                                                            return
                                                        }
                                                    }
                                                    presenter.externalActionHandler.openUrlInBrowser(helpUrl)
                                                }
                                                // Indices 1 and 2 both send feedback email and
                                                // differ only in the Boolean flag.
                                                1 -> presenter.sendFeedbackEmail(true)
                                                2 -> presenter.sendFeedbackEmail(false)
                                                3 -> presenter.externalActionHandler.openPlayStore(presenter.activity.packageName)
                                            }
                                            
                }
            }
            5-> {
                // The button index is a position in presenter.deleteOptions, so index 1 selects
                // the second option; an index outside that list throws.
                val activity=target as TrainingDetailsActivity
                return run {
                                            val presenter = activity.presenter
                                            val option = presenter.deleteOptions[button]
                                            // The option is stored on the presenter, and its
                                            // confirmationResId drives a confirming prompt instead
                                            // of deleting at once.
                                            presenter.selectedDeleteTrainingOption = option
                                            presenter.view.showDeleteConfirmation(option.confirmationResId, null)
                                            dialog!!.dismiss()
                                            
                }
            }
            6-> {
                val activity=target as WorkoutHistoryActivity
                return run {
                                            // The raw index goes straight to the presenter, which
                                            // decides what each index means.
                                            activity.presenter.onDeleteOptionClicked(button)
                                            dialog!!.dismiss()
                                            
                }
            }
            7-> {
                val activity=target as CoachingAccessActivity
                return run {
                                            // Any button opens the account unlock screen, because
                                            // the index is ignored.
                                            activity.presenter.navigator.openAccountUnlock()
                                            dialog!!.dismiss()
                                            
                }
            }
            8-> {
                val activity=target as TrainingSummaryActivity
                return run {
                                            // Unlike the other photo branches, the presenter's
                                            // view owns the picker controller and is passed to it.
                                            val view = activity.presenter.view
                                            if (button == 0) view.imagePickerController.takePhoto(view) else view.imagePickerController.selectPhoto(view)
                                            dialog!!.dismiss()
                                            
                }
            }
            9-> {
                val activity=target as JalsaRelActivity
                return run {
                                            if (button == 0) activity.presenter.imagePickerController.takePhoto(activity.presenter) else activity.presenter.imagePickerController.selectPhoto(activity.presenter)
                                            dialog!!.dismiss()
                                            
                }
            }
            10-> {
                // Target must be a one-argument function; because of type erasure, the cast checks
                // only that it is a Function1, not its parameter types.
                val onOptionSelected=target as ((Int) -> Unit)
                return run {
                                            // With ?. a null dialog is skipped instead of
                                            // throwing, and dismissal happens before the callback
                                            // runs.
                                            dialog?.dismiss()
                                            onOptionSelected(button)
                                            
                }
            }
            11-> {
                val activity=target as BriroToActivity
                return run {
                                            if (button == 0) activity.presenter.imagePickerController.takePhoto(activity.presenter) else activity.presenter.imagePickerController.selectPhoto(activity.presenter)
                                            dialog!!.dismiss()
                                            
                }
            }
            else-> {
                // Every kind not matched above, including negative values, lands here and must
                // come with a CalendarDayPageFragment target.
                val fragment=target as CalendarDayPageFragment
                return run {
                            val presenter = fragment.presenter
                            val option = presenter.deleteOptions[button]
                            presenter.selectedDeleteTrainingOption = option
                            // Same option lookup as kind 5, but the confirmation prompt is shown
                            // through the presenter's fragment.
                            presenter.fragment.showPromptDialog(option.confirmationResId, null)
                            dialog!!.dismiss()
                            
                }
            }
        }
    }
}
