/*
 * Dagger-generated factory for ProfessionalProfileEditorPresenter, marked with scope and qualifier
 * metadata; its get() is the Provider method Dagger calls whenever this presenter binding is
 * requested.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfessionalProfileEditorPresenter_Factory implements Factory<ProfessionalProfileEditorPresenter> {
  @Override
  public ProfessionalProfileEditorPresenter get() {
    new ProfessionalProfileEditorPresenter();
    throw null;
  }
}
