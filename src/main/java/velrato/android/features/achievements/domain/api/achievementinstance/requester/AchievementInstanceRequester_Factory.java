/*
 * Dagger Factory for AchievementInstanceRequester with no dependencies; get invokes the
 * requester's no-argument constructor and holds no state between calls.
 */
package velrato.android.features.achievements.domain.api.achievementinstance.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata record an unscoped, unqualified binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementInstanceRequester_Factory implements Factory<AchievementInstanceRequester> {
  @Override
  public AchievementInstanceRequester get() {
    // The instance is created but never returned; this always throws a NullPointerException.
    new AchievementInstanceRequester();
    throw null;
  }
}
