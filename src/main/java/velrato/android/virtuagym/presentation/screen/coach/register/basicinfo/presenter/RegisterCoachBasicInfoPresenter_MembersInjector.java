/*
 * Dagger-generated members injector for RegisterCoachBasicInfoPresenter; injectMembers has an
 * empty body, so it sets no fields and leaves the passed presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RegisterCoachBasicInfoPresenter_MembersInjector implements MembersInjector<RegisterCoachBasicInfoPresenter> {
  @Override
  public void injectMembers(RegisterCoachBasicInfoPresenter instance) {
  }
}
