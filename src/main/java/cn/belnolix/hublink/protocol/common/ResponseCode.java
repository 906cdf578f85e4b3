/*
 * Declares an empty class with no fields, methods or constructors.
 */
package cn.belnolix.hublink.protocol.common;

public class ResponseCode {
}
