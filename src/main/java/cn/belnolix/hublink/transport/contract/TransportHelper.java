/*
 * Empty generic marker interface that declares no methods for implementers.
 */
package cn.belnolix.hublink.transport.contract;

public interface TransportHelper<T> {
}
