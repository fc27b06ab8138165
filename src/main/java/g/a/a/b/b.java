package g.a.a.b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

/**
 * Parcelable receiver that hands results sent through its binder to {@link #a(int, Bundle)}.
 */
@SuppressLint("BanParcelableUsage")
public class b implements Parcelable {

    public final Handler b;
    public IResultReceiver c;

    public b(Parcel in) {
        b = null;
        c = IResultReceiver.Stub.asInterface(in.readStrongBinder());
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
    public void a(int resultCode, Bundle resultData) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        synchronized (this) {
            if (c == null) {
                c = new b_2();
            }
            out.writeStrongBinder(c.asBinder());
        }
    }

    public class c implements Runnable {

        public final int b;
        public final Bundle c;

        public c(int resultCode, Bundle bundle) {
            this.b = resultCode;
            this.c = bundle;
        }

        public void run() {
            b.this.a(this.b, this.c);
        }

    }

    public class b_2 extends IResultReceiver.Stub {

        @Override
        public void send(int resultCode, Bundle resultData) {
            if (b.this.b != null) {
                b.this.b.post(b.this.new c(resultCode, resultData));
            } else {
                b.this.a(resultCode, resultData);
            }
        }
    }
}
