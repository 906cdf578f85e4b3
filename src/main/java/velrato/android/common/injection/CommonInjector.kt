package velrato.android.common.injection

import android.view.View

import androidx.fragment.app.Fragment

import velrato.android.common.injection.component.ActivityComponent
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.component.FragmentComponent
import velrato.android.common.injection.component.ViewComponent
import velrato.android.common.presentation.base.BaseActivity

/**
 * An Injector for handling Common injections.
 */
class CommonInjector {

    companion object {

        /**
         * Must be assigned before any getter is called; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        @get:JvmName("factoryValue")
        @set:JvmName("factoryValue")
        lateinit var factory: AppComponentFactory

        @JvmStatic
        fun getActivityComponent(activity: BaseActivity): ActivityComponent {
            return getFactory().resolveForActivity(ActivityComponent::class, activity)
        }

        @JvmStatic
        @get:JvmName("applicationComponentValue")
        val applicationComponent: ApplicationComponent
            get() = getFactory().resolve(ApplicationComponent::class)

        @JvmStatic
        fun getApplicationComponent(): ApplicationComponent = applicationComponent

        @JvmStatic
        fun getFactory(): AppComponentFactory = factory

        @JvmStatic
        fun getFragmentComponent(fragment: Fragment): FragmentComponent {
            return getFactory().resolveForFragment(FragmentComponent::class, fragment)
        }

        @JvmStatic
        fun getViewComponent(view: View): ViewComponent {
            return getFactory().resolveForView(ViewComponent::class, view)
        }
    }
}
