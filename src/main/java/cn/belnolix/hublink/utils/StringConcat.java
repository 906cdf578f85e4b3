package cn.belnolix.hublink.utils;

/**
 * String building of the hub link.
 */
public class StringConcat {

    /**
     * Appends the two texts to the builder and returns its whole content.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The number between the prefix and the suffix, e.g. withNumber(70000, "Param port:",
     * " is invalid.") gives "Param port:70000 is invalid.".
     */
    public static String withNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
