/*
 * Acts as a one-argument function whose behaviour is picked by classId: 0 builds a
 * ClubSharingButton from the given Context, stores it in ref and returns it, while 1 and every
 * other value cast the argument to HeartRateBoxView or HeartRateZoneInfoBottomSheetContent, store
 * it and return Unit. An argument of the wrong type throws ClassCastException.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.content.Context
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetContent
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView
import kotlin.jvm.internal.Ref

/**
 * ref is passed in, so anyone holding the same ObjectRef sees the element stored by invoke.
 */
class TrackingButtonRowCallback(
    val ref: Ref.ObjectRef<Any?>,
    val classId: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (classId) {
            0 -> {
                val context = value as Context
                val clubSharingButton = ClubSharingButton(context)
                ref.element = clubSharingButton
                return clubSharingButton
            }
            1 -> {
                ref.element = value as HeartRateBoxView
                return Unit
            }
            else -> {
                ref.element = value as HeartRateZoneInfoBottomSheetContent
                return Unit
            }
        }
    }
}
