/*
 * Declares an empty singleton object with no members or behavior.
 */
package velrato.android.common.domain.util

object ConversionUtils {

}
