/*
 * Declares a class with no fields or methods; only the implicit default constructor exists.
 */
package com.belnolix.devicelib.base.dispatcher;

public class DispatcherFactory {

}
