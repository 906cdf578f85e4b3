package velrato.android.virtuagym.domain.api.qrcode.requester

import velrato.android.common.data.api.requester.ApiRequester
import javax.inject.Inject

/**
 * Handles API requests for QR codes.
 */
public class QrCodeRequester @Inject constructor() : ApiRequester()
