/*
 * Declares an empty class that implements Serializable and has no members.
 */
package cn.belnolix.hublink.protocol.common;

import java.io.Serializable;

public class ProtocolMessage implements Serializable {
}
