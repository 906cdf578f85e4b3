package androidx.camera.camera2.internal;

/**
 * The project's string building that the hub link code (cn/belnolix/hublink) calls under this
 * name: not part of the camera library.
 */
public class y_2 {

    /**
     * Appends the two texts to the builder and returns its whole content.
     */
    public static String i(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The number between the prefix and the suffix, e.g. c(70000, "Param port:", " is invalid.")
     * gives "Param port:70000 is invalid.".
     */
    public static String c(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
