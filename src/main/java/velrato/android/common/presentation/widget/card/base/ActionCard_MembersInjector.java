package velrato.android.common.presentation.widget.card.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActionCard_MembersInjector implements MembersInjector<ActionCard> {
  /**
   * Sets no fields: the components fill ActionCard's fields themselves.
   */
  @Override
  public void injectMembers(ActionCard instance) {
  }
}
