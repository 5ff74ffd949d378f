package app.chat.support.picker;

/**
 * One quick reply: the value it stands for and the label shown (and sent back).
 */
public class QuickReplyItem {
    public final String value;
    public final String label;

    public QuickReplyItem(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
