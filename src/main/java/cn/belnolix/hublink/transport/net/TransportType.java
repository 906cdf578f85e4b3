/*
 * Names the two transports; the TCP server below tags all of its listener callbacks with TCP.
 */
package cn.belnolix.hublink.transport.net;

public enum TransportType {
    UDP,
    TCP
}
