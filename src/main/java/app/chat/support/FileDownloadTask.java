package app.chat.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.chat.ChatUtils;
import app.chat.ui.ChatFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a chat attachment no app could open by its URL into the app's cache, then offers it
 * to the apps that view its type (through the SDK's file provider). The chat view's progress
 * dialog is closed when the viewer returns (request code 5) or when nothing can show the file.
 */
public class FileDownloadTask extends AsyncTask<String, Void, File> {
    public final Activity activity;
    public final ChatFragment fragment;

    public FileDownloadTask(Activity activity, ChatFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** params: the file's URL, then its name. */
    @Override
    protected File doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            File dir = new File(activity.getCacheDir(), "mitanix");
            if (!dir.exists()) dir.mkdirs();
            String name = params.length > 1 && params[1] != null ? new File(params[1]).getName() : "";
            File file = new File(dir, name.isEmpty() || name.equals(".") || name.equals("..") ? "attachment" : name);
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            } finally {
                connection.disconnect();
            }
            return file;
        } catch (Exception e) {
            ChatUtils.logError("Attachment download failed: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null && !activity.isFinishing()) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".mitanix.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type != null ? type : "*/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                fragment.startActivityForResult(intent, 5);
                return;
            } catch (ActivityNotFoundException e) {
                ChatUtils.logError("No app shows " + file.getName());
            }
        }
        if (ChatFragment.progressDialog != null) ChatFragment.progressDialog.dismiss();
    }
}
