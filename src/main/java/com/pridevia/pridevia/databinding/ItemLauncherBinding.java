/*
 * Binds a large layout with a RelativeLayout root that contains twenty CustomFontTextViews, an
 * image, five LinearLayouts and four RecyclerViews. The inflate overloads produce the root and
 * delegate to bind, which resolves thirty children by id in a fixed order and stops at the first
 * one missing. The root itself fills lyBase, so it is never searched for. The private constructor
 * is reached only from bind, so every instance holds all thirty-one views non-null and fixed for
 * its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * A view binding for the {@link com.pridevia.pridevia.R.layout#item_launcher} layout that provides
 * direct access to its views.
 */
public final class ItemLauncherBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot and lyBase return this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The twenty ctv fields are declared in string order of their names (1, 10 through 19, 2, 20, 3
   * through 9), the order the constructor takes them and bind looks them up.
   */
  @NonNull
  public final CustomFontTextView ctv1;

  @NonNull
  public final CustomFontTextView ctv10;

  @NonNull
  public final CustomFontTextView ctv11;

  @NonNull
  public final CustomFontTextView ctv12;

  @NonNull
  public final CustomFontTextView ctv13;

  @NonNull
  public final CustomFontTextView ctv14;

  @NonNull
  public final CustomFontTextView ctv15;

  @NonNull
  public final CustomFontTextView ctv16;

  @NonNull
  public final CustomFontTextView ctv17;

  @NonNull
  public final CustomFontTextView ctv18;

  @NonNull
  public final CustomFontTextView ctv19;

  @NonNull
  public final CustomFontTextView ctv2;

  @NonNull
  public final CustomFontTextView ctv20;

  @NonNull
  public final CustomFontTextView ctv3;

  @NonNull
  public final CustomFontTextView ctv4;

  @NonNull
  public final CustomFontTextView ctv5;

  @NonNull
  public final CustomFontTextView ctv6;

  @NonNull
  public final CustomFontTextView ctv7;

  @NonNull
  public final CustomFontTextView ctv8;

  @NonNull
  public final CustomFontTextView ctv9;

  /**
   * Looked up like the text views; a view of another class under this id throws ClassCastException
   * when the lookup result is assigned.
   */
  @NonNull
  public final ImageView imgIntroBkg;

  /**
   * Found by id among all descendants of the root, so each of ly1 to ly5 may sit at any depth in
   * the tree.
   */
  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final LinearLayout ly5;

  /**
   * Not looked up; bind assigns the cast root here, so it is the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout lyBase;

  /**
   * The binding only stores the RecyclerViews; bind sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvMerchants1;

  @NonNull
  public final RecyclerView rvMerchants2;

  @NonNull
  public final RecyclerView rvMerchants3;

  @NonNull
  public final RecyclerView rvOffers;

  /**
   * Thirty-two positional parameters, most of the same type, so an argument placed out of order
   * still compiles but puts a view in the wrong field.
   */
  private ItemLauncherBinding(@NonNull RelativeLayout rootView, @NonNull CustomFontTextView ctv1,
      @NonNull CustomFontTextView ctv10, @NonNull CustomFontTextView ctv11,
      @NonNull CustomFontTextView ctv12, @NonNull CustomFontTextView ctv13,
      @NonNull CustomFontTextView ctv14, @NonNull CustomFontTextView ctv15,
      @NonNull CustomFontTextView ctv16, @NonNull CustomFontTextView ctv17,
      @NonNull CustomFontTextView ctv18, @NonNull CustomFontTextView ctv19,
      @NonNull CustomFontTextView ctv2, @NonNull CustomFontTextView ctv20,
      @NonNull CustomFontTextView ctv3, @NonNull CustomFontTextView ctv4,
      @NonNull CustomFontTextView ctv5, @NonNull CustomFontTextView ctv6,
      @NonNull CustomFontTextView ctv7, @NonNull CustomFontTextView ctv8,
      @NonNull CustomFontTextView ctv9, @NonNull ImageView imgIntroBkg, @NonNull LinearLayout ly1,
      @NonNull LinearLayout ly2, @NonNull LinearLayout ly3, @NonNull LinearLayout ly4,
      @NonNull LinearLayout ly5, @NonNull RelativeLayout lyBase,
      @NonNull RecyclerView rvMerchants1, @NonNull RecyclerView rvMerchants2,
      @NonNull RecyclerView rvMerchants3, @NonNull RecyclerView rvOffers) {
    // Fields are final, so these references stay tied to one view tree for the life of the
    // binding.
    this.rootView = rootView;
    this.ctv1 = ctv1;
    this.ctv10 = ctv10;
    this.ctv11 = ctv11;
    this.ctv12 = ctv12;
    this.ctv13 = ctv13;
    this.ctv14 = ctv14;
    this.ctv15 = ctv15;
    this.ctv16 = ctv16;
    this.ctv17 = ctv17;
    this.ctv18 = ctv18;
    this.ctv19 = ctv19;
    this.ctv2 = ctv2;
    this.ctv20 = ctv20;
    this.ctv3 = ctv3;
    this.ctv4 = ctv4;
    this.ctv5 = ctv5;
    this.ctv6 = ctv6;
    this.ctv7 = ctv7;
    this.ctv8 = ctv8;
    this.ctv9 = ctv9;
    this.imgIntroBkg = imgIntroBkg;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.ly5 = ly5;
    this.lyBase = lyBase;
    this.rvMerchants1 = rvMerchants1;
    this.rvMerchants2 = rvMerchants2;
    this.rvMerchants3 = rvMerchants3;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_launcher, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLauncherBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out and throws with its resource name.
    int id;
    // Each of the thirty lookups stores its id before searching, so after any break id names
    // exactly the view that was missing.
    missingId: {
      // Lookups run in string order of the ids, so ctv_1 is checked first and rv_offers last.
      id = R.id.ctv_1;
      CustomFontTextView ctv1 = ViewBindings.findChildViewById(rootView, id);
      if (ctv1 == null) {
        break missingId;
      }

      id = R.id.ctv_10;
      CustomFontTextView ctv10 = ViewBindings.findChildViewById(rootView, id);
      if (ctv10 == null) {
        break missingId;
      }

      id = R.id.ctv_11;
      CustomFontTextView ctv11 = ViewBindings.findChildViewById(rootView, id);
      if (ctv11 == null) {
        break missingId;
      }

      id = R.id.ctv_12;
      CustomFontTextView ctv12 = ViewBindings.findChildViewById(rootView, id);
      if (ctv12 == null) {
        break missingId;
      }

      id = R.id.ctv_13;
      CustomFontTextView ctv13 = ViewBindings.findChildViewById(rootView, id);
      if (ctv13 == null) {
        break missingId;
      }

      id = R.id.ctv_14;
      CustomFontTextView ctv14 = ViewBindings.findChildViewById(rootView, id);
      if (ctv14 == null) {
        break missingId;
      }

      id = R.id.ctv_15;
      CustomFontTextView ctv15 = ViewBindings.findChildViewById(rootView, id);
      if (ctv15 == null) {
        break missingId;
      }

      id = R.id.ctv_16;
      CustomFontTextView ctv16 = ViewBindings.findChildViewById(rootView, id);
      if (ctv16 == null) {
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

      // ctv_2 comes after ctv_19 in this order; if ctv_2 and ctv_15 were both absent, the message
      // would name ctv_15, the first one reached.
      id = R.id.ctv_2;
      CustomFontTextView ctv2 = ViewBindings.findChildViewById(rootView, id);
      if (ctv2 == null) {
        break missingId;
      }

      id = R.id.ctv_20;
      CustomFontTextView ctv20 = ViewBindings.findChildViewById(rootView, id);
      if (ctv20 == null) {
        break missingId;
      }

      id = R.id.ctv_3;
      CustomFontTextView ctv3 = ViewBindings.findChildViewById(rootView, id);
      if (ctv3 == null) {
        break missingId;
      }

      id = R.id.ctv_4;
      CustomFontTextView ctv4 = ViewBindings.findChildViewById(rootView, id);
      if (ctv4 == null) {
        break missingId;
      }

      id = R.id.ctv_5;
      CustomFontTextView ctv5 = ViewBindings.findChildViewById(rootView, id);
      if (ctv5 == null) {
        break missingId;
      }

      id = R.id.ctv_6;
      CustomFontTextView ctv6 = ViewBindings.findChildViewById(rootView, id);
      if (ctv6 == null) {
        break missingId;
      }

      id = R.id.ctv_7;
      CustomFontTextView ctv7 = ViewBindings.findChildViewById(rootView, id);
      if (ctv7 == null) {
        break missingId;
      }

      id = R.id.ctv_8;
      CustomFontTextView ctv8 = ViewBindings.findChildViewById(rootView, id);
      if (ctv8 == null) {
        break missingId;
      }

      id = R.id.ctv_9;
      CustomFontTextView ctv9 = ViewBindings.findChildViewById(rootView, id);
      if (ctv9 == null) {
        break missingId;
      }

      // The assignment casts the result to ImageView, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      id = R.id.img_intro_bkg;
      ImageView imgIntroBkg = ViewBindings.findChildViewById(rootView, id);
      if (imgIntroBkg == null) {
        break missingId;
      }

      id = R.id.ly_1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly_2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly_3;
      LinearLayout ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.ly_4;
      LinearLayout ly4 = ViewBindings.findChildViewById(rootView, id);
      if (ly4 == null) {
        break missingId;
      }

      id = R.id.ly_5;
      LinearLayout ly5 = ViewBindings.findChildViewById(rootView, id);
      if (ly5 == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of another class throws ClassCastException here, after the
      // twenty-six lookups above have passed.
      RelativeLayout lyBase = (RelativeLayout) rootView;

      // The three merchant lists and the offers list are looked up last, so these four are
      // reported only when all earlier views exist.
      id = R.id.rv_merchants1;
      RecyclerView rvMerchants1 = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchants1 == null) {
        break missingId;
      }

      id = R.id.rv_merchants2;
      RecyclerView rvMerchants2 = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchants2 == null) {
        break missingId;
      }

      id = R.id.rv_merchants3;
      RecyclerView rvMerchants3 = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchants3 == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; the compiler
      // cannot catch two same-typed views swapped.
      return new ItemLauncherBinding((RelativeLayout) rootView, ctv1, ctv10, ctv11, ctv12, ctv13,
          ctv14, ctv15, ctv16, ctv17, ctv18, ctv19, ctv2, ctv20, ctv3, ctv4, ctv5, ctv6, ctv7, ctv8,
          ctv9, imgIntroBkg, ly1, ly2, ly3, ly4, ly5, lyBase, rvMerchants1, rvMerchants2,
          rvMerchants3, rvOffers);
    }
    // Converts the numeric id into its full resource name so the error identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
