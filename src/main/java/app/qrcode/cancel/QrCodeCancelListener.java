/*
 * Handles cancellation of a prompt dialog by cancelling the stored prompt dialog and then
 * finishing the QR code generator activity, so backing out of the prompt also closes that screen.
 */
package app.qrcode.cancel;

import android.content.DialogInterface;

import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog;
import velrato.android.qr_code_check_in.presentation.screen.view.QrCodeGeneratorActivity;

public final class QrCodeCancelListener implements DialogInterface.OnCancelListener {
    public final QrCodeGeneratorActivity activity;
    public final PromptDialog dialog;

    public QrCodeCancelListener(PromptDialog promptDialog, QrCodeGeneratorActivity qrCodeGeneratorActivity) {
        this.dialog = promptDialog;
        this.activity = qrCodeGeneratorActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.cancel();
        this.activity.finish();
    }
}
