/*
 * Supplies the member-injection step for the body composition card presenter. The step sets no
 * fields, so a presenter passed to it is left unchanged.
 */
package velrato.android.features.progress.presentation.widget.bodycomposition.card.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BodyCompositionCardPresenter_MembersInjector implements MembersInjector<BodyCompositionCardPresenter> {
  private BodyCompositionCardPresenter_MembersInjector() {
  }

  /**
   * Returns a new injector on every call, and no instance is shared.
   */
  public static MembersInjector<BodyCompositionCardPresenter> create() {
    return new BodyCompositionCardPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(BodyCompositionCardPresenter instance) {
  }
}
