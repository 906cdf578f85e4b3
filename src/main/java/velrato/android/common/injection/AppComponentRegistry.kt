package velrato.android.common.injection

import velrato.android.common.injection.component.ApplicationComponent

/**
 * Where the application registers its [AppComponentFactory] (through [CommonInjector.factory]).
 * The data and sync layers read the application component here, so they don't depend on the
 * screen-level components that [CommonInjector] also hands out.
 */
object AppComponentRegistry {

    @Volatile
    private var registeredFactory: AppComponentFactory? = null

    var factory: AppComponentFactory
        get() = registeredFactory
            ?: throw IllegalStateException("No AppComponentFactory registered; the application sets CommonInjector.factory in onCreate")
        set(value) {
            registeredFactory = value
        }

    val isRegistered: Boolean
        get() = registeredFactory != null

    @JvmStatic
    val applicationComponent: ApplicationComponent
        get() = factory.resolve(ApplicationComponent::class)
}
