/*
 * Click handler for a link row that stores the link and its position when built, then on click
 * hands both to the link listener of the adapter behind the owning view holder.
 */
package ace.catalog.item.click;

import android.view.View;

import ace.model.AceLink;

public final class CatalogLinkPositionClickListener implements View.OnClickListener {
    public final AceLinkAdapter.LinkViewHolder owner;

    public final AceLink link;
    public final int position;

    public CatalogLinkPositionClickListener(AceLinkAdapter.LinkViewHolder owner, AceLink link, int position) {
        this.owner = owner;
        this.link = link;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CatalogLinkPositionClickListener.handleClick(this.owner, this.link, this.position, view);
    }

    /**
     * The adapter and listener are resolved at click time rather than at construction, so a later
     * listener change is honoured; the view argument is not used.
     */
    private static final void handleClick(AceLinkAdapter.LinkViewHolder owner, AceLink link, int position, View view) {
        AceLinkAdapter aceLinkAdapter = owner.getAdapter();
        AceLinkAdapter.OnLinkClickListener listener = aceLinkAdapter.getListener();
        listener.onLinkClick(link, position);
    }
}
