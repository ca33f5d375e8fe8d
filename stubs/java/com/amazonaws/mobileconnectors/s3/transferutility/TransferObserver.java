// Stand-in for the AWS S3 TransferObserver: the state of one upload of the TransferUtility stand-in.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int mId;
    private final long mBytesTotal;
    private long mBytesTransferred;
    private TransferState mState = TransferState.WAITING;
    private TransferListener mListener;

    TransferObserver(int id, long bytesTotal) {
        mId = id;
        mBytesTotal = bytesTotal;
    }

    /**
     * Package-private here; the SDK's TransferObserver makes getId() public.
     */
    int getId() {
        return mId;
    }

    public void setTransferListener(TransferListener listener) {
        mListener = listener;
    }

    public TransferState getState() {
        return mState;
    }

    public long getBytesTransferred() {
        return mBytesTransferred;
    }

    public long getBytesTotal() {
        return mBytesTotal;
    }

    /** On the main thread: records the change and tells the listener. */
    void update(TransferState state, long bytesTransferred, Exception error) {
        boolean progressed = bytesTransferred != mBytesTransferred;
        boolean changed = state != mState;
        mBytesTransferred = bytesTransferred;
        mState = state;
        if (mListener == null) {
            return;
        }
        if (progressed) {
            mListener.onProgressChanged(mId, bytesTransferred, mBytesTotal);
        }
        if (error != null) {
            mListener.onError(mId, error);
        }
        if (changed) {
            mListener.onStateChanged(mId, state);
        }
    }
}
