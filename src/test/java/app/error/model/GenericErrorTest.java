/*
 * Checks that GenericError comes back equal after a Parcel round trip, and what its five-argument
 * and no-argument constructors keep. With the extra int argument, only the info and a GENERIC
 * category remain.
 */
package app.error.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GenericErrorTest {
    @Test
    public void travelsThroughAParcelWithItsCategory() {
        GenericError error = new GenericError("Title", "Info", "Advice", ErrorCategory.FUNCTIONAL);
        Parcel parcel = Parcel.obtain();
        error.writeToParcel(parcel, 0);
        // Rewinds the parcel, so reading starts where writing began.
        parcel.setDataPosition(0);
        assertEquals(error, GenericError.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void maskedConstructorKeepsOnlyInfoAndDefaultsTheCategory() {
        assertEquals(new GenericError(null, "Info", null, ErrorCategory.GENERIC),
                new GenericError("Title", "Info", "Advice", null, 8));
        assertEquals(ErrorCategory.GENERIC, new GenericError().type);
    }
}
