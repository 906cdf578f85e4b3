/*
 * Empty class with no fields or methods.
 */
package cn.belnolix.hublink.manager.util;

public class Placeholder {
}
