// Stand-in for the trust-badge consent library (its maker's library, not used here): one term text (title and
// content as string resources).
package com.orange.essentials.otb.model;

import com.orange.essentials.otb.model.type.TermType;

public class Term {
    public final TermType termType;
    public final int titleRes;
    public final int contentRes;

    public Term(TermType termType, int titleRes, int contentRes) {
        this.termType = termType;
        this.titleRes = titleRes;
        this.contentRes = contentRes;
    }
}
