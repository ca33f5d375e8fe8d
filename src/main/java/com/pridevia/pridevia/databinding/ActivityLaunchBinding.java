/*
 * Holds typed references to the views of the activity_launch layout, including a ViewPager, a
 * DotsIndicator, text and button widgets, three LinearLayouts and the root itself. inflate creates
 * the tree and calls bind, which looks up each child by id in a fixed order and builds the binding
 * only when all are present. When one is absent, bind throws a NullPointerException naming the
 * first missing id.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bluePridevia;

  /**
   * Declared as CustomFontTextView, not as a button type; the lookup in bind returns it as that
   * type.
   */
  @NonNull
  public final CustomFontTextView btnLogIn;

  @NonNull
  public final CustomFontButton btnSignUp;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout loadingCoverView;

  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A ViewPager from AndroidX; the binding only holds the reference, and the DotsIndicator field
   * is a separate view found by its own id.
   */
  @NonNull
  public final ViewPager vpIntro;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bluePridevia,
      @NonNull CustomFontTextView btnLogIn, @NonNull CustomFontButton btnSignUp,
      @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout loadingCoverView, @NonNull LinearLayout lyAll,
      @NonNull RelativeLayout rootLayout, @NonNull ViewPager vpIntro) {
    this.rootView = rootView;
    this.bluePridevia = bluePridevia;
    this.btnLogIn = btnLogIn;
    this.btnSignUp = btnSignUp;
    this.dotsIndicator = dotsIndicator;
    this.linearLayout = linearLayout;
    this.loadingCoverView = loadingCoverView;
    this.lyAll = lyAll;
    this.rootLayout = rootLayout;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; with attachToParent true, the
    // root is added to parent by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out here with id set to the id just tried; later lookups are skipped,
    // so only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.blue_pridevia;
      ImageView bluePridevia = ViewBindings.findChildViewById(rootView, id);
      if (bluePridevia == null) {
        break missingId;
      }

      id = R.id.btnLogIn;
      CustomFontTextView btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      CustomFontButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // R.id.linear_layout is also used in the activity_areyoustudent layout; ids are shared
      // across an app, and this lookup only searches under this root, so the two uses don't clash.
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingCoverView;
      LinearLayout loadingCoverView = ViewBindings.findChildViewById(rootView, id);
      if (loadingCoverView == null) {
        break missingId;
      }

      id = R.id.ly_all;
      LinearLayout lyAll = ViewBindings.findChildViewById(rootView, id);
      if (lyAll == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches the root's
      // children and would not match the root; id keeps its previous value, so this step never
      // becomes the reported id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.vp_intro;
      ViewPager vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((RelativeLayout) rootView, bluePridevia, btnLogIn, btnSignUp,
          dotsIndicator, linearLayout, loadingCoverView, lyAll, rootLayout, vpIntro);
    }
    // id is the first of the eight looked-up ids whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
