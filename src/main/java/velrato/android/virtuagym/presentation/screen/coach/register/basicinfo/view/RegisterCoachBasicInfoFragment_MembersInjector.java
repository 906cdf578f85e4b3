/*
 * Dagger-generated members injector for RegisterCoachBasicInfoFragment; injectMembers is empty, so
 * the fragment gets no fields injected and is left as passed in.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RegisterCoachBasicInfoFragment_MembersInjector implements MembersInjector<RegisterCoachBasicInfoFragment> {
  @Override
  public void injectMembers(RegisterCoachBasicInfoFragment instance) {
  }
}
