/*
 * Dagger factory for AchievementModel. get constructs a new AchievementModel and then exits by
 * throwing, so no instance ever reaches the caller.
 */
package velrato.android.features.achievements.presentation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AchievementModel_Factory implements Factory {

    @Override
    public final Object get() {
        new AchievementModel();
        throw null;
    }
}
