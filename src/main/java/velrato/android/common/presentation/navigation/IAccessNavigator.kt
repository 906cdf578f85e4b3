/*
 * Contract for opening the access screen and navigating back from it.
 */
package velrato.android.common.presentation.navigation

interface IAccessNavigator {

    fun navigateToAccess()
    fun navigateBackFromAccess()

}
