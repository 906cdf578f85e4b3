/*
 * Provides the coach membership activity's view binding as a no-argument function; each call
 * inflates a new binding with the activity's layout inflater.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import velrato.virtuagym.client.android.databinding.ActivityCoachMembershipBinding

class CoachMembershipActivitySpecialInlinedViewBindingClosure(private val activity: AppCompatActivity) : () -> ActivityCoachMembershipBinding {
    override fun invoke(): ActivityCoachMembershipBinding = ActivityCoachMembershipBinding.inflate(activity.layoutInflater)
}
