/*
 * Wraps a PrideviaWwwService that is built once in the constructor from the Retrofit adapter
 * Constants supplies, and forwards nutrition lookups to it as Observables.
 */
package com.pridevia.pridevia.api.services;

import android.content.Context;

import com.pridevia.pridevia.Constants;

import java.util.List;

import rx.Observable;

public class PrideviaWwwClient {
    private PrideviaWwwService mPrideviaWwwService;

    public PrideviaWwwClient(Context context) {
        mPrideviaWwwService = Constants.getPrideviaWwwRestAdapter(context).create(PrideviaWwwService.class);
    }

    /**
     * Returns the service's Observable directly, with campusId placed in the URL path.
     */
    public Observable<List<NutritionInfoData>> getAvailableNutritionInfo(
            Long campusId) {
        return mPrideviaWwwService.getAvailableNutritionInfo(campusId);
    }
}
