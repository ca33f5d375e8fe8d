/*
 * Binds the refer screen's layout to typed, non-null view fields, so callers avoid repeated id
 * lookups. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order. On the first one absent it throws and names that id; otherwise it
 * hands every view to the private constructor, which only stores them. The root must be a
 * RelativeLayout, since it is cast and exposed both through getRoot and through the rootLayout
 * field.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityReferBinding implements ViewBinding {
  /**
   * Holds the inflated layout root. bind stores the same object in rootLayout, so both fields
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout referBullet1;

  @NonNull
  public final CustomFontTextView referBullet1TextView;

  @NonNull
  public final LinearLayout referBullet2;

  @NonNull
  public final CustomFontTextView referBullet2TextView;

  @NonNull
  public final LinearLayout referBullet3;

  @NonNull
  public final CustomFontTextView referBullet3TextView;

  @NonNull
  public final CustomFontButton referByEmail;

  @NonNull
  public final CustomFontButton referByFb;

  @NonNull
  public final CustomFontButton referBySms;

  @NonNull
  public final CustomFontTextView referralCode;

  @NonNull
  public final CustomFontTextView referralTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView txtBack;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ActivityReferBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout referBullet1, @NonNull CustomFontTextView referBullet1TextView,
      @NonNull LinearLayout referBullet2, @NonNull CustomFontTextView referBullet2TextView,
      @NonNull LinearLayout referBullet3, @NonNull CustomFontTextView referBullet3TextView,
      @NonNull CustomFontButton referByEmail, @NonNull CustomFontButton referByFb,
      @NonNull CustomFontButton referBySms, @NonNull CustomFontTextView referralCode,
      @NonNull CustomFontTextView referralTitle, @NonNull RelativeLayout rootLayout,
      @NonNull CustomFontTextView txtBack) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.referBullet1 = referBullet1;
    this.referBullet1TextView = referBullet1TextView;
    this.referBullet2 = referBullet2;
    this.referBullet2TextView = referBullet2TextView;
    this.referBullet3 = referBullet3;
    this.referBullet3TextView = referBullet3TextView;
    this.referByEmail = referByEmail;
    this.referByFb = referByFb;
    this.referBySms = referBySms;
    this.referralCode = referralCode;
    this.referralTitle = referralTitle;
    this.rootLayout = rootLayout;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent rather than
    // the layout root, and bind would then search the wrong view. The parent is still passed so
    // that the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    // Attaching is done by hand after inflation, so the layout root, not the parent, is what
    // reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.linear_layout;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id; the root itself is never matched.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.refer_bullet1;
      LinearLayout referBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (referBullet1 == null) {
        break missingId;
      }

      id = R.id.refer_bullet_1_text_view;
      CustomFontTextView referBullet1TextView = ViewBindings.findChildViewById(rootView, id);
      if (referBullet1TextView == null) {
        break missingId;
      }

      id = R.id.refer_bullet2;
      LinearLayout referBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (referBullet2 == null) {
        break missingId;
      }

      id = R.id.refer_bullet_2_text_view;
      CustomFontTextView referBullet2TextView = ViewBindings.findChildViewById(rootView, id);
      if (referBullet2TextView == null) {
        break missingId;
      }

      id = R.id.refer_bullet3;
      LinearLayout referBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (referBullet3 == null) {
        break missingId;
      }

      id = R.id.refer_bullet_3_text_view;
      CustomFontTextView referBullet3TextView = ViewBindings.findChildViewById(rootView, id);
      if (referBullet3TextView == null) {
        break missingId;
      }

      id = R.id.refer_by_email;
      CustomFontButton referByEmail = ViewBindings.findChildViewById(rootView, id);
      if (referByEmail == null) {
        break missingId;
      }

      id = R.id.refer_by_fb;
      CustomFontButton referByFb = ViewBindings.findChildViewById(rootView, id);
      if (referByFb == null) {
        break missingId;
      }

      id = R.id.refer_by_sms;
      CustomFontButton referBySms = ViewBindings.findChildViewById(rootView, id);
      if (referBySms == null) {
        break missingId;
      }

      // Example: if the layout lacks referral_code, the ten lookups before it succeed, id then
      // holds R.id.referral_code, and the break lands on the throw with that name.
      id = R.id.referral_code;
      CustomFontTextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.referral_title;
      CustomFontTextView referralTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralTitle == null) {
        break missingId;
      }

      // The root doubles as rootLayout, so this cast throws ClassCastException if the layout root
      // is not a RelativeLayout, before txt_back is even checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_back;
      CustomFontTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The argument order must match the
      // constructor's parameter order, because several parameters share a type and a swap would
      // still compile.
      return new ActivityReferBinding((RelativeLayout) rootView, linearLayout, referBullet1,
          referBullet1TextView, referBullet2, referBullet2TextView, referBullet3,
          referBullet3TextView, referByEmail, referByFb, referBySms, referralCode, referralTitle,
          rootLayout, txtBack);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so binding a layout
    // that lacks any required id fails at once rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
