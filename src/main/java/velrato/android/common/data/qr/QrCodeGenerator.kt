/*
 * Empty class whose no-argument constructor is marked for dependency injection.
 */
package velrato.android.common.data.qr

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class QrCodeGenerator @Inject constructor()
