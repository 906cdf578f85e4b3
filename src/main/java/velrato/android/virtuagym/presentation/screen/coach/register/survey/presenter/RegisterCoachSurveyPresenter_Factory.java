/*
 * Dagger-generated factory for RegisterCoachSurveyPresenter, annotated with scope and qualifier
 * metadata; Dagger calls its get() whenever this presenter binding is requested.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterCoachSurveyPresenter_Factory implements Factory<RegisterCoachSurveyPresenter> {
  @Override
  public RegisterCoachSurveyPresenter get() {
    new RegisterCoachSurveyPresenter();
    throw null;
  }
}
