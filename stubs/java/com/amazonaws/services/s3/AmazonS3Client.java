// Stand-in for com.amazonaws.services.s3.AmazonS3Client of the AWS SDK: the client handed to
// TransferUtility, which keeps the uploaded objects on this device, so it needs no credentials.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;

public class AmazonS3Client {
    /**
     * The provider is ignored here; the SDK's client signs its requests with it.
     */
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
    }
}
