// Stand-in for the AWS S3 TransferUtility: an upload copies the file into the app's files dir
// (files/s3/<key>), the local stand-in for the bucket, on a background thread, and reports
// IN_PROGRESS, the progress and COMPLETED (or FAILED and the error) to the observer's listener on
// the main thread, as the SDK does.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {

    private static final AtomicInteger sNextId = new AtomicInteger(1);

    private final Context mContext;

    private TransferUtility(Context context) {
        mContext = context;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String key, File file) {
        final TransferObserver observer = new TransferObserver(sNextId.getAndIncrement(), file.length());
        final File target = new File(new File(mContext.getFilesDir(), "s3"), key);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            main.post(() -> observer.update(TransferState.IN_PROGRESS, 0, null));
            long copied = 0;
            try {
                target.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        copied += n;
                        final long done = copied;
                        main.post(() -> observer.update(TransferState.IN_PROGRESS, done, null));
                    }
                }
                final long done = copied;
                main.post(() -> observer.update(TransferState.COMPLETED, done, null));
            } catch (Exception e) {
                final long done = copied;
                main.post(() -> observer.update(TransferState.FAILED, done, e));
            }
        }, "TransferUtility-" + observer.getId()).start();
        return observer;
    }

    public static class Builder {
        private Context mContext;

        public Builder context(Context context) {
            mContext = context.getApplicationContext();
            return this;
        }

        /**
         * The configuration is ignored here; the SDK's builder reads the default bucket from it.
         */
        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        /**
         * The client is ignored here; the SDK uploads through it.
         */
        public Builder s3Client(AmazonS3Client s3Client) {
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(mContext);
        }
    }
}
