package app.ui;

/**
 * Marks a screen that hosts the support chat view.
 */
public interface ChatHost {
}
