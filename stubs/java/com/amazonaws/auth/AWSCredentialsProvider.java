// Stand-in for com.amazonaws.auth.AWSCredentialsProvider of the AWS SDK: the type that
// AWSMobileClient is and AmazonS3Client takes.
package com.amazonaws.auth;

/**
 * Empty here; the SDK's interface declares getCredentials() and refresh().
 */
public interface AWSCredentialsProvider {
}
