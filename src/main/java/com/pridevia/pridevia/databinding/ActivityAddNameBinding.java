/*
 * Maps the name-entry screen layout to typed view references, including an EditText, three text
 * lines, a title, a spacer and submit and cancel controls. inflate builds the tree and delegates
 * to bind. bind requires every listed child to be present, then constructs the binding; otherwise
 * it throws a NullPointerException that names the first missing id. getRoot returns the root
 * passed to bind.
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
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityAddNameBinding implements ViewBinding {
  /**
   * Points to the same object as rootLayout, since bind supplies the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a CustomFontTextView, so only text-view methods are available on it without a cast.
   */
  @NonNull
  public final CustomFontTextView btnCancel;

  @NonNull
  public final CustomActionProcessFontButton btnSubmit;

  @NonNull
  public final RelativeLayout lySubmit;

  @NonNull
  public final ImageView prideviaLogo;

  @NonNull
  public final CustomFontTextView nameLine1;

  @NonNull
  public final CustomFontTextView nameLine2;

  @NonNull
  public final CustomFontTextView nameLine3;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView titleName;

  /**
   * Typed only as View, so code that needs anything beyond base View methods has to cast it.
   */
  @NonNull
  public final View viewSpacer;

  private ActivityAddNameBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView btnCancel, @NonNull CustomActionProcessFontButton btnSubmit,
      @NonNull RelativeLayout lySubmit, @NonNull ImageView prideviaLogo,
      @NonNull CustomFontTextView nameLine1, @NonNull CustomFontTextView nameLine2,
      @NonNull CustomFontTextView nameLine3, @NonNull EditText nameText,
      @NonNull RelativeLayout rootLayout, @NonNull CustomFontTextView titleName,
      @NonNull View viewSpacer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.lySubmit = lySubmit;
    this.prideviaLogo = prideviaLogo;
    this.nameLine1 = nameLine1;
    this.nameLine2 = nameLine2;
    this.nameLine3 = nameLine3;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.titleName = titleName;
    this.viewSpacer = viewSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root tag are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that the inflated root, not the parent, is
    // returned; it is added to the parent by hand below.
    View root = inflater.inflate(R.layout.activity_add_name, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so a break leaves it at the failing id. For example,
    // if the children up to name_line1 exist but name_line2 does not, the exception names
    // R.id.name_line2.
    missingId: {
      id = R.id.btn_cancel;
      CustomFontTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomActionProcessFontButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ly_submit;
      RelativeLayout lySubmit = ViewBindings.findChildViewById(rootView, id);
      if (lySubmit == null) {
        break missingId;
      }

      id = R.id.pridevia_logo;
      ImageView prideviaLogo = ViewBindings.findChildViewById(rootView, id);
      if (prideviaLogo == null) {
        break missingId;
      }

      id = R.id.name_line1;
      CustomFontTextView nameLine1 = ViewBindings.findChildViewById(rootView, id);
      if (nameLine1 == null) {
        break missingId;
      }

      id = R.id.name_line2;
      CustomFontTextView nameLine2 = ViewBindings.findChildViewById(rootView, id);
      if (nameLine2 == null) {
        break missingId;
      }

      id = R.id.name_line3;
      CustomFontTextView nameLine3 = ViewBindings.findChildViewById(rootView, id);
      if (nameLine3 == null) {
        break missingId;
      }

      id = R.id.name_text;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the lookup covers only the root's
      // descendants; a root of another type throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_name;
      CustomFontTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.view_spacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeed.
      return new ActivityAddNameBinding((RelativeLayout) rootView, btnCancel, btnSubmit, lySubmit,
          prideviaLogo, nameLine1, nameLine2, nameLine3, nameText, rootLayout, titleName, viewSpacer);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
