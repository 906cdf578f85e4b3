package velrato.android.common.injection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import velrato.android.common.injection.component.ActivityComponent
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.component.FragmentComponent
import velrato.android.common.injection.component.ViewComponent
import kotlin.reflect.KClass

/**
 * An Injector for handling Common injections.
 *
 * The application sets [factory] (its component factory) in onCreate; every component is
 * resolved through it, by class and by the activity, fragment or view that asks.
 */
class CommonInjector {

    /**
     * The factory seen as a store of components, for the callers that ask for one by class:
     * `getComponent(X::class, this)` with an activity, fragment or view, or without one for an
     * application-level component.
     */
    class ComponentStore(private val factory: AppComponentFactory) {

        fun <T : Any> getComponent(kClass: KClass<T>): T = factory.resolve(kClass)

        fun <T : Any> getComponent(kClass: KClass<T>, activity: FragmentActivity): T =
            factory.resolveForActivity(kClass, activity)

        fun <T : Any> getComponent(kClass: KClass<T>, fragment: Fragment): T =
            factory.resolveForFragment(kClass, fragment)

        fun <T : Any> getComponent(kClass: KClass<T>, view: View): T =
            factory.resolveForView(kClass, view)

        fun <T : Any> getViewComponent(kClass: KClass<T>, view: View): T =
            factory.resolveForView(kClass, view)

        /** An application-level component of the given class. */
        fun <T : Any> asClass(kClass: KClass<T>): T = factory.resolve(kClass)
    }

    companion object {

        /**
         * Must be assigned (by the application, in onCreate) before any getter is called; reading
         * it earlier throws UninitializedPropertyAccessException.
         */
        @get:JvmName("factoryValue")
        @set:JvmName("factoryValue")
        lateinit var factory: AppComponentFactory

        @JvmStatic
        fun getActivityComponent(activity: FragmentActivity): ActivityComponent {
            return getFactory().resolveForActivity(ActivityComponent::class, activity)
        }

        @JvmStatic
        @get:JvmName("applicationComponentValue")
        val applicationComponent: ApplicationComponent
            get() = getFactory().resolve(ApplicationComponent::class)

        @JvmStatic
        fun getApplicationComponent(): ApplicationComponent = applicationComponent

        /** Same as [getApplicationComponent]. */
        @JvmStatic
        fun getCoreComponent(): ApplicationComponent = applicationComponent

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

        // The component store under the names its callers use.

        @JvmStatic
        fun get(): ComponentStore = ComponentStore(getFactory())

        @JvmStatic
        fun getComponentStore(): ComponentStore = get()

        @JvmStatic
        fun getComponentHolder(): ComponentStore = get()

        @JvmStatic
        fun getViewComponentStore(): ComponentStore = get()

        @JvmStatic
        fun getComponentProvider(): ComponentStore = get()

        @JvmStatic
        fun componentProvider(): ComponentStore = get()

        @JvmStatic
        @get:JvmName("injectorValue")
        val injector: ComponentStore
            get() = get()

        /** The component of class [T] for this activity. */
        inline fun <reified T : Any> featureComponent(activity: FragmentActivity): T =
            getFactory().resolveForActivity(T::class, activity)

        inline fun <reified T : Any> inject(activity: FragmentActivity): T =
            getFactory().resolveForActivity(T::class, activity)

        inline fun <reified T : Any> inject(fragment: Fragment): T =
            getFactory().resolveForFragment(T::class, fragment)

        inline fun <reified T : Any> inject(view: View): T =
            getFactory().resolveForView(T::class, view)
    }
}
