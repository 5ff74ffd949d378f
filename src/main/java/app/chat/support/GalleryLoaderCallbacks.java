/*
 * Loads the device's image files from MediaStore with a CursorLoader and feeds the rows to a
 * gallery adapter. The constructor starts the loader at once, but only when storage permission is
 * granted. When rows arrive, the adapter is created on first use, handed to the host for attaching
 * and given the new cursor. A loader reset swaps in null so the adapter lets go of the old cursor.
 */
package app.chat.support;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.chat.ui.PermissionHelper;

public class GalleryLoaderCallbacks implements LoaderManager.LoaderCallbacks {
  public final Fragment fragment;
  public final GalleryLoaderCallbacks.GalleryHost host;
  /**
   * Read only when the adapter is first built, so it must be set before the first onLoadFinished
   * to reach the adapter.
   */
  public GalleryAdapter.SelectionListener selectionListener;
  public CursorAdapter adapter;

  public GalleryLoaderCallbacks(Fragment fragment, GalleryHost host) {
    this.fragment = fragment;
    this.host = host;
    initLoader();
  }

  @Override public void onLoadFinished(Loader loader, Object data) {
    Cursor cursor = (Cursor) data;

    if (adapter == null) {
      adapter = new GalleryAdapter(cursor, selectionListener);
    }

    // The host is called on every finished load, not only the first.
    host.setupGalleryAdapter(adapter);

    // On the first load this is the cursor the adapter was built with, so swapCursor does nothing
    // and no second refresh happens.
    adapter.swapCursor(cursor);
  }

  /**
   * Returns null for any id other than 247, or when the fragment has no view yet. The query keeps
   * only image rows, newest first by DATE_ADDED, and projects just _ID and DATA, the _id and _data
   * columns the adapter reads.
   */
  @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    CursorLoader loader = null;
    if (id == 247) {
      String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};
      String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
      Uri contentUri = MediaStore.Files.getContentUri("external");

      if (fragment.getView() != null && fragment.getView().getContext() != null) {
        loader = new CursorLoader(fragment.getView().getContext(),
            contentUri,
            projection,
            selection,
            null,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
      }
    }
    return loader;
  }

  @Override public void onLoaderReset(Loader loader) {
    // Relies on an earlier onLoadFinished having created the adapter.
    adapter.swapCursor(null);
  }

  public final void initLoader() {
    if (PermissionHelper.hasPermission(fragment, PermissionHelper.Permission.WRITE_EXTERNAL_STORAGE)) {
      LoaderManager loaderManager = LoaderManager.getInstance(fragment);

      // reuse a live loader by restarting it, otherwise create it
      Loader<Cursor> loader = loaderManager.getLoader(247);
      if (loader != null && !loader.isReset()) {
        loaderManager.restartLoader(247, null, this);
      } else {
        loaderManager.initLoader(247, null, this);
      }
    }
  }

  public interface GalleryHost {
    void setupGalleryAdapter(CursorAdapter adapter);
  }
}
