package sdk.nit;

/**
 * The parts of one log line, the tag first, as the QNBleLogger methods take them.
 */
public class LogFormat {

    public static String[] format(String... parts) {
        return parts;
    }
}
