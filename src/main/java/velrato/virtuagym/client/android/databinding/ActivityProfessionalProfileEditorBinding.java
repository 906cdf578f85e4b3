/*
 * Holds typed references to the sixteen required views of the professional profile editor layout,
 * plus its LinearLayout root, so callers reach them as fields instead of looking them up by id. A
 * binding comes from one of two routes: inflate builds the view tree from
 * R.layout.activity_professional_profile_editor and passes its root to bind, or a caller hands an
 * already inflated root straight to bind. bind looks up each required id in a fixed order. It
 * builds the binding only when every view is found and throws on the first id it cannot find, so
 * no instance ever holds a missing view.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_professional_profile_editor (screens1).
 */
public final class ActivityProfessionalProfileEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument to LinearLayout, so a root of any
   * other type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * The NestedScrollView found under R.id.welri_nex_content_holder. It is the only scrolling
   * container among the bound views.
   */
  @NonNull
  public final NestedScrollView welriNexContentHolder;

  @NonNull
  public final RoundedImageView profilePicture;

  @NonNull
  public final BrandAwareLoader pictureLoader;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText profession;

  @NonNull
  public final EditText bio;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText link;

  @NonNull
  public final EditText birthday;

  /**
   * Typed as a plain View, so any view type placed under R.id.birthday_focus_target passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View birthdayFocusTarget;

  /**
   * A MultiSelectSpinner from the app's own widget package, not the framework Spinner. The lookup
   * casts to this exact class.
   */
  @NonNull
  public final MultiSelectSpinner skillsSpinner;

  @NonNull
  public final LinearLayout myProductsContainer;

  @NonNull
  public final LinearLayout addProductHolder;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found. The constructor itself stores the references without checking them.
   */
  private ActivityProfessionalProfileEditorBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull NestedScrollView welriNexContentHolder,
      @NonNull RoundedImageView profilePicture,
      @NonNull BrandAwareLoader pictureLoader,
      @NonNull EditText firstName,
      @NonNull EditText lastName,
      @NonNull EditText profession,
      @NonNull EditText bio,
      @NonNull EditText email,
      @NonNull EditText phoneNumber,
      @NonNull EditText link,
      @NonNull EditText birthday,
      @NonNull View birthdayFocusTarget,
      @NonNull MultiSelectSpinner skillsSpinner,
      @NonNull LinearLayout myProductsContainer,
      @NonNull LinearLayout addProductHolder) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.welriNexContentHolder = welriNexContentHolder;
    this.profilePicture = profilePicture;
    this.pictureLoader = pictureLoader;
    this.firstName = firstName;
    this.lastName = lastName;
    this.profession = profession;
    this.bio = bio;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.link = link;
    this.birthday = birthday;
    this.birthdayFocusTarget = birthdayFocusTarget;
    this.skillsSpinner = skillsSpinner;
    this.myProductsContainer = myProductsContainer;
    this.addProductHolder = addProductHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent, the layout_
   * attributes on the root element are not resolved against any container.
   */
  @NonNull
  public static ActivityProfessionalProfileEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so inflater.inflate returns the layout root rather
   * than the parent, and attaches it by hand only when asked. The parent is still passed so the
   * root gets layout params for that container. Passing attachToParent true requires a non-null
   * parent, because parent is dereferenced.
   */
  @NonNull
  public static ActivityProfessionalProfileEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_professional_profile_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its resource id in id before searching. When a view is missing, the break
   * therefore leaves id naming exactly that view. If several views are absent, only the first one
   * in this order is reported.
   */
  @NonNull
  public static ActivityProfessionalProfileEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches below rootView, so these ids never match rootView itself.
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welri_nex_content_holder;
      NestedScrollView welriNexContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (welriNexContentHolder == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      RoundedImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.picture_loader;
      BrandAwareLoader pictureLoader = ViewBindings.findChildViewById(rootView, id);
      if (pictureLoader == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.profession;
      EditText profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.bio;
      EditText bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.link;
      EditText link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.birthday;
      EditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_focus_target;
      View birthdayFocusTarget = ViewBindings.findChildViewById(rootView, id);
      if (birthdayFocusTarget == null) {
        break missingId;
      }

      id = R.id.skills_spinner;
      MultiSelectSpinner skillsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (skillsSpinner == null) {
        break missingId;
      }

      id = R.id.my_products_container;
      LinearLayout myProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProductsContainer == null) {
        break missingId;
      }

      id = R.id.add_product_holder;
      LinearLayout addProductHolder = ViewBindings.findChildViewById(rootView, id);
      if (addProductHolder == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityProfessionalProfileEditorBinding((LinearLayout) rootView, toolbar, welriNexContentHolder, profilePicture, pictureLoader, firstName, lastName, profession, bio, email, phoneNumber, link, birthday, birthdayFocusTarget, skillsSpinner, myProductsContainer, addProductHolder);
    }
    // Turns the failing integer id into its resource name. For example, a missing
    // R.id.profile_picture is reported by its full package:type/entry name, which is readable in a
    // crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
