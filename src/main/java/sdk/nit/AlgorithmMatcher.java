/*
 * Scores how well a user's body shape fits a chosen goal, with no state kept between calls.
 * Nothing chosen for either gives 0, and a null value or an unlisted pairing gives -1. Listed
 * pairings score positive, and the strong shape with the frequent-exercise goal scores highest at
 * 10.
 */
package sdk.nit;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

public class AlgorithmMatcher {

    /**
     * The NONE check compares with ==, which accepts null, so it is safe to run first. The null
     * guard then protects the switch statements, which would throw NullPointerException on a null
     * enum. SHAPE_NONE with any other goal reaches the outer default and returns -1.
     */
    public static int calculateScore(UserShape userShape, UserGoal userGoal) {

        if (userShape == UserShape.SHAPE_NONE && userGoal == UserGoal.GOAL_NONE) {
            // 这里标准体型和目标都没选择，那么就给最低分数
            return 0;
        }

        // 体型或目标为空时不匹配
        if (userShape == null || userGoal == null) {
            return -1;
        }

        switch (userShape) {
            case SHAPE_SLIM:
                switch (userGoal) {
                    case GOAL_LOSE_FAT:
                    case GOAL_STAY_HEALTH:
                    case GOAL_GAIN_MUSCLE:
                        return 2;
                    default:
                        return -1;
                }
            case SHAPE_NORMAL:
                switch (userGoal) {
                    case GOAL_LOSE_FAT:
                    case GOAL_STAY_HEALTH:
                    case GOAL_GAIN_MUSCLE:
                        return 2;
                    default:
                        return -1;
                }
            // Only the POWER_ goals match this shape, so SHAPE_STRONG with GOAL_LOSE_FAT returns
            // -1.
            case SHAPE_STRONG:
                switch (userGoal) {
                    case POWER_LITTLE_EXERCISE:
                    case POWER_OFTEN_RUN:
                        return 4;
                    case POWER_OFTEN_EXERCISE:
                        return 10;
                    default:
                        return -1;
                }
            case SHAPE_PLIM:
                switch (userGoal) {
                    case GOAL_LOSE_FAT:
                    case GOAL_STAY_HEALTH:
                    case GOAL_GAIN_MUSCLE:
                        return 2;
                    default:
                        return -1;
                }
            default:
                return -1;
        }
    }
}
