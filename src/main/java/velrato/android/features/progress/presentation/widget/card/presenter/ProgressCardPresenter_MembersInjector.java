/*
 * Supplies the member-injection step for the progress card presenter. The step sets no fields, so
 * a presenter passed to it is left unchanged.
 */
package velrato.android.features.progress.presentation.widget.card.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressCardPresenter_MembersInjector implements MembersInjector<ProgressCardPresenter> {
  private ProgressCardPresenter_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<ProgressCardPresenter> create() {
    return new ProgressCardPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressCardPresenter instance) {
  }
}
