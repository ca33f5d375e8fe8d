/*
 * Holds typed references to the views of the activity_promo_code layout: two custom buttons, a
 * LinearLayout, an EditText and the RelativeLayout root. Callers either inflate the layout, which
 * hands its root to bind, or pass an already inflated root to bind directly. bind resolves each
 * child by id and builds the holder only when all of them are found; otherwise it throws, naming
 * the first id it could not find.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;

public final class ActivityPromoCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionProcessFontButton btnSkip;

  @NonNull
  public final CustomActionProcessFontButton btnSubmit;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText promoCodeText;

  /**
   * Same object as rootView, exposed under the root's own id name; bind takes it from the cast
   * root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityPromoCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionProcessFontButton btnSkip,
      @NonNull CustomActionProcessFontButton btnSubmit, @NonNull LinearLayout linearLayout,
      @NonNull EditText promoCodeText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.linearLayout = linearLayout;
    this.promoCodeText = promoCodeText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes in the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout params, and the
    // view is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_skip;
      CustomActionProcessFontButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomActionProcessFontButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.promo_code_text;
      EditText promoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      // Runs only after all four lookups have succeeded, so a root of another type gives a
      // ClassCastException, not the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityPromoCodeBinding((RelativeLayout) rootView, btnSkip, btnSubmit,
          linearLayout, promoCodeText, rootLayout);
    }
    // Reached only through a break, with id holding the failed lookup; a missing btn_submit gives
    // a message ending in com.pridevia.pridevia:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
