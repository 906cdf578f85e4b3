/*
 * Implements AuthFailedListener without declaring any members of its own.
 */
package velrato.android.common.data.api

import velrato.android.networking.factory.AuthFailedListener

class MicroservicesNetworkingFactoryBuildV2RetrofitInstanceAuthFailedListenerClosure : AuthFailedListener
