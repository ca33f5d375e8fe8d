/*
 * Gson wrapper for the campus-list reply whose getter builds a new, filtered list.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CampusListData {

    @SerializedName("data")
    private List<CampusData> mCampuses;

    public List<CampusData> getCampuses() {

        ArrayList<CampusData> camposList = new ArrayList<>();

        // Needs non-null data and coordinates. A campus is dropped when either value equals 24. An
        // empty latitude parses to 24 and is dropped, while a null one becomes 0 and is kept.
        for (CampusData campus: mCampuses) {
            if (campus.getCoordinates().getLatitude()!= 24 && campus.getCoordinates().getLongitude() != 24) {
                camposList.add(campus);
            }
        }

        return camposList;
    }

}
