/*
 * Declares an empty utility class with no fields or methods.
 */
package cn.belnolix.hublink.transport.net.socket.utils;

public class NetUtils{
}
