/*
 * Two possible data sources: a network link or a serial port.
 */
package cn.belnolix.hublink.manager.entity;

public enum DataSourceType {
    Net,
    SerialPort
}
