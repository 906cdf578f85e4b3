/*
 * Routes a click from one of several list dialogs to the screen that showed it, using the integer
 * type to pick how target and argument are cast. Each branch reads a presenter from the target and
 * turns the clicked position into an action: editing or deleting a note, opening a link,
 * contacting a club or client, or copying or clearing a workout day. In branches 1 to 3 and the
 * fallback, the clicked index selects an entry from the argument list, so that list must hold the
 * options in the same order the dialog shows them. Async work is added to the presenter's
 * subscriptions so that it stays tied to that presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import velrato.android.coaching.domain.db.note.operation.MarkAsDeleted
import velrato.android.compose.bottomsheet.IndexedAction
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactOption
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MessageOption
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenterCallback
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayMenuOption
import velrato.android.virtuagym.pro.huxsport.R
import rx.Single

/**
 * Click listener shared by several list dialogs; [type] selects the screen it serves,
 * [target] is that screen and [argument] the dialog's data.
 */
class NoteOverviewDialogListener(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : DialogInterface.OnClickListener {

    /**
     * The cast in each branch throws ClassCastException if target or argument does not match the
     * type, so callers must pair them exactly.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // Note item dialog: position 0 opens the note editor, and any other position deletes
            // the note.
            0 -> {
                val item = argument as NoteOverViewNoteItem
                val fragment = target as NoteOverviewFragment
                val localId = item.localId
                if (which == 0) {
                    val navigator = fragment.presenter.navigator
                    // The editor is started only for notes with a type; a null noteType throws
                    // here before any intent is built.
                    val noteType = item.noteType!!
                    // The local id is passed so the compose screen edits this note rather than
                    // creating a new one.
                    val intent = Intent(navigator.activity, ComposeNoteActivity::class.java)
                    intent.putExtra("extra_type", noteType)
                    intent.putExtra("extra_local_note_id", localId)
                    navigator.startActivity(intent)
                } else {
                    val presenter = fragment.presenter
                    // Fails early when the data mapper has not been injected yet.
                    presenter.model.memberNoteDataMapper
                    // The deletion runs through applySchedulers, and onNoteDeleted is called only
                    // when the single emits.
                    val subscription = RxJavaExtensionsUtils.subscribeWith(
                        RxJavaExtensionsUtils.applySchedulers(MarkAsDeleted(localId).toSingle())
                    ) { presenter.onNoteDeleted() }
                    // Adding the subscription to the presenter's set is what keeps it tied to the
                    // presenter.
                    presenter.subscriptions.add(subscription)
                }
                // Dismissal comes after the edit or delete has been started, and it assumes a
                // non-null dialog.
                dialog!!.dismiss()
            }
            // Link picker: the argument is a list of URL strings, and the clicked index picks one.
            1 -> {
                dialog?.dismiss()
                val presenter = (target as ScheduleEventDetailActivity).presenter
                val url = (argument as ArrayList<*>)[which]
                presenter.externalActionHandler.openUrl(url as String)
            }
            // Club contact menu: for email, website and Facebook, nothing happens when the club
            // has no value, and the dialog is still dismissed.
            2 -> {
                dialog?.dismiss()
                val presenter = (target as ClubContactCard).presenter
                val option = (argument as ArrayList<*>)[which] as ClubContactOption
                when (option) {
                    ClubContactOption.CALL -> {
                        presenter.externalActionHandler.dial(presenter.item.phone)
                    }
                    ClubContactOption.EMAIL -> {
                        val email = presenter.item.email
                        if (email != null) {
                            presenter.externalActionHandler.sendEmail(email, null, null)
                        }
                    }
                    ClubContactOption.WEBSITE -> {
                        val website = presenter.item.website
                        if (website != null) {
                            presenter.externalActionHandler.openUrlInBrowser(website)
                        }
                    }
                    ClubContactOption.FACEBOOK -> {
                        val facebook = presenter.item.facebookUrl
                        if (facebook != null) {
                            presenter.externalActionHandler.openUrlInBrowser(facebook)
                        }
                    }
                }
            }
            // Day menu of the workout editor; the menu option is matched by its ordinal, so 0 and
            // 1 depend on the enum's declaration order.
            3 -> {
                dialog?.dismiss()
                val presenter = (target as JalsaRelActivity).presenter
                val option = (argument as ArrayList<*>)[which] as JalsaRelDayMenuOption
                val subscriptions = presenter.subscriptions
                when (option.ordinal) {
                    // The source day's activities and the selected day are read before addDay().
                    // The target day id is read after it, from dayItems at selectedIndex, so this
                    // order is what separates the copy source from the target.
                    0 -> {
                        val daysInteractor = presenter.daysInteractor
                        // A day with no entry in activitiesByDay is treated as having no
                        // activities.
                        val activities = daysInteractor.activitiesByDay[daysInteractor.selectedDayId] ?: emptyList()
                        val selectedDay = presenter.daysInteractor.getSelectedDay()
                        presenter.addDay()
                        // That dayItems entry is cast to a day list item; the result of
                        // addActivitiesToDay goes to IndexedAction together with the day that was
                        // selected before the add.
                        subscriptions.add(
                            RxJavaExtensionsUtils.subscribeWith(
                                presenter.addActivitiesToDay((daysInteractor.dayItems[daysInteractor.selectedIndex] as JalsaRelDayListItem).dayId, activities)
                            ) { IndexedAction(presenter, selectedDay, 1).invoke(it) }
                        )
                    }
                    // Marks every activity of the selected day dirty and reports how many there
                    // were.
                    1 -> {
                        val deleteInteractor = presenter.activitiesDeleteInteractor
                        val daysInteractor = presenter.daysInteractor
                        val activities = daysInteractor.activitiesByDay[daysInteractor.selectedDayId] ?: emptyList()
                        // With no activities, 0 is emitted directly instead of zipping an empty
                        // list.
                        val single: Single<Int> = if (activities.isEmpty()) {
                            Single.just(0)
                        } else {
                            val deletions = ArrayList<Single<*>>()
                            for (activity in activities) {
                                deletions.add(deleteInteractor.activityDataMapper.markDirty(activity))
                            }
                            // The zip emits once, after all markDirty singles have emitted. With
                            // three activities the callback receives 3; if any single fails, no
                            // count is emitted.
                            Single.zip(deletions) { deletions.size }
                        }
                        subscriptions.add(
                            RxJavaExtensionsUtils.subscribeWith(RxJavaExtensionsUtils.applySchedulers(single)) {
                                // The count is passed to the presenter callback only on success.
                                JalsaRelPresenterCallback(presenter, 8).invoke(it)
                            }
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Fallback for every type other than 0 to 3: the client contact menu. Here the
                // dialog must be non-null.
                dialog!!.dismiss()
                val presenter = (target as BriroToActivity).presenter
                val option = (argument as ArrayList<*>)[which] as MessageOption
                when (option) {
                    // Example: if phoneMobile is "", the landline number is dialled.
                    MessageOption.CALL -> {
                        // Prefer the mobile number, fall back to the regular phone number.
                        val number = if (!presenter.client.phoneMobile.isNullOrEmpty()) {
                            presenter.client.phoneMobile
                        } else {
                            presenter.client.phoneLandline
                        }
                        presenter.externalActionHandler.dial(number)
                    }
                    MessageOption.EMAIL -> {
                        val email = presenter.client.email
                        if (email != null) {
                            presenter.externalActionHandler.sendEmail(email, null, null)
                        }
                    }
                    // Opens the client's mobile number with the sms: scheme. When no app handles
                    // the intent, the exception is caught and a short toast is shown instead.
                    MessageOption.TEXT -> {
                        val mobileNumber = presenter.client.phoneMobile
                        // A null mobile number makes this option do nothing; no landline fallback
                        // is tried.
                        if (mobileNumber != null) {
                            val externalActionHandler = presenter.externalActionHandler
                            val intent = Intent("android.intent.action.VIEW", Uri.parse("sms:" + mobileNumber))
                            // FLAG_ACTIVITY_NEW_TASK is required because the
                            // start goes through a context that may not be an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            try {
                                externalActionHandler.context.startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(externalActionHandler.context, R.string.no_sms_supported_app_found, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    // Sends to the mobile number through a SENDTO intent restricted to one
                    // package, so only that app can receive it.
                    MessageOption.WHATSAPP -> {
                        val mobileNumber = presenter.client.phoneMobile
                        if (mobileNumber != null) {
                            val externalActionHandler = presenter.externalActionHandler
                            val uri = Uri.parse("smsto:" + mobileNumber)
                            val intent = Intent("android.intent.action.SENDTO", uri)
                            intent.setPackage("com.whatsapp")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // This start is not wrapped in a try block.
                            externalActionHandler.context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
