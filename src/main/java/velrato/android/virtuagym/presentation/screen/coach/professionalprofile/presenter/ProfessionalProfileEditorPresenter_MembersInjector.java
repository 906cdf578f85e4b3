/*
 * Dagger-generated members injector for ProfessionalProfileEditorPresenter; its injectMembers body
 * is empty, so calling it sets no fields and leaves the presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfessionalProfileEditorPresenter_MembersInjector implements MembersInjector<ProfessionalProfileEditorPresenter> {
  @Override
  public void injectMembers(ProfessionalProfileEditorPresenter instance) {
  }
}
