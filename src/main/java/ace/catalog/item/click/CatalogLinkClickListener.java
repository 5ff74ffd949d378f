/*
 * Click handler for a link row: it keeps the link and its position from construction and, on
 * click, passes both to the link listener of the adapter that owns the view holder.
 */
package ace.catalog.item.click;

import android.view.View;

import ace.model.AceLink;

public final class CatalogLinkClickListener implements View.OnClickListener {
    public final AceLinkAdapter.LinkViewHolder owner;

    public final AceLink link;
    public final int position;

    public CatalogLinkClickListener(AceLinkAdapter.LinkViewHolder owner, AceLink link, int position) {
        this.owner = owner;
        this.link = link;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CatalogLinkClickListener.handleClick(this.owner, this.link, this.position, view);
    }

    /**
     * The adapter and its listener are looked up on each click, so the current listener receives
     * the call; the view argument is ignored.
     */
    private static final void handleClick(AceLinkAdapter.LinkViewHolder owner, AceLink link, int position, View view) {
        AceLinkAdapter aceLinkAdapter = owner.getAdapter();
        AceLinkAdapter.OnLinkClickListener listener = aceLinkAdapter.getListener();
        listener.onLinkClick(link, position);
    }

}
