package cn.belnolix.hublink.protocol.bleset;

/**
 * Carries the result code of a BLE set command sent through a hub: 0 sent, 101 no hub or nothing
 * to send, 104 device not connected to the hub, 200 failed, 205 hub not bound.
 */
public class BleSetException extends Exception {
    public Integer code;

    public BleSetException(int code) {
        super("BLE set result " + code);
        this.code = code;
    }
}
