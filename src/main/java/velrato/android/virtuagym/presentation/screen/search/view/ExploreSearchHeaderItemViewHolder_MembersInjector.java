/*
 * Dagger members injector for ExploreSearchHeaderItemViewHolder; injectMembers has an empty body,
 * so any view holder passed in comes back untouched.
 */
package velrato.android.virtuagym.presentation.screen.search.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExploreSearchHeaderItemViewHolder_MembersInjector implements MembersInjector<ExploreSearchHeaderItemViewHolder> {
  @Override
  public void injectMembers(ExploreSearchHeaderItemViewHolder instance) {
  }
}
