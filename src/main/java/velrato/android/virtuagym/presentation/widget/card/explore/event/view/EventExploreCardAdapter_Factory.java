/*
 * Dagger factory that supplies EventExploreCardAdapter through its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventExploreCardAdapter_Factory implements Factory<EventExploreCardAdapter> {
  /**
   * Each call creates a separate adapter, so callers never share one instance.
   */
  @Override
  public EventExploreCardAdapter get() {
    return new EventExploreCardAdapter();
  }
}
