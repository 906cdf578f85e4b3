/*
 * Pins AlgorithmMatcher.calculateScore for chosen shape and goal pairs. A strong shape scores 10
 * with the frequent-exercise power goal, 4 with the running power goal and -1 with losing fat. A
 * slim shape scores 2 for losing fat. A null shape or goal always gives -1, while choosing neither
 * gives 0.
 */
package sdk.nit;

import static org.junit.Assert.assertEquals;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

import org.junit.Test;

public class AlgorithmMatcherTest {

    @Test
    public void aStrongShapeFitsOnlyThePowerGoals() {
        assertEquals(10, AlgorithmMatcher.calculateScore(UserShape.SHAPE_STRONG, UserGoal.POWER_OFTEN_EXERCISE));
        assertEquals(4, AlgorithmMatcher.calculateScore(UserShape.SHAPE_STRONG, UserGoal.POWER_OFTEN_RUN));
        assertEquals(-1, AlgorithmMatcher.calculateScore(UserShape.SHAPE_STRONG, UserGoal.GOAL_LOSE_FAT));
        assertEquals(2, AlgorithmMatcher.calculateScore(UserShape.SHAPE_SLIM, UserGoal.GOAL_LOSE_FAT));
        assertEquals(-1, AlgorithmMatcher.calculateScore(UserShape.SHAPE_SLIM, UserGoal.POWER_OFTEN_RUN));
    }

    @Test
    public void nothingChosenScoresLowestAndAMissingHalfNeverMatches() {
        assertEquals(0, AlgorithmMatcher.calculateScore(UserShape.SHAPE_NONE, UserGoal.GOAL_NONE));
        assertEquals(-1, AlgorithmMatcher.calculateScore(null, UserGoal.GOAL_LOSE_FAT));
        assertEquals(-1, AlgorithmMatcher.calculateScore(UserShape.SHAPE_NORMAL, null));
    }
}
