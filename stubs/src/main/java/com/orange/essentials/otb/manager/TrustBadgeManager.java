// Stand-in for the trust-badge consent library (its maker's library, not used here): holds the elements, terms
// and listeners that the trust-badge screen shows and notifies.
package com.orange.essentials.otb.manager;

import android.content.Context;

import com.orange.essentials.otb.event.TrustBadgeElementListener;
import com.orange.essentials.otb.model.Term;
import com.orange.essentials.otb.model.TrustBadgeElement;

import java.util.ArrayList;
import java.util.List;

public enum TrustBadgeManager {
    INSTANCE;

    public final List<TrustBadgeElementListener> eventListeners = new ArrayList<>();
    public List<TrustBadgeElement> elements = new ArrayList<>();
    public List<Term> terms = new ArrayList<>();

    public void initialize(Context context, List<TrustBadgeElement> elements, List<Term> terms, boolean usingCustomLayout) {
        this.elements = elements;
        this.terms = terms;
    }
}
