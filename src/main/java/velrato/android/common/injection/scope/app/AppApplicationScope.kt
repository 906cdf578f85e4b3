package velrato.android.common.injection.scope.app

import javax.inject.Scope

/** Dagger scope of the app's own components: one instance per component that carries it. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppApplicationScope
