// Stand-in for com.amazonaws.services.s3.AmazonS3Client of the AWS SDK: only carries the
// credentials provider to TransferUtility, which keeps the uploaded objects on this device.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;

public class AmazonS3Client {
    private final AWSCredentialsProvider mCredentialsProvider;

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
        mCredentialsProvider = credentialsProvider;
    }
}
