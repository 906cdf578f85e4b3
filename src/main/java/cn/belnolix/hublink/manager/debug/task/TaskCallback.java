/*
 * Generic interface with a type parameter and no methods.
 */
package cn.belnolix.hublink.manager.debug.task;

public interface TaskCallback<T> {
}
