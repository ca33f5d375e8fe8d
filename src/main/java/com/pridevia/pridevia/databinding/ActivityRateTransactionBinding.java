/*
 * Holds typed references to the views of the activity_rate_transaction layout, so callers can
 * reach them without their own id lookups. A caller gets an instance from inflate, which builds
 * the view tree from that layout and hands it to bind, or from bind directly on a tree it already
 * has. bind looks up each required child by id in a fixed order and throws on the first one that
 * is absent, so every public field of a returned instance is non-null. The root must be a
 * RelativeLayout, and it is exposed both through getRoot and through the rootLayout field.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Instances cannot change after construction, and the private constructor is reached only from
 * bind, after every view has been found.
 */
public final class ActivityRateTransactionBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomFontButton btnSubmit;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView imgStar5;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final RelativeLayout lyCause;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final RelativeLayout lyIssueTypes;

  @NonNull
  public final RelativeLayout lyLoading;

  @NonNull
  public final RelativeLayout lyRate;

  @NonNull
  public final LinearLayout lyStars;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final ImageView merchantProfileImage;

  /**
   * Not looked up by id: bind fills this by casting the root itself, so it refers to the same
   * RelativeLayout as getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvIssueTypes;

  @NonNull
  public final EditText txtComment;

  @NonNull
  public final CustomFontTextView txtDescription;

  @NonNull
  public final CustomFontTextView txtIssueType;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtReportTitle;

  @NonNull
  public final CustomFontTextView txtSkipReporting;

  @NonNull
  public final CustomFontTextView txtYourRating;

  /**
   * Only stores the arguments; bind has already null-checked each one, so no checks are repeated
   * here.
   */
  private ActivityRateTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull CustomFontButton btnSubmit,
      @NonNull RelativeLayout container, @NonNull ImageView imgArrow, @NonNull ImageView imgStar1,
      @NonNull ImageView imgStar2, @NonNull ImageView imgStar3, @NonNull ImageView imgStar4,
      @NonNull ImageView imgStar5, @NonNull ImageView imgWarning, @NonNull RelativeLayout lyCause,
      @NonNull RelativeLayout lyHeader, @NonNull RelativeLayout lyIssueTypes,
      @NonNull RelativeLayout lyLoading, @NonNull RelativeLayout lyRate,
      @NonNull LinearLayout lyStars, @NonNull ImageView merchantLogoImage,
      @NonNull ImageView merchantProfileImage, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvIssueTypes, @NonNull EditText txtComment,
      @NonNull CustomFontTextView txtDescription, @NonNull CustomFontTextView txtIssueType,
      @NonNull CustomFontTextView txtMerchantName, @NonNull CustomFontTextView txtReportTitle,
      @NonNull CustomFontTextView txtSkipReporting, @NonNull CustomFontTextView txtYourRating) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.imgArrow = imgArrow;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.imgWarning = imgWarning;
    this.lyCause = lyCause;
    this.lyHeader = lyHeader;
    this.lyIssueTypes = lyIssueTypes;
    this.lyLoading = lyLoading;
    this.lyRate = lyRate;
    this.lyStars = lyStars;
    this.merchantLogoImage = merchantLogoImage;
    this.merchantProfileImage = merchantProfileImage;
    this.rootLayout = rootLayout;
    this.rvIssueTypes = rvIssueTypes;
    this.txtComment = txtComment;
    this.txtDescription = txtDescription;
    this.txtIssueType = txtIssueType;
    this.txtMerchantName = txtMerchantName;
    this.txtReportTitle = txtReportTitle;
    this.txtSkipReporting = txtSkipReporting;
    this.txtYourRating = txtYourRating;
  }

  /**
   * Returns the narrower RelativeLayout type that ViewBinding allows, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to resolve the root's layout_* attributes
   * against; use the three-argument form to supply one.
   */
  @NonNull
  public static ActivityRateTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always attaches by
    // hand below, because inflate with attach set to true returns the parent rather than this
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_rate_transaction, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on this layout's root, not on parent, so lookups stay inside this layout's own
    // tree.
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout with every required id somewhere below it. The ids
   * are checked in order and the first missing one ends the search, so the exception names only
   * that id even if several are absent.
   */
  @NonNull
  public static ActivityRateTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every successful path returns from inside the block, and control leaves it only through
    // break, so the code after the block can assume id names a missing view. Example: if btn_back
    // through img_star2 are found but img_star3 is not, id holds R.id.img_star3 when the break
    // runs, and img_star4 onward is never searched.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView but not rootView itself, so a root
      // carrying this id would not satisfy the check.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomFontButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.img_warning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.ly_cause;
      RelativeLayout lyCause = ViewBindings.findChildViewById(rootView, id);
      if (lyCause == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_issue_types;
      RelativeLayout lyIssueTypes = ViewBindings.findChildViewById(rootView, id);
      if (lyIssueTypes == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      RelativeLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_rate;
      RelativeLayout lyRate = ViewBindings.findChildViewById(rootView, id);
      if (lyRate == null) {
        break missingId;
      }

      id = R.id.ly_stars;
      LinearLayout lyStars = ViewBindings.findChildViewById(rootView, id);
      if (lyStars == null) {
        break missingId;
      }

      id = R.id.merchant_logo_image;
      ImageView merchantLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoImage == null) {
        break missingId;
      }

      id = R.id.merchant_profile_image;
      ImageView merchantProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantProfileImage == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup because the search skips the root. A root
      // that is not a RelativeLayout fails here with ClassCastException, after the earlier views
      // were found but before rv_issue_types is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_issue_types;
      RecyclerView rvIssueTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvIssueTypes == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      EditText txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_description;
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_issue_type;
      CustomFontTextView txtIssueType = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueType == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_report_title;
      CustomFontTextView txtReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReportTitle == null) {
        break missingId;
      }

      id = R.id.txt_skip_reporting;
      CustomFontTextView txtSkipReporting = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipReporting == null) {
        break missingId;
      }

      id = R.id.txt_your_rating;
      CustomFontTextView txtYourRating = ViewBindings.findChildViewById(rootView, id);
      if (txtYourRating == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and rootLayout end up as one
      // object.
      return new ActivityRateTransactionBinding((RelativeLayout) rootView, btnBack, btnSubmit,
          container, imgArrow, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5, imgWarning,
          lyCause, lyHeader, lyIssueTypes, lyLoading, lyRate, lyStars, merchantLogoImage,
          merchantProfileImage, rootLayout, rvIssueTypes, txtComment, txtDescription, txtIssueType,
          txtMerchantName, txtReportTitle, txtSkipReporting, txtYourRating);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // txt_comment yields "<package>:id/txt_comment".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. Any layout edit that drops or renames one of these
    // ids surfaces here at run time rather than at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
