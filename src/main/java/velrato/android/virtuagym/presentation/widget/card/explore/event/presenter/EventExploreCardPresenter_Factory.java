/*
 * Dagger factory that supplies EventExploreCardPresenter through its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventExploreCardPresenter_Factory implements Factory<EventExploreCardPresenter> {
  /**
   * Returns a fresh presenter on every call, because nothing is cached in this unscoped factory.
   */
  @Override
  public EventExploreCardPresenter get() {
    return new EventExploreCardPresenter();
  }
}
