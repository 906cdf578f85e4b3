/*
 * Handles clicks on a medical card through the card's presenter: kind 0 opens
 * EditMedicalInfoActivity from the navigator's activity, and every other kind dials the emergency
 * contact phone.
 */
package app.medicalcard

import android.content.Intent
import android.view.View
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.EditMedicalInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard

class MedicalCardClickListener(val card: MedicalCard, val kind: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        var MemberDetailPresenter_MemberDetailNavigator_get_activity_ReplaceWith = card.presenter
        // For kinds other than 0, nothing happens when emergencyContactPhoneInfo is null;
        // otherwise its value goes to the external action handler's dial.
        when(kind) {
            0 -> {MemberDetailPresenter_MemberDetailNavigator_get_activity_ReplaceWith.navigator.startActivity(Intent(MemberDetailPresenter_MemberDetailNavigator_get_activity_ReplaceWith.navigator.activity, EditMedicalInfoActivity::class.java))}
            else -> {(MemberDetailPresenter_MemberDetailNavigator_get_activity_ReplaceWith.emergencyContactPhoneInfo)?.let { MemberDetailPresenter_MemberDetailNavigator_get_activity_ReplaceWith.externalActionHandler.dial(it.value) }}
            }
        }
    }
