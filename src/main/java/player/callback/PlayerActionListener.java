/*
 * Callbacks for player items: one reports an item change with its badge element, one a selection.
 */
package player.callback;

import org.jetbrains.annotations.NotNull;

import app.trust.badge.TrustBadgeElement;

@SuppressWarnings("unused")
public interface PlayerActionListener {
    void onItemChanged(@NotNull PlayerItem from, @NotNull TrustBadgeElement element);
    void onItemSelected(@NotNull PlayerItem item);
}
