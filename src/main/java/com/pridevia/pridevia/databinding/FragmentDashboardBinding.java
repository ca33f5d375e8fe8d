/*
 * Gives typed access to the views of the fragment_dashboard layout so callers need no repeated id
 * lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind, and both inflate paths end in bind. bind looks up every listed id
 * beneath the root in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it cast the root to
 * RelativeLayout and hand all views to the private constructor, which stores them in final fields
 * that never change afterwards.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Instances come only from the static factories because the constructor is private; getRoot is the
 * single method the ViewBinding contract requires.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * The top-level view of the layout, kept private and exposed through getRoot; bind casts
     * whatever root it is given to RelativeLayout before it is stored here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and assigned once in the constructor; on the bind path each
     * one holds the non-null view found under the root for its id.
     */
    @NonNull
    public final CustomFontTextView btnAllFilter;

    /**
     * Field types mirror the local types in bind, so changing a view's class in the layout means
     * changing the field, the constructor parameter and the local in bind together.
     */
    @NonNull
    public final CustomFontButton btnAthlete;

    @NonNull
    public final CustomFontTextView btnAthleteOrd;

    @NonNull
    public final CustomFontButton btnAz;

    @NonNull
    public final CustomFontTextView btnAzOrd;

    @NonNull
    public final CustomFontButton btnClosest;

    @NonNull
    public final CustomFontTextView btnClosestOrd;

    @NonNull
    public final CustomFontButton btnFilter;

    @NonNull
    public final CustomFontButton btnMap;

    @NonNull
    public final ImageView btnNutrition;

    @NonNull
    public final CustomFontButton btnPopular;

    @NonNull
    public final CustomFontTextView btnPopularOrd;

    @NonNull
    public final CustomFontButton btnPreDeposit;

    @NonNull
    public final CustomFontButton btnRefer;

    @NonNull
    public final CustomFontButton btnSorter;

    @NonNull
    public final CustomFontTextView btnSwipeFilter;

    @NonNull
    public final CustomFontTextView btnSwipeOnlyFilter;

    /**
     * Typed as the ImageSlider class, so the layout must declare that class (or a subclass) under
     * the carousel id or the lookup in bind fails on assignment.
     */
    @NonNull
    public final ImageSlider carousel;

    @NonNull
    public final AppBarLayout collapsing;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgGradientBottom;

    @NonNull
    public final ImageView imgMoochocoin;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final ImageView imgSearch2;

    @NonNull
    public final RelativeLayout lyCredito;

    @NonNull
    public final RelativeLayout lyCredits;

    @NonNull
    public final LinearLayout lyFilterMenu;

    @NonNull
    public final LinearLayout lyMenu;

    @NonNull
    public final LinearLayout lyMenu2;

    @NonNull
    public final LinearLayout lyOrderMenu;

    @NonNull
    public final RelativeLayout lyOrders;

    @NonNull
    public final RelativeLayout lySearch;

    @NonNull
    public final RelativeLayout lySearchOld;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Both RecyclerView fields are only located here; no adapter or layout manager is set on them
     * in this class.
     */
    @NonNull
    public final RecyclerView rvCredits;

    @NonNull
    public final RecyclerView rvMerchants;

    /**
     * The separators are typed as plain View, so any view class in the layout passes the lookup;
     * only the presence of the id is checked.
     */
    @NonNull
    public final View separatorAthlete;

    @NonNull
    public final View separatorAthlete3;

    @NonNull
    public final View separatorClosest;

    @NonNull
    public final View separatorClosest2;

    @NonNull
    public final Space spaceAthlete;

    @NonNull
    public final Space spaceAthlete2;

    @NonNull
    public final Space spaceClosest;

    @NonNull
    public final Space spaceClosest2;

    @NonNull
    public final ToggleButton tglGift;

    @NonNull
    public final RelativeLayout topMenu;

    @NonNull
    public final CustomFontButton txtCredits;

    @NonNull
    public final CustomFontButton txtMoochoes;

    @NonNull
    public final CustomFontTextView txtMoochoesText;

    /**
     * Last field in declaration order; it is also the last lookup in bind and the last constructor
     * argument.
     */
    @NonNull
    public final EditText txtSearch;

    /**
     * Does no checks and no lookups; it relies on its caller, bind, to pass the views in exactly
     * this parameter order. Many neighbouring parameters share a type, such as the runs of
     * CustomFontButton and CustomFontTextView, so swapping two arguments still compiles but stores
     * the wrong view in a field.
     */
    private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomFontTextView btnAllFilter, @NonNull CustomFontButton btnAthlete,
            @NonNull CustomFontTextView btnAthleteOrd, @NonNull CustomFontButton btnAz,
            @NonNull CustomFontTextView btnAzOrd, @NonNull CustomFontButton btnClosest,
            @NonNull CustomFontTextView btnClosestOrd, @NonNull CustomFontButton btnFilter,
            @NonNull CustomFontButton btnMap, @NonNull ImageView btnNutrition,
            @NonNull CustomFontButton btnPopular, @NonNull CustomFontTextView btnPopularOrd,
            @NonNull CustomFontButton btnPreDeposit, @NonNull CustomFontButton btnRefer,
            @NonNull CustomFontButton btnSorter, @NonNull CustomFontTextView btnSwipeFilter,
            @NonNull CustomFontTextView btnSwipeOnlyFilter, @NonNull ImageSlider carousel,
            @NonNull AppBarLayout collapsing, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ImageView imgClose, @NonNull ImageView imgGradientBottom,
            @NonNull ImageView imgMoochocoin, @NonNull ImageView imgProfile,
            @NonNull ImageView imgSearch, @NonNull ImageView imgSearch2,
            @NonNull RelativeLayout lyCredito, @NonNull RelativeLayout lyCredits,
            @NonNull LinearLayout lyFilterMenu, @NonNull LinearLayout lyMenu,
            @NonNull LinearLayout lyMenu2, @NonNull LinearLayout lyOrderMenu,
            @NonNull RelativeLayout lyOrders, @NonNull RelativeLayout lySearch,
            @NonNull RelativeLayout lySearchOld, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvCredits, @NonNull RecyclerView rvMerchants,
            @NonNull View separatorAthlete, @NonNull View separatorAthlete3,
            @NonNull View separatorClosest, @NonNull View separatorClosest2,
            @NonNull Space spaceAthlete, @NonNull Space spaceAthlete2,
            @NonNull Space spaceClosest, @NonNull Space spaceClosest2,
            @NonNull ToggleButton tglGift, @NonNull RelativeLayout topMenu,
            @NonNull CustomFontButton txtCredits, @NonNull CustomFontButton txtMoochoes,
            @NonNull CustomFontTextView txtMoochoesText, @NonNull EditText txtSearch) {
        // Plain assignments in field order; nothing is read from or changed on the views
        // themselves.
        this.rootView = rootView;
        this.btnAllFilter = btnAllFilter;
        this.btnAthlete = btnAthlete;
        this.btnAthleteOrd = btnAthleteOrd;
        this.btnAz = btnAz;
        this.btnAzOrd = btnAzOrd;
        this.btnClosest = btnClosest;
        this.btnClosestOrd = btnClosestOrd;
        this.btnFilter = btnFilter;
        this.btnMap = btnMap;
        this.btnNutrition = btnNutrition;
        this.btnPopular = btnPopular;
        this.btnPopularOrd = btnPopularOrd;
        this.btnPreDeposit = btnPreDeposit;
        this.btnRefer = btnRefer;
        this.btnSorter = btnSorter;
        this.btnSwipeFilter = btnSwipeFilter;
        this.btnSwipeOnlyFilter = btnSwipeOnlyFilter;
        this.carousel = carousel;
        this.collapsing = collapsing;
        this.collapsingToolbar = collapsingToolbar;
        this.imgClose = imgClose;
        this.imgGradientBottom = imgGradientBottom;
        this.imgMoochocoin = imgMoochocoin;
        this.imgProfile = imgProfile;
        this.imgSearch = imgSearch;
        this.imgSearch2 = imgSearch2;
        this.lyCredito = lyCredito;
        this.lyCredits = lyCredits;
        this.lyFilterMenu = lyFilterMenu;
        this.lyMenu = lyMenu;
        this.lyMenu2 = lyMenu2;
        this.lyOrderMenu = lyOrderMenu;
        this.lyOrders = lyOrders;
        this.lySearch = lySearch;
        this.lySearchOld = lySearchOld;
        this.progressBar = progressBar;
        this.rvCredits = rvCredits;
        this.rvMerchants = rvMerchants;
        this.separatorAthlete = separatorAthlete;
        this.separatorAthlete3 = separatorAthlete3;
        this.separatorClosest = separatorClosest;
        this.separatorClosest2 = separatorClosest2;
        this.spaceAthlete = spaceAthlete;
        this.spaceAthlete2 = spaceAthlete2;
        this.spaceClosest = spaceClosest;
        this.spaceClosest2 = spaceClosest2;
        this.tglGift = tglGift;
        this.topMenu = topMenu;
        this.txtCredits = txtCredits;
        this.txtMoochoes = txtMoochoes;
        this.txtMoochoesText = txtMoochoesText;
        this.txtSearch = txtSearch;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, which the cast in bind makes
     * possible.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same stored root on every call; no new inflation happens here.
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout attributes from the XML take effect only once the caller adds the view to a
     * container.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes attachToParent false, so the three-argument overload never dereferences the null
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching is requested; a non-null parent still
        // lets the inflater generate layout params for the root that match the parent's type.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        // Attaching by hand keeps root pointing at the layout's own root; letting the inflater
        // attach would make it return parent instead, and bind would then search and cast the
        // parent.
        if (attachToParent) {
            // addView appends root as the parent's last child, using the layout params the
            // inflater built during inflation.
            parent.addView(root);
        }
        // Attachment happens before bind, so if bind throws for a missing id, the inflated root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Works on a root inflated anywhere, as long as it is this layout's RelativeLayout root; the
     * inflate methods route through here too.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the error path below; only passing every check reaches the return. Java keeps labels and
        // variables in separate namespaces, so this label and the later String named missingId do
        // not clash.
        missingId: {
            // Lookups run in field order, so the reported id is the first missing one in this
            // sequence: if ly_menu and txt_search are both absent, the exception names ly_menu and
            // txt_search is never tried.
            id = R.id.btn_all_filter;
            // findChildViewById is generic, so its result is cast to the local's type on
            // assignment; a view of another class under this id throws ClassCastException here
            // instead of reaching the null check.
            CustomFontTextView btnAllFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnAllFilter == null) {
                break missingId;
            }

            id = R.id.btn_athlete;
            CustomFontButton btnAthlete = ViewBindings.findChildViewById(rootView, id);
            if (btnAthlete == null) {
                break missingId;
            }

            id = R.id.btn_athlete_ord;
            CustomFontTextView btnAthleteOrd = ViewBindings.findChildViewById(rootView, id);
            if (btnAthleteOrd == null) {
                break missingId;
            }

            id = R.id.btn_az;
            CustomFontButton btnAz = ViewBindings.findChildViewById(rootView, id);
            if (btnAz == null) {
                break missingId;
            }

            id = R.id.btn_az_ord;
            CustomFontTextView btnAzOrd = ViewBindings.findChildViewById(rootView, id);
            if (btnAzOrd == null) {
                break missingId;
            }

            id = R.id.btn_closest;
            CustomFontButton btnClosest = ViewBindings.findChildViewById(rootView, id);
            if (btnClosest == null) {
                break missingId;
            }

            id = R.id.btn_closest_ord;
            CustomFontTextView btnClosestOrd = ViewBindings.findChildViewById(rootView, id);
            if (btnClosestOrd == null) {
                break missingId;
            }

            id = R.id.btn_filter;
            CustomFontButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btn_map;
            CustomFontButton btnMap = ViewBindings.findChildViewById(rootView, id);
            if (btnMap == null) {
                break missingId;
            }

            // Bound as an ImageView despite its btn prefix; the local type, not the name, decides
            // what class the layout must use.
            id = R.id.btn_nutrition;
            ImageView btnNutrition = ViewBindings.findChildViewById(rootView, id);
            if (btnNutrition == null) {
                break missingId;
            }

            id = R.id.btn_popular;
            CustomFontButton btnPopular = ViewBindings.findChildViewById(rootView, id);
            if (btnPopular == null) {
                break missingId;
            }

            id = R.id.btn_popular_ord;
            CustomFontTextView btnPopularOrd = ViewBindings.findChildViewById(rootView, id);
            if (btnPopularOrd == null) {
                break missingId;
            }

            id = R.id.btn_pre_deposit;
            CustomFontButton btnPreDeposit = ViewBindings.findChildViewById(rootView, id);
            if (btnPreDeposit == null) {
                break missingId;
            }

            id = R.id.btn_refer;
            CustomFontButton btnRefer = ViewBindings.findChildViewById(rootView, id);
            if (btnRefer == null) {
                break missingId;
            }

            id = R.id.btn_sorter;
            CustomFontButton btnSorter = ViewBindings.findChildViewById(rootView, id);
            if (btnSorter == null) {
                break missingId;
            }

            id = R.id.btn_swipe_filter;
            CustomFontTextView btnSwipeFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnSwipeFilter == null) {
                break missingId;
            }

            id = R.id.btn_swipe_only_filter;
            CustomFontTextView btnSwipeOnlyFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnSwipeOnlyFilter == null) {
                break missingId;
            }

            id = R.id.carousel;
            ImageSlider carousel = ViewBindings.findChildViewById(rootView, id);
            if (carousel == null) {
                break missingId;
            }

            // The appbar and its collapsing toolbar are looked up separately by id; their
            // parent-child nesting in the layout is not checked here.
            id = R.id.collapsing;
            AppBarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
            if (collapsing == null) {
                break missingId;
            }

            // This id is camel-cased unlike most ids around it; R.id names must match the layout
            // exactly, so renaming the id in XML means editing this reference.
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_gradient_bottom;
            ImageView imgGradientBottom = ViewBindings.findChildViewById(rootView, id);
            if (imgGradientBottom == null) {
                break missingId;
            }

            id = R.id.img_moochocoin;
            ImageView imgMoochocoin = ViewBindings.findChildViewById(rootView, id);
            if (imgMoochocoin == null) {
                break missingId;
            }

            id = R.id.img_profile;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.img_search2;
            ImageView imgSearch2 = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch2 == null) {
                break missingId;
            }

            id = R.id.ly_credito;
            RelativeLayout lyCredito = ViewBindings.findChildViewById(rootView, id);
            if (lyCredito == null) {
                break missingId;
            }

            id = R.id.ly_credits;
            RelativeLayout lyCredits = ViewBindings.findChildViewById(rootView, id);
            if (lyCredits == null) {
                break missingId;
            }

            // Mixed-case ids such as ly_filterMenu and ly_orderMenu are matched exactly as written
            // in R.id.
            id = R.id.ly_filterMenu;
            LinearLayout lyFilterMenu = ViewBindings.findChildViewById(rootView, id);
            if (lyFilterMenu == null) {
                break missingId;
            }

            id = R.id.ly_menu;
            LinearLayout lyMenu = ViewBindings.findChildViewById(rootView, id);
            if (lyMenu == null) {
                break missingId;
            }

            id = R.id.ly_menu2;
            LinearLayout lyMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (lyMenu2 == null) {
                break missingId;
            }

            id = R.id.ly_orderMenu;
            LinearLayout lyOrderMenu = ViewBindings.findChildViewById(rootView, id);
            if (lyOrderMenu == null) {
                break missingId;
            }

            id = R.id.ly_orders;
            RelativeLayout lyOrders = ViewBindings.findChildViewById(rootView, id);
            if (lyOrders == null) {
                break missingId;
            }

            id = R.id.ly_search;
            RelativeLayout lySearch = ViewBindings.findChildViewById(rootView, id);
            if (lySearch == null) {
                break missingId;
            }

            id = R.id.ly_search_old;
            RelativeLayout lySearchOld = ViewBindings.findChildViewById(rootView, id);
            if (lySearchOld == null) {
                break missingId;
            }

            // A ProgressBar is only located here; its visibility is left to the caller.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The two RecyclerView lookups are independent; either one missing stops the bind at
            // that point.
            id = R.id.rv_credits;
            RecyclerView rvCredits = ViewBindings.findChildViewById(rootView, id);
            if (rvCredits == null) {
                break missingId;
            }

            id = R.id.rv_merchants;
            RecyclerView rvMerchants = ViewBindings.findChildViewById(rootView, id);
            if (rvMerchants == null) {
                break missingId;
            }

            id = R.id.separator_athlete;
            View separatorAthlete = ViewBindings.findChildViewById(rootView, id);
            if (separatorAthlete == null) {
                break missingId;
            }

            id = R.id.separator_athlete3;
            View separatorAthlete3 = ViewBindings.findChildViewById(rootView, id);
            if (separatorAthlete3 == null) {
                break missingId;
            }

            id = R.id.separator_closest;
            View separatorClosest = ViewBindings.findChildViewById(rootView, id);
            if (separatorClosest == null) {
                break missingId;
            }

            id = R.id.separator_closest2;
            View separatorClosest2 = ViewBindings.findChildViewById(rootView, id);
            if (separatorClosest2 == null) {
                break missingId;
            }

            // Space views are still required: if a Space id is missing from the layout, bind
            // throws just as it would for a visible widget.
            id = R.id.space_athlete;
            Space spaceAthlete = ViewBindings.findChildViewById(rootView, id);
            if (spaceAthlete == null) {
                break missingId;
            }

            id = R.id.space_athlete2;
            Space spaceAthlete2 = ViewBindings.findChildViewById(rootView, id);
            if (spaceAthlete2 == null) {
                break missingId;
            }

            id = R.id.space_closest;
            Space spaceClosest = ViewBindings.findChildViewById(rootView, id);
            if (spaceClosest == null) {
                break missingId;
            }

            id = R.id.space_closest2;
            Space spaceClosest2 = ViewBindings.findChildViewById(rootView, id);
            if (spaceClosest2 == null) {
                break missingId;
            }

            // The ToggleButton is returned with whatever checked state the layout or view
            // restores; bind does not set it.
            id = R.id.tgl_gift;
            ToggleButton tglGift = ViewBindings.findChildViewById(rootView, id);
            if (tglGift == null) {
                break missingId;
            }

            id = R.id.top_menu;
            RelativeLayout topMenu = ViewBindings.findChildViewById(rootView, id);
            if (topMenu == null) {
                break missingId;
            }

            id = R.id.txt_credits;
            CustomFontButton txtCredits = ViewBindings.findChildViewById(rootView, id);
            if (txtCredits == null) {
                break missingId;
            }

            id = R.id.txt_moochoes;
            CustomFontButton txtMoochoes = ViewBindings.findChildViewById(rootView, id);
            if (txtMoochoes == null) {
                break missingId;
            }

            id = R.id.txt_moochoes_text;
            CustomFontTextView txtMoochoesText = ViewBindings.findChildViewById(rootView, id);
            if (txtMoochoesText == null) {
                break missingId;
            }

            // Final lookup; once this check passes, every local declared above is non-null.
            id = R.id.txt_search;
            EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtSearch == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only here, after all lookups, so a root of another
            // class throws ClassCastException only when every id has been found.
            return new FragmentDashboardBinding((RelativeLayout) rootView, btnAllFilter, btnAthlete,
                    btnAthleteOrd, btnAz, btnAzOrd, btnClosest, btnClosestOrd, btnFilter, btnMap,
                    btnNutrition, btnPopular, btnPopularOrd, btnPreDeposit, btnRefer, btnSorter,
                    btnSwipeFilter, btnSwipeOnlyFilter, carousel, collapsing, collapsingToolbar,
                    imgClose, imgGradientBottom, imgMoochocoin, imgProfile, imgSearch, imgSearch2,
                    lyCredito, lyCredits, lyFilterMenu, lyMenu, lyMenu2, lyOrderMenu, lyOrders,
                    lySearch, lySearchOld, progressBar, rvCredits, rvMerchants, separatorAthlete,
                    separatorAthlete3, separatorClosest, separatorClosest2, spaceAthlete,
                    spaceAthlete2, spaceClosest, spaceClosest2, tglGift, topMenu, txtCredits,
                    txtMoochoes, txtMoochoesText, txtSearch);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // returns the full package:type/entry form, for example a name ending in id/btn_az when
        // that lookup failed, and throws Resources.NotFoundException if the id is unknown to the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name; both inflate overloads
        // end in bind, so they surface the same exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
