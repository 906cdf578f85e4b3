/*
 * Dagger component at activity scope that injects dependencies into the QR code generator
 * activity. It lists no modules or component dependencies.
 */
package velrato.android.qr_code_check_in.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.qr_code_check_in.presentation.screen.view.QrCodeGeneratorActivity

@Component
@ActivityScope
interface QrCodeCheckInActivityComponent {
    fun inject(activity: QrCodeGeneratorActivity)
}
