/*
 * Gives progress feature activities, fragments and views their Dagger components by asking the
 * shared CommonInjector for a component class tied to the object that needs injecting.
 */
package velrato.android.features.progress.injection

import android.view.View
import androidx.fragment.app.Fragment
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.progress.injection.component.ProgressActivityComponent
import velrato.android.features.progress.injection.component.ProgressFragmentComponent
import velrato.android.features.progress.injection.component.ProgressViewComponent

class InjectorProgress {

    companion object {
        /**
         * Each helper only picks the component type and passes the owner along;
         * CommonInjector.getComponent creates or returns the instance.
         */
        fun getActivityComponent(activity: BaseActivity) = CommonInjector.get().getComponent(ProgressActivityComponent::class, activity)

        fun getFragmentComponent(fragment: Fragment) = CommonInjector.get().getComponent(ProgressFragmentComponent::class, fragment)

        fun getViewComponent(view: View) = CommonInjector.get().getComponent(ProgressViewComponent::class, view)
    }
}
