package cn.belnolix.hublink.transport.contract;

/**
 * Marker interface with no methods.
 */
public interface Callback2<T> {
}
