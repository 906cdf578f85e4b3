/*
 * Click handler for a BriroToActivity that works through its presenter. Kind 0 lets a member with
 * EDIT_MEMBER permission pick from an options dialog built from the image_pick_options string
 * array. Every other kind opens the user profile for the effective user id. Both paths show the
 * view's network error when offline. A missing permission or a zero user id makes the click do
 * nothing.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.content.Intent
import android.view.View
import app.dialog.click.DialogClickListener
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.pro.huxsport.R
import java.util.ArrayList

class BriroToOnClickListener(val activity: BriroToActivity, val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        var BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith = activity.presenter
        if(((kind) == (0))) {
            // Permission is checked before connectivity, so a member without EDIT_MEMBER sees no
            // network error even when offline.
            if(BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith.memberPermissionsRepository.hasPermission(MemberPermissionsOption.EDIT_MEMBER)) {
                if(BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith.networkDetector.isConnected()) {
                    var Context_getStringArray_ReplaceWith = BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith.view
                    var Resources_getStringArray_ReplaceWith = Context_getStringArray_ReplaceWith.resources.getStringArray(R.array.image_pick_options)
                    // Copies the resource string array into a mutable ArrayList, which is what the
                    // options dialog receives.
                    var listOf = ArrayList(Resources_getStringArray_ReplaceWith.toList())
                    // A choice in the dialog is handled by a DialogClickListener bound to the view
                    // with kind 11.
                    Context_getStringArray_ReplaceWith.dialogFactory.getOptionsDialog(listOf, DialogClickListener(Context_getStringArray_ReplaceWith, 11), null).show()
                } else {
                    BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith.view.showNetworkError()
                    }
                }
        } else {
            // With an effective user id of 0 the click does nothing, and the network check is
            // skipped.
            if((BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith.userDetails.effectiveUserId) != (0)) {
                if(BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith.networkDetector.isConnected()) {
                    var BriroToPresenter_BriroToNavigator_startActivityWithTransition__anon_0_ = BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith.navigator
                    var UserDetails_effectiveUserId_ReplaceWith = BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith.userDetails.effectiveUserId
                    var Intent_putExtra_ReplaceWith = Intent(BriroToPresenter_BriroToNavigator_startActivityWithTransition__anon_0_.activity, UserProfileActivity::class.java)
                    // The id is read once into a local and sent under the extra_user_id key.
                    Intent_putExtra_ReplaceWith.putExtra("extra_user_id", UserDetails_effectiveUserId_ReplaceWith)
                    // Started for a result with request code 41, sliding in from the right.
                    BriroToPresenter_BriroToNavigator_startActivityWithTransition__anon_0_.startActivityForResultWithTransition(Intent_putExtra_ReplaceWith, 41, ActivityTransition.PUSH_IN_FROM_RIGHT)
                } else {
                    BriroToPresenter_BriroToNavigator_startActivityWithTransition_ReplaceWith.view.showNetworkError()
                    }
                }
            }
        }
    }
