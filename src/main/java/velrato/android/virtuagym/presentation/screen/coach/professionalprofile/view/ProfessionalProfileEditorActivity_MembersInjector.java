/*
 * Dagger-generated members injector for ProfessionalProfileEditorActivity; injectMembers does
 * nothing, so the activity receives no field injection from this class when Dagger calls it.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfessionalProfileEditorActivity_MembersInjector implements MembersInjector<ProfessionalProfileEditorActivity> {
  @Override
  public void injectMembers(ProfessionalProfileEditorActivity instance) {
  }
}
