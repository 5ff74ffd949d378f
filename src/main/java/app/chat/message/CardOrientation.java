/*
 * Lists the two directions a card can be laid out in.
 */
package app.chat.message;

public enum CardOrientation
{
    VERTICAL,
    HORIZONTAL
}
