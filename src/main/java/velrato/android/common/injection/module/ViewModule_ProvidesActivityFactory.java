/*
 * Finds the Activity behind the module's context by following ContextWrapper base contexts until
 * one is an Activity, and throws a checked Exception if the chain ends first.
 */
package velrato.android.common.injection.module;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModule_ProvidesActivityFactory implements Factory
{
  public static Activity providesActivity(ViewModule instance)
  {
    // A null context, or one that is not a ContextWrapper, fails at once without searching.
    if (instance.context instanceof ContextWrapper) {
      Context context = instance.context;
      while (context instanceof ContextWrapper)
      {
        // Activity itself extends ContextWrapper, so it is tested before unwrapping; for example,
        // a ContextThemeWrapper around an Activity is unwrapped once and the Activity is returned
        // on the second pass.
        if ((context instanceof Activity))
        {
          Activity activity = (Activity)context;
          Preconditions.checkNotNullFromProvides(activity);
          return activity;
        }
        ContextWrapper contextWrapper = (ContextWrapper) context;
        context = contextWrapper.getBaseContext();
      }

      // Reached when a base context is null or is not a ContextWrapper, so no Activity was met on
      // the way.
      throw sneakyThrow(new Exception("View is not part of an Activity"));
    } else {
      throw sneakyThrow(new Exception("View is not part of an Activity"));
    }
  }

  @Override
  public final Object get() {
    providesActivity(null);
    throw null;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original checked Exception is thrown as is;
    // nothing is ever returned, and the RuntimeException return type only lets callers write throw
    // sneakyThrow(...) to end a branch.
    throw (T) thrown;
  }
}
