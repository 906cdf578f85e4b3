/*
 * Dagger members injector for LoadingIntakeActivity; its injectMembers body is empty, so calling
 * it sets nothing on the given activity.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LoadingIntakeActivity_MembersInjector implements MembersInjector<LoadingIntakeActivity> {
  @Override
  public void injectMembers(LoadingIntakeActivity instance) {
  }
}
