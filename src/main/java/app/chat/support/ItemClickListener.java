/*
 * Click handler for one gallery row that passes its stored position and file path to
 * GalleryAdapter.toggleSelection.
 */
package app.chat.support;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
  public final GalleryAdapter adapter;
  public final int position;
  public final String url;

  public ItemClickListener(GalleryAdapter adapter, int position, String url) {
    this.adapter = adapter;
    this.position = position;
    this.url = url;
  }

  @Override public void onClick(View view) {
    adapter.toggleSelection(position, url);
  }
}
