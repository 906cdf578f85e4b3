/*
 * Dagger module for a fragment that provides its Lifecycle and host FragmentActivity. The activity
 * is captured once, when the module is constructed, while the Lifecycle is read from the fragment
 * on each call.
 */
package velrato.android.common.injection.module.app

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import dagger.Module
import dagger.Provides

@Module
class AppFragmentModule(private val fragment: Fragment) {

    /**
     * This is read at construction, so the module must be created while the fragment is attached;
     * a detached fragment makes this throw NullPointerException.
     */
    @JvmField val activity: FragmentActivity = fragment.activity!!

    @Provides
    open fun providesLifecycle(): Lifecycle {
        return fragment.lifecycle
    }

    @Provides
    open fun providesFragmentActivity(): FragmentActivity {
        return activity
    }
}
