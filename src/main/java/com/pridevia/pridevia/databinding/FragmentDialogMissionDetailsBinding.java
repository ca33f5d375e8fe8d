/*
 * Binds the views of the fragment_dialog_mission_details layout to typed final fields. inflate
 * builds the tree from the layout resource, adds it to a parent only when asked, and passes it to
 * bind. bind resolves nine children by id in a fixed order and constructs the holder only when
 * every one is found; otherwise it throws with the name of the first absent id.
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

public final class FragmentDialogMissionDetailsBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView imgProgress;

  /**
   * The five lblMission fields are separate required lookups, so a layout without any one of them
   * fails the bind.
   */
  @NonNull
  public final CustomFontTextView lblMissionDescription;

  @NonNull
  public final CustomFontTextView lblMissionExpiration;

  @NonNull
  public final CustomFontTextView lblMissionHeadline;

  @NonNull
  public final CustomFontTextView lblMissionProgress;

  @NonNull
  public final CustomFontTextView lblMissionSubheadline;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final RelativeLayout root;

  /**
   * Private: bind is the only caller, and it passes views that have each passed a null check.
   */
  private FragmentDialogMissionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull ImageView imgProgress,
      @NonNull CustomFontTextView lblMissionDescription,
      @NonNull CustomFontTextView lblMissionExpiration,
      @NonNull CustomFontTextView lblMissionHeadline,
      @NonNull CustomFontTextView lblMissionProgress,
      @NonNull CustomFontTextView lblMissionSubheadline, @NonNull RelativeLayout lyHeader,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.imgProgress = imgProgress;
    this.lblMissionDescription = lblMissionDescription;
    this.lblMissionExpiration = lblMissionExpiration;
    this.lblMissionHeadline = lblMissionHeadline;
    this.lblMissionProgress = lblMissionProgress;
    this.lblMissionSubheadline = lblMissionSubheadline;
    this.lyHeader = lyHeader;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached tree with no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams because attachToRoot is false; addView below
    // does the attaching. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_mission_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMissionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run from dialog_cancel to root; the first null breaks out with id still set to that
    // lookup's id. For example, with img_progress absent the report names img_progress, even if
    // later views are absent too.
    missingId: {
      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.img_progress;
      // The generic result type comes from this assignment, so a non-ImageView carrying this id
      // throws ClassCastException here.
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.lbl_mission_description;
      CustomFontTextView lblMissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblMissionDescription == null) {
        break missingId;
      }

      id = R.id.lbl_mission_expiration;
      CustomFontTextView lblMissionExpiration = ViewBindings.findChildViewById(rootView, id);
      if (lblMissionExpiration == null) {
        break missingId;
      }

      id = R.id.lbl_mission_headline;
      CustomFontTextView lblMissionHeadline = ViewBindings.findChildViewById(rootView, id);
      if (lblMissionHeadline == null) {
        break missingId;
      }

      id = R.id.lbl_mission_progress;
      CustomFontTextView lblMissionProgress = ViewBindings.findChildViewById(rootView, id);
      if (lblMissionProgress == null) {
        break missingId;
      }

      id = R.id.lbl_mission_subheadline;
      CustomFontTextView lblMissionSubheadline = ViewBindings.findChildViewById(rootView, id);
      if (lblMissionSubheadline == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The unchecked cast accepts only a RelativeLayout root; any other type throws
      // ClassCastException here.
      return new FragmentDialogMissionDetailsBinding((RelativeLayout) rootView, dialogCancel,
          imgProgress, lblMissionDescription, lblMissionExpiration, lblMissionHeadline,
          lblMissionProgress, lblMissionSubheadline, lyHeader, root);
    }
    // Reached only after a failed lookup; getResourceName turns id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
