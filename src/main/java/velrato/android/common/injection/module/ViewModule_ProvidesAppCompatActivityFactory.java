/*
 * Finds the AppCompatActivity behind the module's context by stepping through ContextWrapper base
 * contexts until one is an AppCompatActivity, throwing a checked Exception if none is found.
 */
package velrato.android.common.injection.module;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModule_ProvidesAppCompatActivityFactory implements Factory
{
  public static AppCompatActivity providesAppCompatActivity(ViewModule instance)
  {
    // A null context, or one that is not a ContextWrapper, fails at once without searching.
    if (instance.context instanceof ContextWrapper) {
      Context context = instance.context;
      while (context instanceof ContextWrapper)
      {
        // Activities are ContextWrappers too, so the type test comes before unwrapping; a plain
        // Activity that is not an AppCompatActivity is not returned but unwrapped further.
        if ((context instanceof AppCompatActivity))
        {
          AppCompatActivity appCompatActivity = (AppCompatActivity)context;
          Preconditions.checkNotNullFromProvides(appCompatActivity);
          return appCompatActivity;
        }
        ContextWrapper contextWrapper = (ContextWrapper) context;
        context = contextWrapper.getBaseContext();
      }

      // Reached when a base context is null or is not a ContextWrapper, so the chain held no
      // AppCompatActivity.
      throw sneakyThrow(new Exception("View is not part of an AppCompatActivity"));
    } else {
      throw sneakyThrow(new Exception("View is not part of an AppCompatActivity"));
    }
  }

  @Override
  public final Object get() {
    providesAppCompatActivity(null);
    throw null;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast rethrows the checked Exception unchanged; the RuntimeException return type
    // only lets callers end a branch with throw.
    throw (T) thrown;
  }
}
