/*
 * Binds the views of the fragment_dialog_message_details layout to typed final fields. inflate
 * builds the tree from the layout resource, optionally attaches it, and passes it to bind. bind
 * looks up seven children by id in a fixed order and builds the holder only when all are found;
 * otherwise it throws, naming the first absent id.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogMessageDetailsBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to RelativeLayout; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final CustomFontTextView messageBody;

  @NonNull
  public final CustomFontTextView messageName;

  @NonNull
  public final CustomFontTextView missionDueTime;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout root2;

  @NonNull
  public final RelativeLayout root3;

  /**
   * Private: only bind calls it, after null-checking each view argument.
   */
  private FragmentDialogMessageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull CustomFontTextView messageBody,
      @NonNull CustomFontTextView messageName, @NonNull CustomFontTextView missionDueTime,
      @NonNull RelativeLayout root, @NonNull RelativeLayout root2, @NonNull RelativeLayout root3) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.messageBody = messageBody;
    this.messageName = messageName;
    this.missionDueTime = missionDueTime;
    this.root = root;
    this.root2 = root2;
    this.root3 = root3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment is done by addView below; attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_dialog_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMessageDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run from dialog_cancel to root3; the first null exits the block with id set to that
    // view's id.
    missingId: {
      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.message_body;
      CustomFontTextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_name;
      CustomFontTextView messageName = ViewBindings.findChildViewById(rootView, id);
      if (messageName == null) {
        break missingId;
      }

      id = R.id.mission_due_time;
      CustomFontTextView missionDueTime = ViewBindings.findChildViewById(rootView, id);
      if (missionDueTime == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // root, root2 and root3 are three distinct ids, each required; findChildViewById returns the
      // first match found while walking rootView's children.
      id = R.id.root2;
      RelativeLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.root3;
      RelativeLayout root3 = ViewBindings.findChildViewById(rootView, id);
      if (root3 == null) {
        break missingId;
      }

      // The unchecked cast requires a RelativeLayout root; any other type throws
      // ClassCastException here.
      return new FragmentDialogMessageDetailsBinding((RelativeLayout) rootView, dialogCancel,
          messageBody, messageName, missionDueTime, root, root2, root3);
    }
    // Runs only after a failed lookup; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
