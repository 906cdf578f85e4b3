package velrato.android.libraries.qr_code_check_in.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;

/**
 * Holds direct references to the views of the QR code generator screen so callers avoid repeated
 * view lookups.
 */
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

   /**
    * The parameter order differs from the field order: contentLayout comes last, so callers must
    * pass the two ConstraintLayouts in the right slots.
    */
   public ActivityQrCodeGeneratorBinding(@NonNull ConstraintLayout rootLayout,
       @NonNull ImageView backgroundImage, @NonNull ImageView logoImage,
       @NonNull BrandAwareLoader loader, @NonNull ImageView qrCodeImage, @NonNull TextView titleText,
       @NonNull ConstraintLayout contentLayout) {
     // Both ConstraintLayout fields share a type, so swapping rootLayout and contentLayout
     // compiles but changes what getRoot returns.
     this.rootLayout = rootLayout;
     this.backgroundImage = backgroundImage;
     this.logoImage = logoImage;
     this.loader = loader;
     this.qrCodeImage = qrCodeImage;
     this.titleText = titleText;
     this.contentLayout = contentLayout;
   }

   @Override
   @NonNull
   public final View getRoot() {
     // Always the outer rootLayout, never contentLayout; this is the view that should be attached
     // to the window.
     return rootLayout;
   }
}
