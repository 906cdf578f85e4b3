/*
 * Dagger members injector for InsertBanners. injectMembers does nothing with the instance it is
 * given: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.banner.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InsertBanners_MembersInjector implements MembersInjector<InsertBanners> {
  @Override
  public void injectMembers(InsertBanners instance) {
  }
}
