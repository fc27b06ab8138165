/*
 * Writes an anonymous subclass of b to a Parcel and rebuilds it with CREATOR. It then sends code 7
 * and a Bundle through the copy's receiver field and expects the original's onReceiveResult to get
 * both.
 */
package g.a.a.b;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    @Test
    public void resultSentThroughTheParcelledCopyReachesTheOriginal() throws Exception {
        // b is built from a Parcel holding only a null strong binder, rewound so that reading
        // starts at its beginning.
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        // One-element arrays let the anonymous class record the callback's values, since captured
        // locals must be effectively final.
        Bundle[] received = new Bundle[1];
        int[] codes = new int[1];
        b original = new b(empty) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                codes[0] = resultCode;
                received[0] = resultData;
            }
        };

        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinding before createFromParcel makes it read what writeToParcel wrote from the start.
        parcel.setDataPosition(0);
        b copy = b.CREATOR.createFromParcel(parcel);
        Bundle data = new Bundle();
        data.putString("key", "value");
        copy.receiver.send(7, data);

        assertEquals(7, codes[0]);
        assertEquals("value", received[0].getString("key"));
    }
}
