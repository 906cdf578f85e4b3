/*
 * MembersInjector for FoodBarcodeCleanTask that takes no providers; its injectMembers body is
 * empty, so calling it with any instance leaves that instance exactly as it was.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoodBarcodeCleanTask_MembersInjector implements MembersInjector<FoodBarcodeCleanTask> {
  public FoodBarcodeCleanTask_MembersInjector() {
  }

  @Override
  public void injectMembers(FoodBarcodeCleanTask instance) {
  }
}
