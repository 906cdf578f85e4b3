/*
 * Dagger-generated factory for RegisterNewCoachInteractor, carrying scope and qualifier metadata
 * annotations; Dagger calls its get() whenever this interactor binding is requested.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterNewCoachInteractor_Factory implements Factory<RegisterNewCoachInteractor> {
  @Override
  public RegisterNewCoachInteractor get() {
    new RegisterNewCoachInteractor();
    throw null;
  }
}
