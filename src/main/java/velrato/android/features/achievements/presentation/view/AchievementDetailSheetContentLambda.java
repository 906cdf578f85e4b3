/*
 * Compose restart callback for the in-progress achievement detail content. When the runtime
 * recomposes, invoke replays the captured modifier, achievement, four long values and change flags
 * into achievementDetailInProgress, using the Composer it is given.
 */
package velrato.android.features.achievements.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.features.achievements.domain.model.achievement.Achievement;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AchievementDetailSheetContentLambda implements Function2 {

    public final Modifier modifier;
    public final Achievement achievement;
    public final long leftLong;
    public final long rightLong;
    public final long topLong;
    public final long bottomLong;
    /**
     * Captured once at construction and passed through updateChangedFlags again on every invoke,
     * rather than being updated between restarts.
     */
    public final int changedFlags;

    public AchievementDetailSheetContentLambda(Modifier modifier, Achievement achievement,
                                               long leftLong, long rightLong,
                                               long topLong, long bottomLong, int changedFlags) {
        this.modifier = modifier;
        this.achievement = achievement;
        this.leftLong = leftLong;
        this.rightLong = rightLong;
        this.topLong = topLong;
        this.bottomLong = bottomLong;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // Bit 0 is forced on before updateChangedFlags; for example 6 becomes 7. The Integer
        // second argument is only cast, and its value is never used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AchievementDetailBottomSheetContentKt.achievementDetailInProgress(modifier, achievement, leftLong, rightLong, topLong, bottomLong, composer, changed);
        return Unit.INSTANCE;
    }
}
