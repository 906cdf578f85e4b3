/*
 * Dagger Factory for AchievementDefinitionRequester that takes no dependencies; its get method
 * runs the requester's no-argument constructor and keeps nothing between calls.
 */
package velrato.android.features.achievements.domain.api.achievementdefinition.requester;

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
public final class AchievementDefinitionRequester_Factory implements Factory<AchievementDefinitionRequester> {
  @Override
  public AchievementDefinitionRequester get() {
    // The instance is created but never returned; this always throws a NullPointerException.
    new AchievementDefinitionRequester();
    throw null;
  }
}
