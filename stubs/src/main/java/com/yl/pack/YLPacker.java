// Stand-in for YLPacker of the scale vendor's SDK (com.yl.pack, not served by any registry; the
// real one is a native codec for the vendor's cloud data and licence files). pack, a and unpack
// keep a measurement payload, or a request for the vendor's server, as its plain JSON text.
// decode, which the SDK runs over its licence configuration file and the vendor server's answers,
// has no decoder here: it answers null, so the SDK's configuration check fails as it does for a
// file it can't read.
package com.yl.pack;

public class YLPacker {

    private YLPacker() {
    }

    public static String pack(String text) {
        return text;
    }

    /** Packs text for the vendor's server, as pack does (the name is the one R8 gave it). */
    public static String a(String text) {
        return text;
    }

    public static String unpack(String packed) {
        return packed;
    }

    public static String decode(String encoded) {
        return null;
    }
}
