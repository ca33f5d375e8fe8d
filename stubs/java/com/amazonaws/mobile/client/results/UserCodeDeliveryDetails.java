// Stand-in for AWS Mobile Client's UserCodeDeliveryDetails: where Cognito sent a code (see
// com.amazonaws.mobile.client.AWSMobileClient).
package com.amazonaws.mobile.client.results;

/**
 * Unlike AWS's class, there are no getters for delivery medium or attribute name.
 */
public class UserCodeDeliveryDetails {
    private final String mDestination;
    private final String mDeliveryMedium;
    private final String mAttributeName;

    public UserCodeDeliveryDetails(String destination, String deliveryMedium, String attributeName) {
        mDestination = destination;
        mDeliveryMedium = deliveryMedium;
        mAttributeName = attributeName;
    }

    public String getDestination() {
        return mDestination;
    }

    @Override
    public String toString() {
        return "UserCodeDeliveryDetails{" + mAttributeName + " by " + mDeliveryMedium + " to " + mDestination + "}";
    }
}
