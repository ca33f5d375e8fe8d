/*
 * Drives a five-page launch pager whose first page shows three horizontally auto-scrolling
 * merchant rows and whose last page shows a vertically auto-scrolling offer list. The constructor
 * starts two GET requests, and onResponse fills the shared JSON arrays, notifies the row adapters
 * and restarts the merchant timer. instantiateItem wires the RecyclerViews and layout managers
 * that the timers later scroll. The merchant timer can be started from either path and is replaced
 * each time, and destroyItem cancels each timer when its page goes away. Each timer tick moves to
 * the UI thread through the activity before it touches any view.
 */
package com.pridevia.pridevia.api.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.PrideviaVolleyService;
import com.pridevia.pridevia.api.services.response.PrideviaVolleyResponse;
import com.pridevia.pridevia.ui.activities.LaunchActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Volley callback, so both requests report back to onResponse and onError on this
 * instance.
 */
public class LauncherPageAdapter extends PagerAdapter implements PrideviaVolleyResponse{

    /**
     * Data for the three rows of page 0 and for page 4, replaced wholesale by each response; they
     * start as empty arrays so the length checks in instantiateItem have something to read before
     * any response.
     */
    public JSONArray merchants1;
    public JSONArray merchants2;
    public JSONArray merchants3;
    public JSONArray offers;
    /**
     * Views and managers of the current page 0 and page 4; they stay null until that page is
     * built, and destroyItem does not clear them.
     */
    RecyclerView rv1;
    RecyclerView rv2;
    RecyclerView rv3;
    RecyclerView rvOffers;
    LinearLayoutManager lm1;
    LinearLayoutManager lm2;
    LinearLayoutManager lm3;
    LinearLayoutManager lmOffers;

    public LaunchActivity mainActivity;
    /**
     * timer drives the merchant rows and timerOffers the offer list; each is cancelled in
     * destroyItem for its own page.
     */
    Timer timer;
    Timer timerOffers;
    /**
     * Target positions for the next smooth scroll. Starting at 5000 and wrapping in
     * doAnimationMerchants lets rows 1 and 3 count up and row 2 count down for about 5000 ticks
     * before wrapping; row 2 starts five items ahead of row 1.
     */
    public int pos1 = 5000;
    public int pos2 = 5005;
    public int pos3 = 5000;
    public int posOffers = 5000;
    Context mContext;
    private LauncherMerchantAdapter ma1;
    private LauncherMerchantAdapter ma2;
    private LauncherMerchantAdapter ma3;
    private LauncherOfferAdapter offerAdapter;
    /**
     * The four adapters are built before the requests so that onResponse can notify them at once;
     * each merchant adapter gets this pager and its row number, 1, 2 or 3.
     */
    public LauncherPageAdapter(Context context, LaunchActivity mainActiv) {

        this.mContext = context;
        this.mainActivity = mainActiv;
        this.merchants1 = new JSONArray();
        this.merchants2 = new JSONArray();
        this.merchants3 = new JSONArray();
        this.offers = new JSONArray();
        this.ma1 = new LauncherMerchantAdapter(this,1);
        this.ma2 = new LauncherMerchantAdapter(this,2);
        this.ma3 = new LauncherMerchantAdapter(this,3);
        this.offerAdapter = new LauncherOfferAdapter(this);
        // Responses arrive later through onResponse; pages built before then find empty arrays and
        // start no timer.
        requestOffersAndMerchants();
    }
    @Override
    public int getCount() {
        // A fixed five pages; positions 0 to 4 pick the five sections in instantiateItem.
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Every page inflates the same layout and shows just one of its five sections in the
        // switch below; attachToRoot is false because the view is added to the container at the
        // end.
        View itemView = mainActivity.getLayoutInflater().inflate(R.layout.item_launcher, container, false);

        ImageView imgBkg = itemView.findViewById(R.id.img_intro_bkg);

        // Uniform auto-sizing is applied to all twenty text views on every page, including those
        // in hidden sections.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_1), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_2), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_3), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_4), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_5), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_6), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_7), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_8), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_9), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_10), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_11), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_12), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_13), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_14), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_15), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_16), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_17), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_18), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_19), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(itemView.findViewById(R.id.ctv_20), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        switch (position){
            case 0:
                LinearLayout ly1 = itemView.findViewById(R.id.ly_1);
                ly1.setVisibility(View.VISIBLE);
                // Page 0 keeps its views and fresh layout managers in fields so that onResponse
                // and doAnimationMerchants can scroll them; rebuilding the page replaces them.
                rv1 = itemView.findViewById(R.id.rv_merchants1);
                rv2 = itemView.findViewById(R.id.rv_merchants2);
                rv3 = itemView.findViewById(R.id.rv_merchants3);
                lm1 = new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false);
                lm2 = new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false);
                lm3 = new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false);
                rv1.setLayoutManager(lm1);
                rv2.setLayoutManager(lm2);
                rv3.setLayoutManager(lm3);
                rv1.setAdapter(ma1);
                rv2.setAdapter(ma2);
                rv3.setAdapter(ma3);

                // Only line1 is checked. With data already loaded, the rows jump back to their
                // start positions, advance once right away and get a new timer; with no data yet
                // the timer is left to onResponse.
                if(merchants1.length() >0) {
                    pos1 = 5000;
                    pos2 = 5005;
                    pos3 = 5000;
                    // scrollToPosition jumps without animation, so the smooth scroll that follows
                    // moves just one item; rv1 uses the literal 5000, equal to the pos1 set just
                    // above.
                    rv1.scrollToPosition(5000);
                    rv2.scrollToPosition(pos2);
                    rv3.scrollToPosition(pos3);

                    doAnimationMerchants();
                    // A timer that onResponse started while this page was absent is replaced.
                    if (timer != null)
                        timer.cancel();
                    timer = new Timer();
                    // Ticks on a Timer thread every 1500 ms with no initial delay and scrolls on
                    // the UI thread. The immediate call above and the first tick at 0 ms both
                    // advance every row.
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            mainActivity.runOnUiThread(() -> doAnimationMerchants());
                        }
                    }, 0L, 1500);
                }

                break;
            case 1:
                LinearLayout ly2 = itemView.findViewById(R.id.ly_2);
                ly2.setVisibility(View.VISIBLE);
                break;
            case 2:
                LinearLayout ly3 = itemView.findViewById(R.id.ly_3);
                ly3.setVisibility(View.VISIBLE);
                break;
            case 3:
                LinearLayout ly4 = itemView.findViewById(R.id.ly_4);
                ly4.setVisibility(View.VISIBLE);
                break;
            case 4:
                LinearLayout ly5 = itemView.findViewById(R.id.ly_5);
                ly5.setVisibility(View.VISIBLE);

                // Offers stack vertically. The timer below starts only if the offers response has
                // already arrived, because the offers branch of onResponse starts no timer.
                rvOffers = itemView.findViewById(R.id.rv_offers);
                lmOffers = new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL , false);
                rvOffers.setLayoutManager(lmOffers);
                rvOffers.setAdapter(offerAdapter);
                if(offers.length() >0 ) {
                    timerOffers = new Timer();
                    timerOffers.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // A fresh scroller is built for each tick because a started
                            // SmoothScroller is not meant to be started again. 5000 ms per inch
                            // divided by the screen dpi gives ms per pixel: at 480 dpi about 10.4
                            // ms, slower than the merchant rows.
                            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
                                private static final float MILLISECONDS_PER_INCH = 5000f;

                                @Override
                                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                    return MILLISECONDS_PER_INCH / (float) displayMetrics.densityDpi;
                                }
                                @Override
                                protected int getVerticalSnapPreference() {
                                    // Stops with the target item aligned to the top edge of the
                                    // list.
                                    return LinearSmoothScroller.SNAP_TO_START;
                                }
                            };

                            // Each 2000 ms tick scrolls one item further down, on the UI thread.
                            // posOffers is never wrapped, unlike the merchant positions.
                            mainActivity.runOnUiThread(() -> {
                                smoothScroller.setTargetPosition(posOffers++);
                                lmOffers.startSmoothScroll(smoothScroller);
                            });
                        }
                    }, 0L, 2000);
                }

                break;
            default:
                break;
        }
        // The page is added to the container here and removed in destroyItem.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Both requests go through the shared service with this adapter as the callback. The URLs must
     * stay identical to the case labels in onResponse, which dispatches on the exact string.
     */
    public void requestOffersAndMerchants(){

        PrideviaVolleyService.makeRequest("https://launch-api.example/production/launchPageMerchant",Request.Method.GET, null, this , this.mContext);
        PrideviaVolleyService.makeRequest("https://launch-api.example/production/launchPageOffers",Request.Method.GET, null, this , this.mContext);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Position 0 owns timer and position 4 owns timerOffers; other pages only remove their
            // view. Any exception, including one from removeView, is swallowed.
            if(position == 0 && timer != null)
                timer.cancel();
            if(position == 4 && timerOffers != null)
                timerOffers.cancel();
            container.removeView((View) object);
        }catch(Exception e){ }

    }

    @Override
    public void onResponse(String response, String[] urlRequest, Context context, Object[] args) {
        // The first element of urlRequest is the requested URL, matched against the same literals
        // used in requestOffersAndMerchants; any other URL falls to default and is ignored.
        String url = urlRequest[0];
        switch (url){
            case "https://launch-api.example/production/launchPageMerchant":
                try {
                    // The body must be an object holding the arrays line1, line2 and line3. A
                    // missing key throws after the earlier lines are assigned, and then nothing is
                    // notified and no timer starts.
                    JSONObject jsonObject = new JSONObject(response);
                    this.merchants1 = jsonObject.getJSONArray("line1");
                    this.merchants2 = jsonObject.getJSONArray("line2");
                    this.merchants3 = jsonObject.getJSONArray("line3");
                    this.ma1.notifyDataSetChanged();
                    this.ma2.notifyDataSetChanged();
                    this.ma3.notifyDataSetChanged();
                    // Rows that already exist are put back at their current pos values after the
                    // data change, so the animation goes on from where it was.
                    if(rv1 != null)
                        rv1.scrollToPosition(pos1);
                    if(rv2 != null)
                        rv2.scrollToPosition(pos2);
                    if(rv3 != null)
                        rv3.scrollToPosition(pos3);
                    // A new timer replaces the last one on every merchant response, whether or not
                    // page 0 exists. doAnimationMerchants swallows the errors from null layout
                    // managers.
                    if (timer != null)
                        timer.cancel();
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            mainActivity.runOnUiThread(() -> doAnimationMerchants());
                        }
                    }, 0L, 1500);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "https://launch-api.example/production/launchPageOffers":
                try {
                    // Offers must be a top-level JSON array; if parsing fails, the previous offers
                    // stay because the field is assigned only after parsing succeeds.
                    this.offers = new JSONArray(response);
                    this.offerAdapter.notifyDataSetChanged();

                    // Jumps the list to the current posOffers so the next timer tick continues
                    // from there.
                    if(rvOffers != null)
                        rvOffers.scrollToPosition(posOffers);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Failures are ignored; the arrays keep their previous contents, which are empty if no
     * response has arrived.
     */
    @Override
    public void onError(VolleyError error, String[] urlRequest, Context context) {

    }
    /**
     * Advances each merchant row by one item per call. Rows 1 and 3 move forward and row 2 moves
     * back. It is called on the UI thread, and any exception, such as layout managers that are
     * not built yet, is silently dropped.
     */
    private void doAnimationMerchants(){
        try {
            // Wraps before use. pos1 and pos3 go 5000, 5001 … 9999 and then restart at 5000; pos2
            // goes 5005, 5004 … 1 and restarts at 5000 once it reaches 0. The post-increments
            // below target the current value and store the next one.
            pos1 = pos1<10000? pos1 : 5000;
            pos2 = pos2>0? pos2 : 5000;
            pos3 = pos3<10000? pos3: 5000;
            RecyclerView.SmoothScroller smoothScroller1 = new LinearSmoothScroller(mContext) {
                // 3000 ms per inch divided by the screen dpi is the time per pixel: at 480 dpi
                // that is 6.25 ms, so moving 240 pixels takes 1.5 s, one timer period.
                private static final float MILLISECONDS_PER_INCH = 3000f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return MILLISECONDS_PER_INCH / (float) displayMetrics.densityDpi;
                }

                @Override
                protected int getHorizontalSnapPreference() {
                    // Each row stops with the target item at its start edge.
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };

            smoothScroller1.setTargetPosition(pos1++);

            RecyclerView.SmoothScroller smoothScroller2 = new LinearSmoothScroller(mContext) {
                private static final float MILLISECONDS_PER_INCH = 3000f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return MILLISECONDS_PER_INCH / (float) displayMetrics.densityDpi;
                }

                @Override
                protected int getHorizontalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };

            smoothScroller2.setTargetPosition(pos2--);

            RecyclerView.SmoothScroller smoothScroller3 = new LinearSmoothScroller(mContext) {
                private static final float MILLISECONDS_PER_INCH = 3000f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return MILLISECONDS_PER_INCH / (float) displayMetrics.densityDpi;
                }

                @Override
                protected int getHorizontalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };

            smoothScroller3.setTargetPosition(pos3++);
            // All three targets are set before any scroll starts. If a manager is still null, the
            // call throws here and the catch drops the rest, leaving all three positions already
            // advanced.
            lm1.startSmoothScroll(smoothScroller1);
            lm2.startSmoothScroll(smoothScroller2);
            lm3.startSmoothScroll(smoothScroller3);
        } catch (Exception e) { }
    }

}
