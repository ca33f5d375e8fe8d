/*
 * Gson model of the app-configuration reply, extending the shared Response type. The data array
 * becomes a list of sections, each holding a section name and an is_visible flag.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.response.Response;

import java.util.List;

public class AppConfigurationResponseData extends Response {

    @SerializedName("data")
    private List<SectionData> SectionData;

    public List<SectionData> getSectionData() {
        return SectionData;
    }

    public class SectionData {

        @SerializedName("is_visible")
        boolean isVisible;

        @SerializedName("section")
        String section;

        public String getSection() {
            return section;
        }

        public boolean isVisible() {
            return isVisible;
        }
    }
}
