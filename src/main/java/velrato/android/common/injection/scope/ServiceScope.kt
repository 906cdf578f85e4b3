package velrato.android.common.injection.scope

import javax.inject.Scope

/** Dagger scope: one instance for the lifetime of the component that carries this scope. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope
