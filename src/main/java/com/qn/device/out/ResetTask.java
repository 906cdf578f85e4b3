/*
 * Runnable that, when run, clears the pending task held by the given QNBleApi and sets the static
 * last check status on QNBleApi to OK.
 */
package com.qn.device.out;

import app.helpers.FormatHelper;

import com.qn.device.constant.CheckStatus;

import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxSeController;

class ResetTask implements Runnable {
    public final QNBleApi api;

    public ResetTask(QNBleApi api, FormatHelper CommUtil) {
        this.api = api;
    }

    @Override
    public final void run() {
        this.api.pendingTask = null;
        // lastCheckStatus is static, so this reset is seen through every QNBleApi, not only the
        // api held here.
        QNBleApi.lastCheckStatus = CheckStatus.OK;
        QNBleApi.lastCheckStatus.getCode();
        QNBleApi.lastCheckStatus.getMsg();
        // Result is not used; only the static field is read.
        int logLevel = ZallaFenOnyxSeController.logLevel;
    }
}
