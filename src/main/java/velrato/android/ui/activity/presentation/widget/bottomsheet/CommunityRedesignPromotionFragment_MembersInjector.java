/*
 * Dagger members injector for CommunityRedesignPromotionFragment; injectMembers has no statements,
 * so the fragment passed to it receives no injected members and stays unchanged.
 */
package velrato.android.ui.activity.presentation.widget.bottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunityRedesignPromotionFragment_MembersInjector implements MembersInjector<CommunityRedesignPromotionFragment> {
  @Override
  public void injectMembers(CommunityRedesignPromotionFragment instance) {
  }
}
