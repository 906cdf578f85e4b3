/*
 * Wraps one final, untyped Hashtable that callers fill and read directly.
 */
package cn.belnolix.hublink.protocol.result.fist;

import java.util.Hashtable;

public class FistDecode {
    public final Hashtable map = new Hashtable();
}
