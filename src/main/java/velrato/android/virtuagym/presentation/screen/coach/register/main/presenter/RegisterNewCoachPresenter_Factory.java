/*
 * Dagger-generated factory for RegisterNewCoachPresenter, carrying scope and qualifier metadata;
 * Dagger calls its get() whenever code requests this presenter binding.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterNewCoachPresenter_Factory implements Factory<RegisterNewCoachPresenter> {
  @Override
  public RegisterNewCoachPresenter get() {
    new RegisterNewCoachPresenter();
    throw null;
  }
}
