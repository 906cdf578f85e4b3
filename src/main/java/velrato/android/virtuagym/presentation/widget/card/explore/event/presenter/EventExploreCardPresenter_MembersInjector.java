/*
 * Dagger members injector for EventExploreCardPresenter, which has no fields to fill.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventExploreCardPresenter_MembersInjector implements MembersInjector<EventExploreCardPresenter> {
  /**
   * Does nothing, so the presenter keeps the state it had when passed in.
   */
  @Override
  public void injectMembers(EventExploreCardPresenter instance) {
  }
}
