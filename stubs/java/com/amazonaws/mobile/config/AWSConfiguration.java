// Stand-in for com.amazonaws.mobile.config.AWSConfiguration of the AWS SDK: the real one reads
// awsconfiguration.json; here it only travels from AWSMobileClient.getConfiguration() to the
// TransferUtility builder.
package com.amazonaws.mobile.config;

public class AWSConfiguration {
}
