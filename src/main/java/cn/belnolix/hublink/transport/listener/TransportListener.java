package cn.belnolix.hublink.transport.listener;

/**
 * What a transport (serial port, UDP, TCP) reports to the hub link: bytes received, a send that
 * failed, and the end of the connection.
 * @param <T> the transport type
 */
public interface TransportListener<T> {

    void notifyByteArray(T type, boolean success, Long hubId, Object sender, Object receiver, Exception e, byte[] buffer);

    void onSendError(T type, boolean failed, Long sequence, Object sender, Object receiver, Exception e, byte[] data);

    void notifyDisconnected(T type);
}
