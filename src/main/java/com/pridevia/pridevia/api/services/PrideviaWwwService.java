/*
 * Retrofit interface whose single GET call puts campusId into the path and parses the reply as a
 * list of NutritionInfoData.
 */
package com.pridevia.pridevia.api.services;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface PrideviaWwwService {
    @GET("/nutrition/campus/{campusId}/merchants_available")
    Observable<List<NutritionInfoData>> getAvailableNutritionInfo(
            @Path("campusId") Long campusId);
}
