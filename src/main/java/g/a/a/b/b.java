/*
 * Result receiver that travels as a Parcel by writing a binder, from which the reading side
 * rebuilds an IResultReceiver. Writing creates a MyResultReceiver stub lazily under a lock, and
 * each send on it either posts a MyRunnable to the handler or calls onReceiveResult directly on
 * the calling thread.
 */
package g.a.a.b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

/**
 * Parcelable receiver that hands results sent through its binder to
 * {@link #onReceiveResult(int, Bundle)}.
 */
@SuppressLint("BanParcelableUsage")
public class b implements Parcelable {

    public final Handler handler;
    public IResultReceiver receiver;

    /**
     * A rebuilt instance has no handler and holds only the IResultReceiver for the parcelled
     * binder, so results sent through it reach the stub of the instance that wrote it.
     */
    public b(Parcel in) {
        handler = null;
        receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    public static final Creator<b> CREATOR = new Creator() {
        public b createFromParcel(Parcel in) {
            return new b(in);
        }

        public b[] newArray(int size) {
            return new b[size];
        }
    };

    /**
     * Called for each delivered result; does nothing by default.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes share one stub; an instance already holding a receiver
        // writes that receiver's binder again, so a forwarded copy still points to the same stub.
        synchronized (this) {
            if (receiver == null) {
                receiver = new MyResultReceiver();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    public class MyRunnable implements Runnable {

        public final int resultCode;
        public final Bundle resultData;

        public MyRunnable(int resultCode, Bundle bundle) {
            this.resultCode = resultCode;
            this.resultData = bundle;
        }

        public void run() {
            b.this.onReceiveResult(this.resultCode, this.resultData);
        }

    }

    public class MyResultReceiver extends IResultReceiver.Stub {

        @Override
        public void send(int resultCode, Bundle resultData) {
            if (b.this.handler != null) {
                // MyRunnable holds the code and bundle until the handler runs it.
                b.this.handler.post(b.this.new MyRunnable(resultCode, resultData));
            } else {
                b.this.onReceiveResult(resultCode, resultData);
            }
        }
    }
}
