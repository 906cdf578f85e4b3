/*
 * Dagger Factory for AchievementMapper that holds one provider per mapper dependency; each get
 * call builds the mapper with its no-argument constructor, then field-injects an instance mapper
 * and a definition mapper drawn from those providers.
 */
package velrato.android.features.achievements.domain.model.achievement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementMapper_Factory implements Factory<AchievementMapper> {
  // Queried once per get call; the factory itself never caches what it returns.
  private final Provider<AchievementInstanceMapper> instanceMapperProvider;

  private final Provider<AchievementDefinitionMapper> definitionMapperProvider;

  public AchievementMapper_Factory(Provider<AchievementInstanceMapper> instanceMapperProvider,
      Provider<AchievementDefinitionMapper> definitionMapperProvider) {
    this.instanceMapperProvider = instanceMapperProvider;
    this.definitionMapperProvider = definitionMapperProvider;
  }

  // Dagger factory for AchievementMapper: a new mapper with both of its mappers injected.
  @Override
  public AchievementMapper get() {
    // Construction must come first because the two injections below write fields on this object.
    AchievementMapper instance = newInstance();
    AchievementMapper_MembersInjector.injectInstanceMapper(instance, instanceMapperProvider.get());
    AchievementMapper_MembersInjector.injectDefinitionMapper(instance, definitionMapperProvider.get());
    return instance;
  }

  // Static builder that only stores the two providers; neither one is queried until get runs.
  public static AchievementMapper_Factory create(
      Provider<AchievementInstanceMapper> instanceMapperProvider,
      Provider<AchievementDefinitionMapper> definitionMapperProvider) {
    return new AchievementMapper_Factory(instanceMapperProvider, definitionMapperProvider);
  }

  // Bare construction with no injection: a caller using this must set both mapper fields itself,
  // as get does.
  public static AchievementMapper newInstance() {
    return new AchievementMapper();
  }
}
