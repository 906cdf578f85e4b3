/*
 * Declares an empty utility class with no fields or methods.
 */
package cn.belnolix.hublink.utils;

public class PropertiesUtil {
}
