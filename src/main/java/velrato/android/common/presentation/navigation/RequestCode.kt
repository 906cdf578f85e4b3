/*
 * Empty singleton object; it currently holds no request code constants.
 */
package velrato.android.common.presentation.navigation

object RequestCode
