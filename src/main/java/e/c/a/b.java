/*
 * Declares one method that maps a Lottie image asset to an Android Bitmap.
 */
package e.c.a;

import android.graphics.Bitmap;

public interface b {

    Bitmap a(com.airbnb.lottie.LottieImageAsset asset);
}
