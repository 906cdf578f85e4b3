package velrato.android.common.presentation.image.loader;

import callbacks.SharedCallback;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageLoader_Factory implements Factory {
  // Creates the loader and sets up the shared Picasso instance on first use.
  public static ImageLoader newInstance(Context context) {
    ImageLoader loader = new ImageLoader();
    // The Picasso instance is static and shared, so only the first call builds it and the context
    // of any later call is ignored.
    if (ImageLoader.picasso == null) {
      Picasso.Builder builder = new Picasso.Builder(context);
      SharedCallback listener = new SharedCallback(6);
      // Picasso allows only one listener per builder, so a second assignment would throw here.
      if (builder.listener != null) {
        throw new IllegalStateException("Listener already set.");
      }
      builder.listener = listener;
      ImageLoader.picasso = builder.build();
    }
    return loader;
  }

  @Override
  public final Object get() {
    throw null;
  }
}
