/*
 * Dagger factory for HistoryCardMapper, with one shared stateless factory instance held in a
 * nested class.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryCardMapper_Factory implements Factory<HistoryCardMapper> {
  /**
   * Returns a new mapper on every call, so mappers are not shared.
   */
  @Override
  public HistoryCardMapper get() {
    return new HistoryCardMapper();
  }

  /**
   * Under the JVM's lazy class initialisation, INSTANCE is created on first access to this holder.
   */
  public static final class InstanceHolder {
    private static final HistoryCardMapper_Factory INSTANCE = new HistoryCardMapper_Factory();
  }
}
