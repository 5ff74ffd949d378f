package app.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.mitanix.dimelosdk.main.StartAndValidateAttachmentProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the chat SDK: logging, hex and base64url coding (JWT), drawables and sizes, and the
 * images it sends (camera file, decoding, compression).
 */
public final class ChatUtils {
    private static final String TAG = "Mitanix";

    /** The file the camera writes the photo being taken to. */
    public static String currentPhotoPath;
    /** The photo handed to the chat view once the camera finished. */
    public static String cameraImagePath;

    private ChatUtils() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String tag, String message) {
        Log.e(TAG, tag + ": " + message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** "0a1b" gives {0x0a, 0x1b}; the length must be even. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Base64 with the URL alphabet and no padding, as JWT parts are written. */
    public static String base64UrlEncode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static int toPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The drawable tinted with a colour value. */
    public static Drawable loadTintedDrawable(Context context, int resId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) return null;
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);
        return wrapped;
    }

    public static Drawable loadTintedDrawable(FragmentActivity activity, int resId, int color) {
        return loadTintedDrawable((Context) activity, resId, color);
    }

    /** The drawable tinted with a colour resource (looked up by name by the caller). */
    public static Drawable loadTintedDrawableByName(Context context, int resId, int colorResId) {
        return loadTintedDrawable(context, resId, ContextCompat.getColor(context, colorResId));
    }

    /** A new JPEG file in the app's pictures folder; its path becomes currentPhotoPath. */
    public static File createImageFile() throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) dir.mkdirs();
        File image = File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /** Hands the photo just taken over to the chat view. */
    public static void finishPhotoCapture(StartAndValidateAttachmentProvider provider) {
        cameraImagePath = currentPhotoPath;
        currentPhotoPath = null;
    }

    /** Forgets the photo once the chat view has sent it. */
    public static void clearCapturedImage(FragmentActivity activity) {
        cameraImagePath = null;
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeBitmapFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Decoding options that scale a large picture down to at most about 1920 pixels a side. */
    public static BitmapFactory.Options decodeOptions(Context context, Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(stream, null, bounds);
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int larger = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (larger / (sample * 2) >= 1920) sample *= 2;
        options.inSampleSize = sample;
        return options;
    }

    public static BitmapFactory.Options getBitmapOptions(StartAndValidateAttachmentProvider provider, Uri uri) throws IOException {
        return decodeOptions(provider, uri);
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
        return out.toByteArray();
    }

    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }
}
