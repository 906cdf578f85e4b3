/*
 * Declares an empty internal singleton that has no members.
 */
package dev.zacsweers.moshix.sealed.runtime.internal

internal object Util
