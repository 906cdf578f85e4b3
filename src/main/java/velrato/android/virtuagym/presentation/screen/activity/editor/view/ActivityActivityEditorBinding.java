/*
 * Inflates the activity editor layout and keeps each view it needs in a final field, so callers
 * reach views without looking them up. Both inflate overloads end in bind. bind finds the 14 child
 * views by ID in a fixed order and hands them to the private constructor. The first missing view
 * aborts binding with its resource name, and the layout's root must be a FrameLayout.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the activity editor screen (layout activity_activity_editor): the title, the
 * strength or cardio editor, the note with its character counter, the save button and the message
 * shown when no more sets can be added.
 */
public final class ActivityActivityEditorBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; callers such as ActivityEditorActivity
   * pass it to setContentView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardioEditorView cardioEditor;

  @NonNull
  public final ActivityEditorContainer editor;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView noteCharacterCounter;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final EditText personalNote;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConfirmationView setLimitMessage;

  @NonNull
  public final StrengthEditorView strengthEditor;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View focusView;

  @NonNull
  public final LinearLayout bottomBar;

  private ActivityActivityEditorBinding(@NonNull FrameLayout rootView, @NonNull CardioEditorView cardioEditor,
      @NonNull ActivityEditorContainer editor, @NonNull TextView note, @NonNull TextView noteCharacterCounter,
      @NonNull LinearLayout noteContainer, @NonNull EditText personalNote, @NonNull Button saveButton,
      @NonNull NestedScrollView scrollView, @NonNull ConfirmationView setLimitMessage,
      @NonNull StrengthEditorView strengthEditor, @NonNull TextView title,
      @NonNull ConstraintLayout contentLayout, @NonNull View focusView, @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.cardioEditor = cardioEditor;
    this.editor = editor;
    this.note = note;
    this.noteCharacterCounter = noteCharacterCounter;
    this.noteContainer = noteContainer;
    this.personalNote = personalNote;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.setLimitMessage = setLimitMessage;
    this.strengthEditor = strengthEditor;
    this.title = title;
    this.contentLayout = contentLayout;
    this.focusView = focusView;
    this.bottomBar = bottomBar;
  }

  /**
   * Satisfies ViewBinding with the concrete FrameLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not applied and the view stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static ActivityActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters and bind runs
    // on a detached tree. addView then attaches it when asked. attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityEditorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block. The block returns a binding only when
    // all 14 views are present, so reaching the lines after it always means a view is missing.
    missingId: {
      id = R.id.cardio_editor;
      // findChildViewById searches the views under rootView; a null result means the layout has no
      // view with this ID.
      CardioEditorView cardioEditor = ViewBindings.findChildViewById(rootView, id);
      if (cardioEditor == null) {
        break missingId;
      }
      id = R.id.editor;
      ActivityEditorContainer editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }
      id = R.id.note_character_counter;
      TextView noteCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (noteCharacterCounter == null) {
        break missingId;
      }
      id = R.id.note_container;
      LinearLayout noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }
      id = R.id.personal_note;
      EditText personalNote = ViewBindings.findChildViewById(rootView, id);
      if (personalNote == null) {
        break missingId;
      }
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.set_limit_message;
      ConfirmationView setLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (setLimitMessage == null) {
        break missingId;
      }
      id = R.id.strength_editor;
      StrengthEditorView strengthEditor = ViewBindings.findChildViewById(rootView, id);
      if (strengthEditor == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.focus_view;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // rootView is cast to FrameLayout, so binding a tree whose root is another view type throws
      // ClassCastException even when every ID is found.
      return new ActivityActivityEditorBinding((FrameLayout) rootView, cardioEditor, editor, note,
          noteCharacterCounter, noteContainer, personalNote, saveButton, scrollView, setLimitMessage,
          strengthEditor, title, contentLayout, focusView, bottomBar);
    }
    // getResourceName gives the qualified name in the form package:id/entry, for example ending in
    // id/save_button, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
