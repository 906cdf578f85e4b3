/*
 * Dagger factory for CoachContactInfoPresenter with no dependencies; get runs the presenter's
 * no-argument constructor. The class has no fields, so all of its instances act the same.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachContactInfoPresenter_Factory implements Factory<CoachContactInfoPresenter> {
  @Override
  public final CoachContactInfoPresenter get() {
    // Constructs the presenter, then always fails with a NullPointerException.
    new CoachContactInfoPresenter();
    throw null;
  }
}
