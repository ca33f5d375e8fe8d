/*
 * Binds the fragment_receipt layout: a RelativeLayout root holding a close button and a WebView.
 * Inflating through either overload goes through bind, so every instance has both views found by
 * id. A missing view raises a NullPointerException that names it.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;

public final class FragmentReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnCloseReceipt;

  @NonNull
  public final WebView webReceiptView;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnCloseReceipt, @NonNull WebView webReceiptView) {
    this.rootView = rootView;
    this.btnCloseReceipt = btnCloseReceipt;
    this.webReceiptView = webReceiptView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path below reports the view that caused the break,
    // checking btn_close_receipt first, then web_receipt_view.
    missingId: {
      id = R.id.btn_close_receipt;
      CustomFontButton btnCloseReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseReceipt == null) {
        break missingId;
      }

      id = R.id.web_receipt_view;
      WebView webReceiptView = ViewBindings.findChildViewById(rootView, id);
      if (webReceiptView == null) {
        break missingId;
      }

      // The root itself is never searched by id, only the views below it. It is cast to
      // RelativeLayout, which assumes that is its class.
      return new FragmentReceiptBinding((RelativeLayout) rootView, btnCloseReceipt,
          webReceiptView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
