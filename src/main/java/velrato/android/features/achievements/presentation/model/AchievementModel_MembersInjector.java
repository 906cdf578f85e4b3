/*
 * Members injector for AchievementModel. injectMembers has an empty body, so any instance passed
 * in, including null, is left untouched.
 */
package velrato.android.features.achievements.presentation.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AchievementModel_MembersInjector implements MembersInjector<AchievementModel> {
  @Override
  public void injectMembers(AchievementModel instance) {
  }
}
