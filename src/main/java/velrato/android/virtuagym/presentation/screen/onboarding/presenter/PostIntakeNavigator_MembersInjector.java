/*
 * Dagger members injector for PostIntakeNavigator; injectMembers is empty, so calling it assigns
 * nothing on the navigator passed in.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PostIntakeNavigator_MembersInjector implements MembersInjector<PostIntakeNavigator> {
  @Override
  public void injectMembers(PostIntakeNavigator instance) {
  }
}
