/*
 * Pairs the enter and exit animation resources used when an activity starts or finishes.
 */
package velrato.android.common.presentation.navigation

import velrato.android.virtuagym.pro.huxsport.R

enum class ActivityTransition(val enterAnim: Int, val exitAnim: Int) {

    PUSH_IN_FROM_RIGHT(R.anim.push_in_from_right, R.anim.push_out_to_background_right),
    PUSH_OUT_FROM_RIGHT(R.anim.push_in_from_background_right, R.anim.push_out_to_right),

}
