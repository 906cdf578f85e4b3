/*
 * Supplies the member-injection step for the progress card view. The step assigns nothing, so the
 * card stays as it was.
 */
package velrato.android.features.progress.presentation.widget.card.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressCard_MembersInjector implements MembersInjector<ProgressCard> {
  private ProgressCard_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<ProgressCard> create() {
    return new ProgressCard_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressCard instance) {
  }
}
