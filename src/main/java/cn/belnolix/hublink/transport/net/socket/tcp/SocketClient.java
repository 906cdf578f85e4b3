/*
 * Implements the write and read callbacks with no behaviour. readData returns null, writeData
 * returns false, and the done and error notifications ignore their arguments, so any thread
 * driving this object reads no data and has every write reported as not performed.
 */
package cn.belnolix.hublink.transport.net.socket.tcp;

import cn.belnolix.hublink.transport.thread.ReceiveThread;
import cn.belnolix.hublink.transport.thread.SendThread;

public class SocketClient implements SendThread.WriteCallback, ReceiveThread.ReadCallback {
    @Override
    public final byte[] readData(Long id) {
        return null;
    }

    @Override
    public final void onReadDone(Long id, Object source, Object target, byte[] data) {
    }

    @Override
    public final void onReadError(Long id, Exception exception) {
    }

    @Override
    public final boolean writeData(Long id, byte[] data) {
        return false;
    }

    @Override
    public final void onWriteDone(Long id, byte[] data) {
    }

    @Override
    public final void onWriteError(Long id, Exception exception, byte[] data) {
    }
}
