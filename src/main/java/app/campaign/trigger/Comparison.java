/*
 * Maps comparison symbols such as "<=" to operators; fromSymbol checks every constant ignoring
 * case and returns GREATER_THAN when none matches, null included.
 */
package app.campaign.trigger;

public enum Comparison {
    LESSER_THAN("<="),
    GREATER_THAN(">="),
    STRICT_LESSER_THAN("<"),
    STRICT_GREATER_THAN(">"),
    EQUAL("=");

    public final String symbol;

    Comparison(String symbol) {
        this.symbol = symbol;
    }

    public static Comparison fromSymbol(String symbol) {
        for (Comparison op : Comparison.values()) {
            if (op.symbol.equalsIgnoreCase(symbol)) {
                return op;
            }
        }
        return GREATER_THAN;
    }
}
