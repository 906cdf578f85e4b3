package dev.zacsweers.moshix.sealed.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * Specifies that this should be the fallback reader for unknown types.
 */
@Target(CLASS)
@Retention(RUNTIME)
public annotation class DefaultObject
