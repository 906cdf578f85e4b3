package velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler

import androidx.fragment.app.FragmentManager

class FragmentBackStackHandler(val fragmentManager: FragmentManager) : FragmentManager.OnBackStackChangedListener {

    val bus = FragmentBackStackHandlerBus()
    /**
     * This starts at 0, so the first callback never counts as a pop.
     */
    var previousBackStackCount = 0
    var listening = false

    override fun onBackStackChanged() {
        val backStackCount = fragmentManager.backStackEntryCount

        // A shrinking back stack means a fragment was popped: stop listening and notify
        if (backStackCount < previousBackStackCount) {
            listening = false
            fragmentManager.removeOnBackStackChangedListener(this)
            bus.publish(FragmentBackStackHandlerBus.backStackFlow, Unit, null)
        }

        // This is updated on every change, so a pop is compared against the count right after the
        // latest push.
        previousBackStackCount = backStackCount
    }
}
