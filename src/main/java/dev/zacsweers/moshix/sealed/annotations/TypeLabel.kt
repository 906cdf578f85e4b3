package dev.zacsweers.moshix.sealed.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * Marks the type label of the corresponding value in a sealed type.
 */
@Target(CLASS)
@Retention(RUNTIME)
public annotation class TypeLabel
