package velrato.android.common.presentation.widget.card.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseCardView_MembersInjector implements MembersInjector<BaseCardView> {
  /**
   * Sets no fields: the components fill BaseCardView's fields themselves.
   */
  @Override
  public void injectMembers(BaseCardView instance) {
  }
}
