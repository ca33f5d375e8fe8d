/*
 * Binds the views of the fragment_dialog_login_2fa layout to typed final fields. inflate builds
 * the view tree from that layout resource, adds it to a parent only when asked, and passes it to
 * bind. bind looks up each required child by id in a fixed order and constructs the holder only
 * when every lookup succeeds; otherwise it throws, naming the first id that was not found. Callers
 * then reach the views through the public fields and the tree through getRoot.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogLogin2faBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it with the view it was given, cast to
   * RelativeLayout, so it is the same object as parentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnResend;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final RelativeLayout lyBlockAll;

  @NonNull
  public final RelativeLayout lyLoading;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomFontTextView txtDescription;

  @NonNull
  public final CustomFontTextView txtSubtitle;

  @NonNull
  public final CustomFontTextView txtTitle;

  /**
   * txtValue1 through txtValue6 come from separate lookups of txt_value1 to txt_value6, so a
   * layout lacking any one of the six fails the whole bind.
   */
  @NonNull
  public final EditText txtValue1;

  @NonNull
  public final EditText txtValue2;

  @NonNull
  public final EditText txtValue3;

  @NonNull
  public final EditText txtValue4;

  @NonNull
  public final EditText txtValue5;

  @NonNull
  public final EditText txtValue6;

  private FragmentDialogLogin2faBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnResend, @NonNull ImageView dialogCancel,
      @NonNull RelativeLayout lyBlockAll, @NonNull RelativeLayout lyLoading,
      @NonNull RelativeLayout parentView, @NonNull RelativeLayout root,
      @NonNull CustomFontTextView txtDescription, @NonNull CustomFontTextView txtSubtitle,
      @NonNull CustomFontTextView txtTitle, @NonNull EditText txtValue1, @NonNull EditText txtValue2,
      @NonNull EditText txtValue3, @NonNull EditText txtValue4, @NonNull EditText txtValue5,
      @NonNull EditText txtValue6) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.dialogCancel = dialogCancel;
    this.lyBlockAll = lyBlockAll;
    this.lyLoading = lyLoading;
    this.parentView = parentView;
    this.root = root;
    this.txtDescription = txtDescription;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtValue1 = txtValue1;
    this.txtValue2 = txtValue2;
    this.txtValue3 = txtValue3;
    this.txtValue4 = txtValue4;
    this.txtValue5 = txtValue5;
    this.txtValue6 = txtValue6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLogin2faBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is detached and gets no
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLogin2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies LayoutParams; the addView below
    // does the attaching. attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_dialog_login_2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLogin2faBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out past the return, leaving id set to the failing lookup's id for the
    // report below. For example, if btn_resend is found but dialog_cancel is not, the block exits
    // with id equal to R.id.dialog_cancel.
    missingId: {
      id = R.id.btn_resend;
      // findChildViewById searches only beneath rootView's children and returns null when rootView
      // is not a ViewGroup, so every lookup then fails at the first id.
      CustomFontButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.ly_block_all;
      RelativeLayout lyBlockAll = ViewBindings.findChildViewById(rootView, id);
      if (lyBlockAll == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      RelativeLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      // parentView needs no lookup: it is rootView itself, cast without a check, so a root that is
      // not a RelativeLayout throws ClassCastException here instead of reporting an absent id.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_description;
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      CustomFontTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_value1;
      EditText txtValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue1 == null) {
        break missingId;
      }

      id = R.id.txt_value2;
      EditText txtValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue2 == null) {
        break missingId;
      }

      id = R.id.txt_value3;
      EditText txtValue3 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue3 == null) {
        break missingId;
      }

      id = R.id.txt_value4;
      EditText txtValue4 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue4 == null) {
        break missingId;
      }

      id = R.id.txt_value5;
      EditText txtValue5 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue5 == null) {
        break missingId;
      }

      id = R.id.txt_value6;
      EditText txtValue6 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue6 == null) {
        break missingId;
      }

      return new FragmentDialogLogin2faBinding((RelativeLayout) rootView, btnResend, dialogCancel,
          lyBlockAll, lyLoading, parentView, root, txtDescription, txtSubtitle, txtTitle, txtValue1,
          txtValue2, txtValue3, txtValue4, txtValue5, txtValue6);
    }
    // Reached only after some lookup returned null; getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
