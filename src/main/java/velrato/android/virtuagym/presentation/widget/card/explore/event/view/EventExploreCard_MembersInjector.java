/*
 * Dagger members injector for the EventExploreCard view, with nothing injected.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventExploreCard_MembersInjector implements MembersInjector<EventExploreCard> {
  /**
   * Performs no injection, so the card keeps whatever state it already has.
   */
  @Override
  public void injectMembers(EventExploreCard instance) {
  }
}
