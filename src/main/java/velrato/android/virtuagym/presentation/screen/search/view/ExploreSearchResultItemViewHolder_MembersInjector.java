/*
 * Dagger members injector for ExploreSearchResultItemViewHolder; because injectMembers is empty,
 * calling it sets no fields and has no effect on the holder.
 */
package velrato.android.virtuagym.presentation.screen.search.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExploreSearchResultItemViewHolder_MembersInjector implements MembersInjector<ExploreSearchResultItemViewHolder> {
  @Override
  public void injectMembers(ExploreSearchResultItemViewHolder instance) {
  }
}
