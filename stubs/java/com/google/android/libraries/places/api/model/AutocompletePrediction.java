// Stand-in for AutocompletePrediction of the Places SDK (com.google.android.libraries.places: only
// Compose-based 6.x is served and its dependencies do not resolve): one suggested place, a
// primary and a secondary text.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {

    private final String mPrimaryText;
    private final String mSecondaryText;

    private AutocompletePrediction(String primaryText, String secondaryText) {
        mPrimaryText = primaryText;
        mSecondaryText = secondaryText;
    }

    /**
     * The place id is dropped here, so there is no getPlaceId; the SDK's builder keeps it.
     */
    public static Builder builder(String placeId) {
        return new Builder();
    }

    /** The text; the stand-in knows no matched parts to mark with the style. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return new SpannableString(mPrimaryText);
    }

    /**
     * The style is ignored here; the SDK applies it to the matched parts.
     */
    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return new SpannableString(mSecondaryText);
    }

    public static class Builder {
        private String mPrimaryText = "";
        private String mSecondaryText = "";

        public Builder setPrimaryText(String primaryText) {
            mPrimaryText = primaryText;
            return this;
        }

        public Builder setSecondaryText(String secondaryText) {
            mSecondaryText = secondaryText;
            return this;
        }

        public AutocompletePrediction build() {
            return new AutocompletePrediction(mPrimaryText, mSecondaryText);
        }
    }
}
