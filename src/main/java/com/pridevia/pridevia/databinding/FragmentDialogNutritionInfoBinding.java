/*
 * Binds the views of the fragment_dialog_nutrition_info layout, including a WebView, to typed
 * final fields. inflate builds the tree and optionally attaches it, then bind looks up four
 * children in a fixed order and throws, naming the first absent id, unless all are found.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;

public final class FragmentDialogNutritionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnAskSportsRd;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Required like the other fields: a layout without nutrition_info_web_view makes bind throw.
   */
  @NonNull
  public final WebView nutritionInfoWebView;

  @NonNull
  public final RelativeLayout root;

  private FragmentDialogNutritionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnAskSportsRd, @NonNull ImageView cancelButton,
      @NonNull WebView nutritionInfoWebView, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnAskSportsRd = btnAskSportsRd;
    this.cancelButton = cancelButton;
    this.nutritionInfoWebView = nutritionInfoWebView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNutritionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView attaches the view; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_nutrition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNutritionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run from btn_ask_sports_rd to root; the first null exits with id holding that view's
    // id.
    missingId: {
      id = R.id.btn_ask_sports_rd;
      CustomFontButton btnAskSportsRd = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSportsRd == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.nutrition_info_web_view;
      WebView nutritionInfoWebView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionInfoWebView == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The unchecked cast requires a RelativeLayout root; otherwise ClassCastException is thrown
      // here.
      return new FragmentDialogNutritionInfoBinding((RelativeLayout) rootView, btnAskSportsRd,
          cancelButton, nutritionInfoWebView, root);
    }
    // getResourceName gives the name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
