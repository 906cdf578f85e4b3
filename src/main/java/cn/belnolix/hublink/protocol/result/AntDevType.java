/*
 * Empty class with no fields, constructors beyond the default, or methods.
 */
package cn.belnolix.hublink.protocol.result;

public class AntDevType {
}
