/*
 * Forwards a tap on a category row to the adapter's listener, passing the category string fixed
 * when the row was bound.
 */
package app.consumption.options;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter host;
    public final String category;

    public CategoryClickListener(CategoryAdapter owner, String category) {
        this.host = owner;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        host.getListener().onCategoryClick(category);
    }
}
