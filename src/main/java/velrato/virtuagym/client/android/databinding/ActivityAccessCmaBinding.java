package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;

/**
 * View binding for the access layout. It has two input fields, two rounded buttons, a material
 * button, texts and dividers inside a card.
 */
public final class ActivityAccessCmaBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout bottomLayout;
	@NonNull
	public final CardView cardView;
	@NonNull
	public final ConstraintLayout containerLayout;
	@NonNull
	public final View dividerViewBottom;
	@NonNull
	public final View dividerViewTop;
	@NonNull
	public final AppCompatTextView footerText;
	@NonNull
	public final RoundedCornersInputEditText inputEditText;
	@NonNull
	public final AppCompatTextView labelText;
	@NonNull
	public final MaterialButton materialButton;
	@NonNull
	public final RoundedCornersInputEditText secondInputEditText;
	@NonNull
	public final BrandAwareRoundedButton secondRoundedButton;
	/**
	 * Root of the inflated layout. getRoot returns it, so do not mix it up with containerLayout or
	 * bottomLayout.
	 */
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final AppCompatImageView imageView;
	@NonNull
	public final BrandAwareRoundedButton roundedButton;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final TextView textView;

	/**
	 * Arguments arrive in a different order from the field declarations, and several share a type.
	 * For example, the three AppCompatTextViews map to labelText, subtitleText and footerText in
	 * that order. Reordering parameters would silently swap views.
	 */
	public ActivityAccessCmaBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout2, @NonNull MaterialButton materialButton, @NonNull RoundedCornersInputEditText roundedCornersInputEditText, @NonNull AppCompatTextView appCompatTextView, @NonNull BrandAwareRoundedButton brandAwareRoundedButton, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view, @NonNull View view2, @NonNull AppCompatTextView appCompatTextView3, @NonNull RoundedCornersInputEditText roundedCornersInputEditText2, @NonNull BrandAwareRoundedButton brandAwareRoundedButton2, @NonNull ConstraintLayout constraintLayout3) {
		this.rootView = constraintLayout;
		this.textView = textView;
		this.imageView = appCompatImageView;
		this.cardView = cardView;
		this.containerLayout = constraintLayout2;
		this.materialButton = materialButton;
		this.inputEditText = roundedCornersInputEditText;
		this.labelText = appCompatTextView;
		this.roundedButton = brandAwareRoundedButton;
		this.subtitleText = appCompatTextView2;
		// The first plain View is the top divider and the second is the bottom one.
		this.dividerViewTop = view;
		this.dividerViewBottom = view2;
		this.footerText = appCompatTextView3;
		this.secondInputEditText = roundedCornersInputEditText2;
		this.secondRoundedButton = brandAwareRoundedButton2;
		this.bottomLayout = constraintLayout3;
	}

	/**
	 * Returns the root ConstraintLayout, not the card or the inner containers.
	 */
	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}
}
