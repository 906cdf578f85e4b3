/*
 * Supplies the member-injection step for the progress card model. The step sets no fields, so the
 * model comes back as it went in.
 */
package velrato.android.features.progress.presentation.widget.card.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressCardModel_MembersInjector implements MembersInjector<ProgressCardModel> {
  private ProgressCardModel_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<ProgressCardModel> create() {
    return new ProgressCardModel_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressCardModel instance) {
  }
}
