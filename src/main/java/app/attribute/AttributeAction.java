/*
 * Attribute actions, each carrying the text label written to the action_type column.
 */
package app.attribute;

public enum AttributeAction {
    SET_ADD("ADD"), SET_REMOVE("REMOVE"), SET_EMPTY("DEL"), NONE("none");
    public final String value;

    AttributeAction(String action) {
        this.value = action;
    }

}
