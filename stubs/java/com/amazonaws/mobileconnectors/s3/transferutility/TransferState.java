// Stand-in for the AWS S3 TransferState (see TransferUtility).
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Only four states here; the SDK's TransferState also has PAUSED, CANCELED, WAITING_FOR_NETWORK
 * and others.
 */
public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
