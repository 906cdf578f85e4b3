/*
 * Dagger-generated factory for WelriNexRemoteInteractor, carrying scope and qualifier metadata
 * annotations; Dagger calls its get() whenever code requests this interactor binding.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriNexRemoteInteractor_Factory implements Factory<WelriNexRemoteInteractor> {
  @Override
  public WelriNexRemoteInteractor get() {
    new WelriNexRemoteInteractor();
    throw null;
  }
}
