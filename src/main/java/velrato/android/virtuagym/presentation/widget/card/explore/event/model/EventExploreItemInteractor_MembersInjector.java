/*
 * Dagger members injector for EventExploreItemInteractor, which declares no injectable members.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventExploreItemInteractor_MembersInjector implements MembersInjector<EventExploreItemInteractor> {
  /**
   * An empty body, so injection leaves the interactor exactly as it was passed in.
   */
  @Override
  public void injectMembers(EventExploreItemInteractor instance) {
  }
}
