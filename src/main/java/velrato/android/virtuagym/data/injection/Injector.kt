/*
 * Maps requested Dagger component interfaces to the app's fitness components and builds them. The
 * Injector companion functions go through CommonInjector.factory and cast each result to the
 * fitness type. ComponentFactory is the AppComponentFactory that, for each scope (application,
 * activity, fragment, view), accepts a fixed set of feature component classes and answers every
 * one of them with a single fitness component built from scratch. Activity, fragment and view
 * components take CommonInjector.applicationComponent as their parent, so it must be available
 * before any of them are resolved. Any class that is not listed raises ComponentException.
 */
package velrato.android.virtuagym.data.injection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.providers.ThemeAndDeviceProvider
import velrato.android.coaching.injection.component.CoachingViewComponent
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.branding.PrimaryDarkColor
import velrato.android.common.injection.AppComponentFactory
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.ActivityComponent
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.component.DaggerApplicationComponent
import velrato.android.common.injection.component.FragmentComponent
import velrato.android.common.injection.component.ViewComponent
import velrato.android.common.injection.module.BrandingModule
import velrato.android.common.injection.module.DatabaseModule
import velrato.android.common.injection.module.HttpModule
import velrato.android.common.injection.module.ViewModule
import velrato.android.common.injection.module.app.AppActivityModule
import velrato.android.common.injection.module.app.AppFragmentModule
import velrato.android.credit_history.injection.component.CreditHistoryActivityComponent
import velrato.android.features.achievements.injection.component.AchievementsApplicationComponent
import velrato.android.features.ai_workout_generator.injection.component.AiWorkoutGeneratorActivityComponent
import velrato.android.features.connections.injection.component.ExternalConnectionsActivityComponent
import velrato.android.features.connections.injection.component.ExternalConnectionsViewComponent
import velrato.android.features.devices.injection.component.ExternalDevicesActivityComponent
import velrato.android.features.devices.injection.component.ExternalDevicesApplicationComponent
import velrato.android.features.devices.injection.component.ExternalDevicesFragmentComponent
import velrato.android.features.devices.injection.component.ExternalDevicesViewComponent
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.habits.injection.component.HabitFragmentComponent
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.heartrate.injection.HeartRateActivityComponent
import velrato.android.features.heartrate.injection.HeartRateFragmentComponent
import velrato.android.features.heartrate.injection.HeartRateViewComponent
import velrato.android.features.notifications.injection.NotificationActivityComponent
import velrato.android.features.progress.injection.component.ProgressActivityComponent
import velrato.android.features.progress.injection.component.ProgressFragmentComponent
import velrato.android.features.progress.injection.component.ProgressViewComponent
import velrato.android.features.vod.injection.component.VideoWorkoutActivityComponent
import velrato.android.features.vod.injection.component.VideoWorkoutFragmentComponent
import velrato.android.features.vod.injection.component.VideoWorkoutViewComponent
import velrato.android.gps_tracking.component.GpsTrackingApplicationComponent
import velrato.android.qr_code_check_in.injection.component.QrCodeCheckInActivityComponent
import velrato.android.ui.activity.injection.component.ActivityUIActivityComponent
import velrato.android.ui.activity.injection.component.ActivityUIFragmentComponent
import velrato.android.ui.activity.injection.component.ActivityUIViewComponent
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.data.injection.component.DaggerFitnessActivityComponent
import velrato.android.virtuagym.data.injection.component.DaggerFitnessApplicationComponent
import velrato.android.virtuagym.data.injection.component.DaggerFitnessFragmentComponent
import velrato.android.virtuagym.data.injection.component.DaggerFitnessViewComponent
import velrato.android.virtuagym.data.injection.component.FitnessActivityComponent
import velrato.android.virtuagym.data.injection.component.FitnessApplicationComponent
import velrato.android.virtuagym.data.injection.component.FitnessFragmentComponent
import velrato.android.virtuagym.data.injection.component.FitnessViewComponent
import velrato.android.virtuagym.data.injection.module.FitnessApplicationModuleProvider
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule
import velrato.android.visit_history.injection.component.VisitHistoryActivityComponent
import kotlin.reflect.KClass

/**
 * Holds no state: its behaviour lives in the companion functions and the nested factory.
 */
class Injector {

    companion object {
        /**
         * Delegates to the installed factory's activity resolver. The cast throws
         * ClassCastException if that factory returns something that is not a
         * FitnessActivityComponent. With ComponentFactory, each call returns a new component bound
         * to the given activity.
         */
        fun getActivityComponent(fragmentActivity: FragmentActivity): FitnessActivityComponent {
            return CommonInjector.factory.resolveForActivity(FitnessActivityComponent::class, fragmentActivity) as FitnessActivityComponent
        }

        /**
         * Resolved again on every call. With ComponentFactory installed, each
         * call builds a new application graph.
         */
        fun getApplicationComponent(): FitnessApplicationComponent {
            // The cast throws ClassCastException when the factory's result is not a
            // FitnessApplicationComponent.
            return CommonInjector.factory.resolve(FitnessApplicationComponent::class) as FitnessApplicationComponent
        }

        /**
         * Same cast rule as getActivityComponent, for fragment-scoped components.
         */
        fun getFragmentComponent(fragment: Fragment): FitnessFragmentComponent {
            return CommonInjector.factory.resolveForFragment(FitnessFragmentComponent::class, fragment) as FitnessFragmentComponent
        }

        /**
         * Same cast rule as getActivityComponent, for view-scoped components.
         */
        fun getViewComponent(view: View): FitnessViewComponent {
            return CommonInjector.factory.resolveForView(FitnessViewComponent::class, view) as FitnessViewComponent
        }
    }

    /**
     * Builds one Dagger component per scope on demand, with no caching. The same concrete
     * component comes back whichever of the accepted interfaces was requested.
     */
    class ComponentFactory(application: Virtuagym) : AppComponentFactory() {
        /**
         * Only resolve reads this field, to build the application module and the two theme colour
         * lambdas.
         */
        private val application: Virtuagym

        init {
            this.application = application
        }

        /**
         * Asking for HabitActivityComponent::class yields the same kind of object as asking for
         * FitnessActivityComponent::class. The as T cast is unchecked because T is erased at
         * runtime. So if a listed interface is not implemented by the fitness component, nothing
         * fails here; the caller gets a ClassCastException only when it uses the result as that
         * type.
         */
        override fun <T : Any> resolveForActivity(componentClass: KClass<T>, fragmentActivity: FragmentActivity): T {
            // when compares KClass values by equality, so only these exact classes match. A
            // subtype or supertype that is not listed falls through to else.
            when (componentClass) {
                ActivityComponent::class,
                FitnessActivityComponent::class,
                ActivityUIActivityComponent::class,
                ProgressActivityComponent::class,
                HabitActivityComponent::class,
                VideoWorkoutActivityComponent::class,
                QrCodeCheckInActivityComponent::class,
                NotificationActivityComponent::class,
                HeartRateActivityComponent::class,
                CreditHistoryActivityComponent::class,
                VisitHistoryActivityComponent::class,
                AiWorkoutGeneratorActivityComponent::class,
                ExternalConnectionsActivityComponent::class,
                ExternalDevicesActivityComponent::class -> {
                    // The parent is CommonInjector.applicationComponent, not a fresh graph from
                    // resolve below. FitnessProgressModule is created here with no arguments and,
                    // in this factory, is supplied only to activity components.
                    return DaggerFitnessActivityComponent
                            .builder()
                            .applicationComponent(CommonInjector.applicationComponent)
                            .appActivityModule(AppActivityModule(fragmentActivity))
                            .fitnessProgressModule(FitnessProgressModule())
                            .build() as T
                }
                else -> throw ComponentException(componentClass.qualifiedName)
            }
        }

        /**
         * Only this scope builds a whole graph: a base DaggerApplicationComponent is created first
         * and then set as the parent of DaggerFitnessApplicationComponent. Nothing is cached, so
         * two calls give two separate graphs whose scoped bindings are not shared.
         */
        override fun <T : Any> resolve(componentClass: KClass<T>): T {
            // Five classes are accepted, including the common ApplicationComponent. A request for
            // the base type therefore also receives the fitness component.
            if (componentClass == FitnessApplicationComponent::class ||
                    componentClass == AchievementsApplicationComponent::class ||
                    componentClass == ExternalDevicesApplicationComponent::class ||
                    componentClass == GpsTrackingApplicationComponent::class ||

                    componentClass == ApplicationComponent::class) {
                // The database comes from Virtuagym.instance rather than the application field.
                // That instance must therefore be set before this runs, and its writableDatabase
                // is fetched at the moment resolve is called.
                return DaggerFitnessApplicationComponent.builder()
                        .applicationComponent(DaggerApplicationComponent.builder()
                                .applicationModule(
                                        FitnessApplicationModuleProvider.getModule(
                                                application
                                        )
                                )
                                .brandingModule(
                                        BrandingModule(
                                                AccentColor {
                                                        // The provider is constructed and invoked inside the
                                                        // lambda, so it runs each time the colour lambda is
                                                        // called, not when the module is built. Its result
                                                        // must be an Int, or the cast throws
                                                        // ClassCastException.
                                                        ThemeAndDeviceProvider(application, 0)() as Int
                                                },
                                                PrimaryColor {
                                                        // Same deferred evaluation and Int cast as the
                                                        // accent colour, with a different second argument.
                                                        ThemeAndDeviceProvider(application, 1)() as Int
                                                },
                                                PrimaryDarkColor()
                                        )
                                )
                                .databaseModule(DatabaseModule(Virtuagym.instance.database.writableDatabase))
                                .httpModule(HttpModule())
                                .build()
                        )
                        .build() as T
            }

            // Reached for every class not listed above. qualifiedName is null for local or
            // anonymous classes, so the exception may then carry no name.
            throw ComponentException(componentClass.qualifiedName)
        }

        /**
         * Follows the same pattern as resolveForActivity: eight fragment-scope interfaces, each
         * answered by a new DaggerFitnessFragmentComponent.
         */
        override fun <T : Any> resolveForFragment(componentClass: KClass<T>, fragment: Fragment): T {
            when (componentClass) {
                FragmentComponent::class,
                FitnessFragmentComponent::class,
                ActivityUIFragmentComponent::class,
                ProgressFragmentComponent::class,
                HabitFragmentComponent::class,
                VideoWorkoutFragmentComponent::class,
                ExternalDevicesFragmentComponent::class,
                HeartRateFragmentComponent::class -> {
                    // Built on CommonInjector.applicationComponent with the fragment wrapped in
                    // AppFragmentModule. Unlike the activity path, no FitnessProgressModule is
                    // set.
                    return DaggerFitnessFragmentComponent
                            .builder()
                            .applicationComponent(CommonInjector.applicationComponent)
                            .appFragmentModule(AppFragmentModule(fragment))
                            .build() as T
                }
                else -> throw ComponentException(componentClass.qualifiedName)
            }
        }

        /**
         * Ten view-scope interfaces resolve to a new DaggerFitnessViewComponent. They include
         * CoachingViewComponent, which has no activity or fragment counterpart in this factory.
         */
        override fun <T : Any> resolveForView(componentClass: KClass<T>, view: View): T {
            when (componentClass) {
                ViewComponent::class,
                FitnessViewComponent::class,
                ActivityUIViewComponent::class,
                ProgressViewComponent::class,
                HabitViewComponent::class,
                VideoWorkoutViewComponent::class,
                CoachingViewComponent::class,
                HeartRateViewComponent::class,
                ExternalDevicesViewComponent::class,
                ExternalConnectionsViewComponent::class -> {
                    // A new component is built per call, so two views, or two calls for the same
                    // view, never share view-scoped instances.
                    return DaggerFitnessViewComponent
                            .builder()
                            .applicationComponent(CommonInjector.applicationComponent)
                            .viewModule(ViewModule(view))
                            .build() as T
                }
                else -> throw ComponentException(componentClass.qualifiedName)
            }
        }
    }
}
