/*
 * Supplies the member-injection step for the body composition card view. The step sets no fields,
 * so the card keeps whatever state it already had.
 */
package velrato.android.features.progress.presentation.widget.bodycomposition.card.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BodyCompositionCard_MembersInjector implements MembersInjector<BodyCompositionCard> {
  private BodyCompositionCard_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<BodyCompositionCard> create() {
    return new BodyCompositionCard_MembersInjector();
  }

  @Override
  public void injectMembers(BodyCompositionCard instance) {
  }
}
