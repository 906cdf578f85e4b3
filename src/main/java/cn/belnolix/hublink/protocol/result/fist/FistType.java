/*
 * Three fist kinds, looked up by a one-based index.
 */
package cn.belnolix.hublink.protocol.result.fist;

public enum FistType {
    Punch, Hook, StraightPunch;

    /**
     * Index 1 gives Punch and 3 gives StraightPunch; 0, negatives and 4 or more return null, so
     * callers must handle null.
     */
    public static FistType getInstance(int typeIndex) {
        FistType[] values = FistType.values();
        if (values != null) {
            int len = values.length;
            int index = typeIndex - 1;

            if (index >= 0 && index < len) {
                return values[index];
            }
        }

        return null;
    }
}
