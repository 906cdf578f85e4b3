package velrato.android.virtuagym.presentation.widget.card.explore.mindvibe;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger's member injector for AlriTia; no fields are injected.
 */
@QualifierMetadata
@DaggerGenerated
public final class AlriTia_MembersInjector implements MembersInjector<AlriTia> {
  /**
   * Leaves the card untouched, so calling it is order-independent.
   */
  @Override
  public void injectMembers(AlriTia instance) {
  }
}
