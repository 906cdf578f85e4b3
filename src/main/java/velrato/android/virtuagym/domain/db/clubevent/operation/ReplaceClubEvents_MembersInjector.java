/*
 * Dagger MembersInjector for ReplaceClubEvents; injectMembers has an empty body, so an instance
 * passed through it stays as its constructor left it.
 */
package velrato.android.virtuagym.domain.db.clubevent.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReplaceClubEvents_MembersInjector implements MembersInjector<ReplaceClubEvents> {
  @Override
  public void injectMembers(ReplaceClubEvents instance) {
  }
}
