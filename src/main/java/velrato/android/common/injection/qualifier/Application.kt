package velrato.android.common.injection.qualifier

import javax.inject.Qualifier

/** Marks the application Context (rather than an activity's) where Dagger injects one. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Application
