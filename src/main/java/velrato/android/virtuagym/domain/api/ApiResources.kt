/*
 * Declares an empty singleton object with no members or state.
 */
package velrato.android.virtuagym.domain.api

object ApiResources
