/*
 * Dagger members injector that fills the two mapper fields of an AchievementMapper that already
 * exists, either through injectMembers with the stored providers or through the static inject
 * methods, which the factory in this package also calls directly.
 */
package velrato.android.features.achievements.domain.model.achievement;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementMapper_MembersInjector implements MembersInjector<AchievementMapper> {
  // Both providers are fixed at construction and each is asked for a value on every injectMembers
  // call.
  private final Provider<AchievementInstanceMapper> instanceMapperProvider;

  private final Provider<AchievementDefinitionMapper> definitionMapperProvider;

  public AchievementMapper_MembersInjector(
      Provider<AchievementInstanceMapper> instanceMapperProvider,
      Provider<AchievementDefinitionMapper> definitionMapperProvider) {
    this.instanceMapperProvider = instanceMapperProvider;
    this.definitionMapperProvider = definitionMapperProvider;
  }

  // Returns the interface type, so callers see only injectMembers and not the stored providers.
  public static MembersInjector<AchievementMapper> create(
      Provider<AchievementInstanceMapper> instanceMapperProvider,
      Provider<AchievementDefinitionMapper> definitionMapperProvider) {
    return new AchievementMapper_MembersInjector(instanceMapperProvider, definitionMapperProvider);
  }

  // Sets both mappers that fromCursor reads.
  @Override
  public void injectMembers(AchievementMapper instance) {
    // The instance mapper is set before the definition mapper; each write is a separate field
    // assignment, so neither depends on the other's value.
    injectInstanceMapper(instance, instanceMapperProvider.get());
    injectDefinitionMapper(instance, definitionMapperProvider.get());
  }

  // Assigns the field directly, so instanceMapper must be visible from this package; passing null
  // simply stores null.
  @InjectedFieldSignature("velrato.android.features.achievements.domain.model.achievement.AchievementMapper.instanceMapper")
  public static void injectInstanceMapper(AchievementMapper instance,
      AchievementInstanceMapper instanceMapper) {
    instance.instanceMapper = instanceMapper;
  }

  // Same direct assignment for definitionMapper, which must also be visible from this package.
  @InjectedFieldSignature("velrato.android.features.achievements.domain.model.achievement.AchievementMapper.definitionMapper")
  public static void injectDefinitionMapper(AchievementMapper instance,
      AchievementDefinitionMapper definitionMapper) {
    instance.definitionMapper = definitionMapper;
  }
}
