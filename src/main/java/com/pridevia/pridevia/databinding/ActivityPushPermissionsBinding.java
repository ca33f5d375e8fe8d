/*
 * Gives typed access to the activity_push_permissions layout under a RelativeLayout root. That
 * layout holds back and skip text views, a grant-permissions button, four numbered text views, a
 * logo image, two layouts and a scroll view. Both inflate overloads load the layout and pass the
 * root to bind. bind looks up eleven ids in a fixed order and builds the holder only when every
 * one is found. On the first id that is absent, it throws an exception whose message carries that
 * id's resource name.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityPushPermissionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The btn prefix does not match the type: btnBack and btnSkip are CustomFontTextView, so callers
   * must treat them as text views, not buttons.
   */
  @NonNull
  public final CustomFontTextView btnBack;

  /**
   * The only field of button type in this layout.
   */
  @NonNull
  public final CustomFontButton btnGrantPermissions;

  @NonNull
  public final CustomFontTextView btnSkip;

  @NonNull
  public final CustomFontTextView ctv17;

  @NonNull
  public final CustomFontTextView ctv18;

  @NonNull
  public final CustomFontTextView ctv19;

  @NonNull
  public final CustomFontTextView ctv20;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout ly1;

  /**
   * A RelativeLayout found by id inside the root, so it is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout lyBottom;

  /**
   * Found by its own id, so it is a descendant of the root and not the root itself.
   */
  @NonNull
  public final ScrollView svContent;

  private ActivityPushPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView btnBack, @NonNull CustomFontButton btnGrantPermissions,
      @NonNull CustomFontTextView btnSkip, @NonNull CustomFontTextView ctv17,
      @NonNull CustomFontTextView ctv18, @NonNull CustomFontTextView ctv19,
      @NonNull CustomFontTextView ctv20, @NonNull ImageView imgLogo, @NonNull LinearLayout ly1,
      @NonNull RelativeLayout lyBottom, @NonNull ScrollView svContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGrantPermissions = btnGrantPermissions;
    this.btnSkip = btnSkip;
    this.ctv17 = ctv17;
    this.ctv18 = ctv18;
    this.ctv19 = ctv19;
    this.ctv20 = ctv20;
    this.imgLogo = imgLogo;
    this.ly1 = ly1;
    this.lyBottom = lyBottom;
    this.svContent = svContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view manually if asked. As a result,
    // the return value of bind is the inflated root itself, never the parent.
    View root = inflater.inflate(R.layout.activity_push_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in alphabetical id order, so when several views are absent the message
      // names the earliest in this order. For example, if both ctv_18 and img_logo are missing,
      // only ctv_18 is reported.
      id = R.id.btn_back;
      CustomFontTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_grant_permissions;
      CustomFontButton btnGrantPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermissions == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CustomFontTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ctv_17;
      CustomFontTextView ctv17 = ViewBindings.findChildViewById(rootView, id);
      if (ctv17 == null) {
        break missingId;
      }

      id = R.id.ctv_18;
      CustomFontTextView ctv18 = ViewBindings.findChildViewById(rootView, id);
      if (ctv18 == null) {
        break missingId;
      }

      id = R.id.ctv_19;
      CustomFontTextView ctv19 = ViewBindings.findChildViewById(rootView, id);
      if (ctv19 == null) {
        break missingId;
      }

      id = R.id.ctv_20;
      CustomFontTextView ctv20 = ViewBindings.findChildViewById(rootView, id);
      if (ctv20 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ly_1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      RelativeLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view exception.
      return new ActivityPushPermissionsBinding((RelativeLayout) rootView, btnBack,
          btnGrantPermissions, btnSkip, ctv17, ctv18, ctv19, ctv20, imgLogo, ly1, lyBottom,
          svContent);
    }
    // Reached only by a break, so id still holds the lookup that returned null. The resource name
    // has the form package:id/name, for example com.pridevia.pridevia:id/sv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
