/*
 * Dagger members injector for EventExploreCardAdapter, with no injectable members.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventExploreCardAdapter_MembersInjector implements MembersInjector<EventExploreCardAdapter> {
  /**
   * The body is empty, so the adapter is left unchanged by injection.
   */
  @Override
  public void injectMembers(EventExploreCardAdapter instance) {
  }
}
