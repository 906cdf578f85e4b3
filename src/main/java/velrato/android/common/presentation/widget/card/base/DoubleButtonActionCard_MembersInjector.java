/*
 * Meets Dagger's MembersInjector contract for DoubleButtonActionCard with an empty injectMembers,
 * so calling it on any instance, even null, has no effect.
 */
package velrato.android.common.presentation.widget.card.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DoubleButtonActionCard_MembersInjector implements MembersInjector<DoubleButtonActionCard> {
  /**
   * Sets no fields: the components fill DoubleButtonActionCard's fields themselves.
   */
  @Override
  public void injectMembers(DoubleButtonActionCard instance) {
  }
}
