/*
 * Defines a custom Dagger scope annotation, kept at runtime, for the JStyle service component.
 */
package velrato.android.features.devices.injection.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class JStyleServiceScope
