/*
 * Lists the side of a card where its image can sit.
 */
package app.chat.message;

public enum ImageAlignment
{
    LEFT,
    RIGHT
}
