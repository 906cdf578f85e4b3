/*
 * Implements ReceiveThread.ReadCallback and SendThread.WriteCallback with fixed results: writeData
 * returns false, readData returns null, and the done and error callbacks have empty bodies. Every
 * method is final, so subclasses cannot replace these results.
 */
package cn.belnolix.hublink.transport.net.socket.udp;

import cn.belnolix.hublink.transport.thread.ReceiveThread;
import cn.belnolix.hublink.transport.thread.SendThread;

public class UDPHelper implements ReceiveThread.ReadCallback, SendThread.WriteCallback {
    @Override
    public final boolean writeData(Long requestId, byte[] data) {
        return false;
    }

    @Override
    public final void onWriteDone(Long requestId, byte[] data) {

    }

    @Override
    public final void onWriteError(Long requestId, Exception e, byte[] data) {

    }

    @Override
    public final byte[] readData(Long requestId) {
        return null;
    }

    @Override
    public final void onReadDone(Long requestId, Object address, Object targetAddress, byte[] response) {

    }

    @Override
    public final void onReadError(Long requestId, Exception e) {

    }
}
