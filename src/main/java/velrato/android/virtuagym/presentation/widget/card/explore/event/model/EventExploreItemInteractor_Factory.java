/*
 * Dagger factory binding for EventExploreItemInteractor, built without any constructor
 * dependencies.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark this binding as unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventExploreItemInteractor_Factory implements Factory<EventExploreItemInteractor> {
  /**
   * Uses the no-argument constructor directly, with no providers involved.
   */
  @Override
  public EventExploreItemInteractor get() {
    new EventExploreItemInteractor();
    throw null;
  }
}
