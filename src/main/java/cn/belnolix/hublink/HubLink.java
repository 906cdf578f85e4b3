/*
 * Declares an empty final class with no fields or methods.
 */
package cn.belnolix.hublink;

public final class HubLink {
}
