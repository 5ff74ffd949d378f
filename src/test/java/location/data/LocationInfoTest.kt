/*
 * Writes a LocationInfo with each listed field set into a Parcel, rewinds the parcel, and reads it
 * back through CREATOR. The fields are compared as two lists, so one assertion failure shows every
 * mismatch at once.
 */
package location.data

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A location fix comes back whole through a parcel, as when it crosses processes. */
@RunWith(RobolectricTestRunner::class)
class LocationInfoTest {
    @Test
    fun aParcelledFixReadsBackItsFields() {
        val fix = LocationInfo().apply {
            provider = "fused"; latitude = 44.43; longitude = 26.1; altitude = 80.0; accuracy = 12f; speedAccuracy = 0.5f
            elapsedRealtimeNanos = 7L; timeStamp = 1700000000000L; city = "Bucharest"; locality = "Sector 1"; extras = mapOf("floor" to 3)
        }
        val parcel = Parcel.obtain()
        fix.writeToParcel(parcel, 0)
        // Without rewinding to position 0, the read would start after the written data.
        parcel.setDataPosition(0)
        val read = LocationInfo.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(listOf<Any?>("fused", 44.43, 26.1, 80.0, 12f, 0.5f, 7L, 1700000000000L, "Bucharest", "Sector 1", mapOf("floor" to 3)),
            listOf<Any?>(read.provider, read.latitude, read.longitude, read.altitude, read.accuracy, read.speedAccuracy,
                read.elapsedRealtimeNanos, read.timeStamp, read.city, read.locality, read.extras))
    }
}
