/*
 * Any call into this package-private write callback ends in a NullPointerException, because throw
 * null throws one when its operand is null.
 */
package cn.belnolix.hublink.transport.net.socket.tcp;

import cn.belnolix.hublink.transport.thread.SendThread;

// Write callback stub; every method throws.
class SocketClientClosure implements SendThread.WriteCallback {
    @Override
    public final void onWriteDone(Long id, byte[] data) {
        throw null;
    }

    @Override
    public final boolean writeData(Long id, byte[] data) {
        throw null;
    }

    @Override
    public final void onWriteError(Long id, Exception exception, byte[] data) {
        throw null;
    }
}
