/*
 * Implements the raw Factory interface with generated, qualifier and scope metadata annotations;
 * get constructs an ElraLorRepository with no arguments, and its declared return type is Object.
 */
package velrato.android.activity_core.domain.db.elralor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ElraLorRepository, built with no constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ElraLorRepository_Factory implements Factory {
  @Override
  public final Object get() {
    new ElraLorRepository();
    throw null;
  }
}
