package com.mitanix.dimelosdk.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlacePicker;

import app.chat.ChatUtils;
import app.chat.model.LocationData;
import app.chat.ui.PermissionHelper;
import app.ui.ScreenFragment;
import app.maps.DeviceCapabilities;
import app.image.ImageResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * The {@link StartAndValidateAttachmentProvider} is in charge of the business logic of the attachment flow.
 * It will ask the necessary permissions and triggers other activities for the image item
 * and communicate the chosen data back.
 * This activity uses the {@link PermissionHelper} class.
 */
public class StartAndValidateAttachmentProvider extends AppCompatActivity {

    /**
     * These are static so results outlive a single instance. An old bitmap is recycled before it
     * is replaced.
     */
    public static ImageResult capturedImage;
    public static LocationData selectedPlace;
    public int attachmentSource;

    /**
     * The photo is written to the file from createImageFile and read back from
     * ChatUtils.currentPhotoPath with request code 2. With no camera app, or if file creation
     * fails, nothing is launched and no result is set.
     */
    public void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = ChatUtils.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    photoURI = Uri.fromFile(photoFile);
                else
                    photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".mitanix.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 2);
            }
        }
    }

    /**
     * Request code 4. If Play services is missing or needs repair, only the stack trace is printed
     * and the activity stays open.
     */
    public void launchPlacePicker() {
        // Construct an intent for the place picker
        try {
            PlacePicker.IntentBuilder intentBuilder =
                    new PlacePicker.IntentBuilder();
            Intent intent = intentBuilder.build(this);
            // Start the intent by requesting a result,
            // identified by a request code.
            startActivityForResult(intent, 4);

        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }


    public String bitmapUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Request codes must match the launches: 2 camera, 3 gallery pick, 4 place picker.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    if (capturedImage != null && capturedImage.hasData() && !capturedImage.bitmap.isRecycled())
                        capturedImage.bitmap.recycle();
                    capturedImage = null;
                    String fileLocation = ChatUtils.currentPhotoPath;
                    // A null photo path or an undecodable file gives no ImageResult.
                    Bitmap photo = fileLocation == null ? null : ChatUtils.decodeBitmapFile(fileLocation);
                    capturedImage = photo == null ? null : new ImageResult(photo, null);
                    ChatUtils.finishPhotoCapture(this);
                    if (capturedImage == null) {
                        setResult(RESULT_CANCELED);
                        finish();
                        return;
                    } else {
                        ((ScreenFragment) getSupportFragmentManager().findFragmentByTag(TASK_TAG)).pendingData = capturedImage;
                        returnResult();
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    if (capturedImage != null && capturedImage.hasData() && !capturedImage.bitmap.isRecycled())
                        capturedImage.bitmap.recycle();
                    capturedImage = null;
                    try {
                        Uri selectedImage = imageReturnedIntent.getData();
                        byte[] b = null;
                        // Both the decoded bitmap and the raw bytes are kept, so returnResult
                        // keeps the picked file's own bytes.
                        BitmapFactory.Options o = ChatUtils.getBitmapOptions(this, selectedImage);
                        try (InputStream inputStream = getContentResolver().openInputStream(selectedImage)) {

                            b = ChatUtils.readBytes(inputStream);
                        } catch (IOException e) {
                            // an unreadable image is left out and cancels below
                        }
                        capturedImage = b == null ? null : new ImageResult(BitmapFactory.decodeByteArray(b, 0, b.length, o), b);
                        bitmapUri = imageReturnedIntent.getDataString();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (capturedImage == null) {
                        setResult(RESULT_CANCELED);
                        finish();
                        return;
                    } else {
                        ((ScreenFragment) getSupportFragmentManager().findFragmentByTag(TASK_TAG)).pendingData = capturedImage;
                        returnResult();
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    final Place selectedPlace = PlacePicker.getPlace(imageReturnedIntent, this);
                    final LatLngBounds bounds = PlacePicker.getLatLngBounds(imageReturnedIntent);
                    if (selectedPlace != null && bounds != null) {
                        // The local Place shadows the static field, hence the qualified name.
                        StartAndValidateAttachmentProvider.selectedPlace = new LocationData(selectedPlace, bounds);
                        ((ScreenFragment) getSupportFragmentManager().findFragmentByTag(TASK_TAG)).pendingData = StartAndValidateAttachmentProvider.selectedPlace;
                        returnResult();
                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            default:
                // For any other request code, only a non-OK result cancels; an OK result leaves
                // the activity open.
                if (resultCode != RESULT_OK) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (bitmapUri != null)
            savedInstanceState.putString(BITMAP_URI_KEY, bitmapUri);
    }

    @Override
    public void onBackPressed() {
        if (capturedImage != null && capturedImage.hasData() && !capturedImage.bitmap.isRecycled())
                    capturedImage.bitmap.recycle();
        selectedPlace = null;
        ((ScreenFragment) getSupportFragmentManager().findFragmentByTag(TASK_TAG)).pendingData = null;
        super.onBackPressed();
    }

    public final void returnResult() {
        final Intent returnIntent = new Intent();
        if (bitmapUri != null)
            returnIntent.setData(Uri.parse(bitmapUri));
        // The image is re-encoded as JPEG at quality 100 and its bitmap replaced with the decoded
        // copy. bytes is filled only when empty, so gallery bytes stay as read. On
        // OutOfMemoryError the image is returned unchanged.
        if (capturedImage != null && capturedImage.hasData() && !capturedImage.bitmap.isRecycled()) {
            try {
                ImageResult image = capturedImage;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                image.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] compressed = stream.toByteArray();
                if (image.data == null)
                    image.data = stream.toByteArray();
                image.bitmap = BitmapFactory.decodeByteArray(compressed, 0, compressed.length);
            } catch (OutOfMemoryError e) {
                ChatUtils.logWarning("Failed to compress image (OutOfMemoryError), it will be sent without compression");
            }
        }
        setResult(RESULT_OK, returnIntent);
        ((ScreenFragment) getSupportFragmentManager().findFragmentByTag(TASK_TAG)).pendingData = null;
        finish();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // requestCode indexes Permission.values(), so permissions must be requested with the enum
        // ordinal as request code.
        final PermissionHelper.Permission p = PermissionHelper.Permission.values()[requestCode];
        // An empty grantResults counts as denied; only the first result is checked.
        final boolean allowed = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!allowed) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // figure out which permission was granted, for which we requested it and take appropriate action
        switch (p) {
            case LOCATION:
                launchPlacePicker();
                break;
            case CAMERA:
                launchCamera();
                break;
            case WRITE_EXTERNAL_STORAGE:
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, 3);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getIntent().getExtras();
        // With no extras the source is ORIGIN_UNKNOWN and nothing is launched. Extras without
        // "param" give getInt's default 0, which is ORIGIN_CAMERA.
        attachmentSource = bundle != null ? bundle.getInt("param") : ORIGIN_UNKNOWN;
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if ((ScreenFragment) fragmentManager.findFragmentByTag(TASK_TAG) == null) {
            final ScreenFragment screen = new ScreenFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(0, screen, TASK_TAG);
            transaction.commit();
        }
        // Launches happen only on first creation; after recreation the pending result reaches the
        // new instance.
        if (savedInstanceState == null)
            switch (attachmentSource) {
                case ORIGIN_CAMERA:
                    final boolean cameraAvailable = DeviceCapabilities.isCameraReady(this);
                    // With the camera not ready, nothing is launched and the activity stays open
                    // without a result.
                    if (!cameraAvailable)
                        break;
                    // A true result launches now; otherwise the launch is made from
                    // onRequestPermissionsResult once the permission is granted.
                    if (PermissionHelper.requestPermission(this, PermissionHelper.Permission.CAMERA))
                        launchCamera();
                    break;
                case ORIGIN_LOCATION:
                    if (!DeviceCapabilities.canShowMap(this))
                        break;
                    if (PermissionHelper.requestPermission(this, PermissionHelper.Permission.LOCATION))
                        launchPlacePicker();
                    break;
                case ORIGIN_FILE:
                    final boolean canRequestStorageAccess = PermissionHelper.requestPermission(this, PermissionHelper.Permission.WRITE_EXTERNAL_STORAGE);
                    if (!canRequestStorageAccess)
                        break;
                    final Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 3);
                    break;
            }
    }

    private static final String TASK_TAG = "mitanix_start_and_validate_attachment_retained_fragment";
    private static final String BITMAP_URI_KEY = "bitmap_uri_key";

    /**
     * Values of the "param" extra that select the attachment source.
     */
    static final int ORIGIN_UNKNOWN = -1;
    static final int ORIGIN_CAMERA = 0;
    static final int ORIGIN_FILE = 1;
    static final int ORIGIN_LOCATION = 2;

}
