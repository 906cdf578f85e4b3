/*
 * Gives activities, fragments and views of this UI module their Dagger components, each looked up
 * through the shared CommonInjector.factory with the requested component class and the host
 * object.
 */
package velrato.android.ui.activity.injection

import android.view.View
import androidx.fragment.app.Fragment
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.ui.activity.injection.component.ActivityUIActivityComponent
import velrato.android.ui.activity.injection.component.ActivityUIFragmentComponent
import velrato.android.ui.activity.injection.component.ActivityUIViewComponent

class InjectorActivityUI {

    companion object {

        @JvmStatic
        fun activityComponent(activity: BaseActivity): ActivityUIActivityComponent {
            val factory = CommonInjector.factory
            return factory.resolveForActivity(ActivityUIActivityComponent::class, activity)
        }

        @JvmStatic
        fun fragmentComponent(fragment: Fragment): ActivityUIFragmentComponent {
            val factory = CommonInjector.factory
            return factory.resolveForFragment(ActivityUIFragmentComponent::class, fragment)
        }

        @JvmStatic
        fun viewComponent(view: View): ActivityUIViewComponent {
            val factory = CommonInjector.factory
            return factory.resolveForView(ActivityUIViewComponent::class, view)
        }
    }
}
