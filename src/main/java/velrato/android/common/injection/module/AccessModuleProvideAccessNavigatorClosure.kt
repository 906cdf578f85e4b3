/*
 * Implements the access navigator with two calls that only log that the application's module
 * provides no binding; nothing else happens.
 */
package velrato.android.common.injection.module

import velrato.android.common.presentation.navigation.IAccessNavigator
import velrato.android.logging.Logger

class AccessModuleProvideAccessNavigatorClosure : IAccessNavigator {
    override fun navigateBackFromAccess() {
        Logger.log("No provides method in application's module for: IAccessNavigator")
    }

    override fun navigateToAccess() {
        Logger.log("No provides method in application's module for: IAccessNavigator")
    }
}
