/*
 * Implements Dagger's members injector for CoachContactInfoPresenter; the empty injectMembers
 * means no field or method of the presenter is filled by injection.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachContactInfoPresenter_MembersInjector implements MembersInjector<CoachContactInfoPresenter> {
  @Override
  public void injectMembers(CoachContactInfoPresenter instance) {
  }
}
