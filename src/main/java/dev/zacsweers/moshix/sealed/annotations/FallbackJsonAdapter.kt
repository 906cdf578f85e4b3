package dev.zacsweers.moshix.sealed.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS

/** Specifies that this class's JsonAdapter should be used as a fallback. */
@Target(CLASS)
@Retention(RUNTIME)
public annotation class FallbackJsonAdapter
