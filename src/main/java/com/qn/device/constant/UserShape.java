package com.qn.device.constant;

/**
 * The body shape a user picks; with UserGoal it decides the user's scale mode (see
 * AlgorithmMatcher and QNUser).
 */
public enum UserShape {
    SHAPE_NONE,
    SHAPE_SLIM,
    SHAPE_NORMAL,
    SHAPE_STRONG,
    SHAPE_PLIM;

    /**
     * The shape's code in the SDK's logs and tables: its position, 0 for SHAPE_NONE.
     */
    public int getCode() {
        return ordinal();
    }
}
