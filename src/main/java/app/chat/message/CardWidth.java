/*
 * Lists the two widths a card layout can take.
 */
package app.chat.message;

public enum CardWidth
{
    SMALL_WIDTH, MEDIUM_WIDTH
}
