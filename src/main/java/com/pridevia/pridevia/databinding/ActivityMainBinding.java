/*
 * Binds the activity_main layout: several RelativeLayouts, a ProgressBar, a TextView and a
 * bottom-menu view that is wrapped in its own binding. inflate creates the tree and hands its root
 * to bind. bind resolves each child by id, passes the bottom-menu view to BottomMenuBinding.bind,
 * and takes lyRoot from the root itself. Any absent child makes bind throw with that child's
 * resource name.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout lyBlank;

  /**
   * A nested binding rather than a View. The views inside that part of the tree are reached
   * through its own fields.
   */
  @NonNull
  public final BottomMenuBinding lyBottomMenu;

  @NonNull
  public final RelativeLayout lyLoading;

  /**
   * The root view itself, not a child. It is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtNetworkError;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull RelativeLayout lyBlank, @NonNull BottomMenuBinding lyBottomMenu,
      @NonNull RelativeLayout lyLoading, @NonNull RelativeLayout lyRoot,
      @NonNull ProgressBar progressBar, @NonNull TextView txtNetworkError) {
    this.rootView = rootView;
    this.container = container;
    this.lyBlank = lyBlank;
    this.lyBottomMenu = lyBottomMenu;
    this.lyLoading = lyLoading;
    this.lyRoot = lyRoot;
    this.progressBar = progressBar;
    this.txtNetworkError = txtNetworkError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout root rather than the parent. Attaching is done just
    // below, only when it is asked for.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ly_blank;
      RelativeLayout lyBlank = ViewBindings.findChildViewById(rootView, id);
      if (lyBlank == null) {
        break missingId;
      }

      // Checks that this view exists before handing it to BottomMenuBinding.bind, so a missing
      // view with this id is reported under this id. Failures inside that part of the tree arise
      // from the nested bind call.
      id = R.id.ly_bottom_menu;
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      BottomMenuBinding binding_lyBottomMenu = BottomMenuBinding.bind(lyBottomMenu);

      id = R.id.ly_loading;
      RelativeLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only descendants, so it is
      // cast directly. The cast throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_network_error;
      TextView txtNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkError == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, container, lyBlank,
          binding_lyBottomMenu, lyLoading, lyRoot, progressBar, txtNetworkError);
    }
    // Names the first missing id, in lookup order, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
