/*
 * Finds the Lifecycle for the module's context: it walks ContextWrapper base contexts to the first
 * one that is a LifecycleOwner and returns that owner's Lifecycle, or throws a checked Exception
 * when the chain ends without one.
 */
package velrato.android.common.injection.module;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModule_ProvidesLifecycleFactory implements Factory
{
  public static Lifecycle providesLifecycle(ViewModule instance)
  {
    // A null context, or one that is not a ContextWrapper, fails at once without searching.
    if (instance.context instanceof ContextWrapper) {
      Context context = instance.context;
      while (context instanceof ContextWrapper)
      {
        // The owner test comes before unwrapping because a LifecycleOwner context may itself be a
        // ContextWrapper; the first owner found wins, even if an outer or inner context would also
        // qualify.
        if ((context instanceof LifecycleOwner)) {
          Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
          Preconditions.checkNotNullFromProvides(lifecycle);
          return lifecycle;
        }
        ContextWrapper contextWrapper = (ContextWrapper) context;
        context = contextWrapper.getBaseContext();
      }

      // Reached when a base context is null or is not a ContextWrapper, so no LifecycleOwner was
      // found.
      throw sneakyThrow(new Exception("View is not part of an LifecycleOwner"));
    } else {
      throw sneakyThrow(new Exception("View is not part of an LifecycleOwner"));
    }
  }

  @Override
  public final Object get() {
    providesLifecycle(null);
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
