package app.trust.badge.type;

/**
 * The type of the term: text or video.
 */
public enum TermType {
    /**
     * A TrustBadgeTerm may also carry no type at all, as termType is nullable.
     */
    TEXT,
    VIDEO,
}
