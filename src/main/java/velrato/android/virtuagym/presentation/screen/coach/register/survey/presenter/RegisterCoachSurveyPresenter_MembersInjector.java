/*
 * Dagger-generated members injector for RegisterCoachSurveyPresenter; injectMembers has an empty
 * body, so it sets no fields and leaves the presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RegisterCoachSurveyPresenter_MembersInjector implements MembersInjector<RegisterCoachSurveyPresenter> {
  @Override
  public void injectMembers(RegisterCoachSurveyPresenter instance) {
  }
}
