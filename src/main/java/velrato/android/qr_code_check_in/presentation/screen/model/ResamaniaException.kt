/*
 * Exception carrying a message, logged for QR code service failures.
 */
package velrato.android.qr_code_check_in.presentation.screen.model

class ResamaniaException(message: String): Exception(message)
