/*
 * Declares an empty class with no fields, methods or constructors.
 */
package cn.belnolix.hublink.protocol.frame;

public class FrameMarker {
}
