/*
 * Builds an AceCatalogPageLayout straight from the app context and sets its aceCatalogItems to see
 * which of two layouts the page picks. One article turns on the single-item view and hides the
 * list. It also loads its description into a WebView wrapped in html and body tags and hands its
 * links to the link adapter. One category, by contrast, still counts as a list. The shadow
 * WebView's last loaded data shows the exact string the layout passed.
 */
package com.orange.omnis.universe.ace.ui.component

import android.view.View
import ace.model.AceArticle
import ace.model.AceCategory
import ace.model.AceLink
import ace.model.AcePhoneLink
import com.orange.myorange.ocd.R
import eden.client.CatalogTestSupport.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A catalog page: one item shows its HTML description and links, several items a list. */
@RunWith(RobolectricTestRunner::class)
class AceCatalogPageLayoutTest {

    private val article = AceArticle(
        title = "How to top up",
        description = "<p>Dial #123# for help</p>",
        links = listOf(AceLink("Call customer care", AcePhoneLink("123")))
    )

    @Test
    fun oneItemShowsItsDescriptionAndLinks() {
        val layout = AceCatalogPageLayout(app(), null)
        // The views are read right after this assignment with no wait, so the layout is expected
        // to react to the setter synchronously.
        layout.aceCatalogItems = listOf(article)

        assertTrue(layout.hasSingleItem())
        assertEquals(View.VISIBLE, layout.findViewById<View>(R.id.l_unique_item)!!.visibility)
        assertEquals(View.GONE, layout.findViewById<View>(R.id.rv_catalog_items)!!.visibility)
        // The shadow records the data of the last load call, which is the description after the
        // layout has wrapped and escaped it.
        val html = shadowOf(layout.findViewById<android.webkit.WebView>(R.id.vv_description)!!).lastLoadData.data
        // '#' is escaped so the HTML is not cut at the first hash.
        assertEquals("<html><body><p>Dial %23123%23 for help</p></body></html>", html)
        // Only the link names are compared here; the phone target of each link is not checked.
        assertEquals(listOf("Call customer care"), layout.itemLinkAdapter.links.map { it.name })
    }

    @Test
    fun aLoneCategoryStillShowsAsAList() {
        val layout = AceCatalogPageLayout(app(), null)
        // Both tests pass a single top-level item and only its type differs. So hasSingleItem
        // turns on an article versus a category, not on the count alone.
        layout.aceCatalogItems = listOf(AceCategory(title = "Help", items = listOf(article)))
        assertFalse(layout.hasSingleItem())
        assertEquals(View.VISIBLE, layout.findViewById<View>(R.id.rv_catalog_items)!!.visibility)
    }
}
