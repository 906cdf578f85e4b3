/*
 * Dagger-generated members injector for RegisterCoachSurveyFragment; the empty injectMembers body
 * injects no fields, leaving the fragment as it was passed.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RegisterCoachSurveyFragment_MembersInjector implements MembersInjector<RegisterCoachSurveyFragment> {
  @Override
  public void injectMembers(RegisterCoachSurveyFragment instance) {
  }
}
