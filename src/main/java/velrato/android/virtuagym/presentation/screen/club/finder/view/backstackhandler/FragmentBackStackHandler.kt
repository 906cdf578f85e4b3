package velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler

import androidx.fragment.app.FragmentManager

class FragmentBackStackHandler(val fragmentManager: FragmentManager) : FragmentManager.OnBackStackChangedListener {

    val bus = FragmentBackStackHandlerBus()
    /**
     * This starts at 0, so the first callback never counts as a pop.
     */
    var previousBackStackCount = 0
    /** Whether this handler is registered as the fragment manager's back stack listener. */
    var listenerAttached = false

    /** Marks this handler as registered (true) or not (false) with the fragment manager. */
    fun setIsEnabled(enabled: Boolean) {
        listenerAttached = enabled
    }

    override fun onBackStackChanged() {
        val backStackCount = fragmentManager.backStackEntryCount

        // A shrinking back stack means a fragment was popped: stop listening and notify
        if (backStackCount < previousBackStackCount) {
            listenerAttached = false
            fragmentManager.removeOnBackStackChangedListener(this)
            bus.publish(FragmentBackStackHandlerBus.backStackFlow, Unit, null)
        }

        // This is updated on every change, so a pop is compared against the count right after the
        // latest push.
        previousBackStackCount = backStackCount
    }
}
