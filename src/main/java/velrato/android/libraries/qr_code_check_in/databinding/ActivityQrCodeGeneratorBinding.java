/*
 * Holds typed references to the views of the activity_qr_code_generator layout. inflate builds the
 * view tree and hands its root to bind, which finds each required child by ID and passes them,
 * with the root, to the constructor. If any child is missing, bind throws NullPointerException
 * naming its ID, so no binding with a null field is returned.
 */
package velrato.android.libraries.qr_code_check_in.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;

public final class ActivityQrCodeGeneratorBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final ImageView backgroundImage;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ImageView logoImage;

   @NonNull
   public final BrandAwareLoader loader;

   @NonNull
   public final ImageView qrCodeImage;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView qrCodeText;

   @NonNull
   public final ImageView cancelButton;

   /**
    * Parameter order differs from field order: contentLayout comes after titleText here, so any
    * caller must follow this signature, as bind does.
    */
   public ActivityQrCodeGeneratorBinding(@NonNull ConstraintLayout rootLayout,
       @NonNull ImageView backgroundImage, @NonNull ImageView logoImage,
       @NonNull BrandAwareLoader loader, @NonNull ImageView qrCodeImage, @NonNull TextView titleText,
       @NonNull ConstraintLayout contentLayout, @NonNull TextView qrCodeText,
       @NonNull ImageView cancelButton) {
     this.rootLayout = rootLayout;
     this.backgroundImage = backgroundImage;
     this.logoImage = logoImage;
     this.loader = loader;
     this.qrCodeImage = qrCodeImage;
     this.titleText = titleText;
     this.contentLayout = contentLayout;
     this.qrCodeText = qrCodeText;
     this.cancelButton = cancelButton;
   }

   /**
    * Returns the same view bind received as its root, which after inflate is the freshly inflated
    * layout.
    */
   @Override
   @NonNull
   public final View getRoot() {
     return rootLayout;
   }

  @NonNull
  public static ActivityQrCodeGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the new root view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflated root, not the parent, comes back and
    // reaches bind; the parent only supplies layout parameters, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_qr_code_generator, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeGeneratorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null the break leaves id
    // holding that missing view's ID. Lookups run in a fixed order and stop at the first gap; for
    // example, if both loader and title_text are absent, only loader is reported.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_text;
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root becomes rootLayout by cast without any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityQrCodeGeneratorBinding((ConstraintLayout) rootView, backgroundImage, logoImage, loader, qrCodeImage, titleText, contentLayout, qrCodeText, cancelButton);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
