/*
 * Empty class whose no-argument constructor is exposed to dependency injection.
 */
package velrato.android.common.data.remoteconfig

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class FirebaseRemoteConfigInteractor @Inject constructor()
