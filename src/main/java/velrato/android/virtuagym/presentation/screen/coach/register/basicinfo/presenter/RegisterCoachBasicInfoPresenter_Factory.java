/*
 * Dagger-generated factory for RegisterCoachBasicInfoPresenter, annotated with scope and qualifier
 * metadata; Dagger calls its get() whenever something requests this presenter binding.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterCoachBasicInfoPresenter_Factory implements Factory<RegisterCoachBasicInfoPresenter> {
  @Override
  public RegisterCoachBasicInfoPresenter get() {
    new RegisterCoachBasicInfoPresenter();
    throw null;
  }
}
