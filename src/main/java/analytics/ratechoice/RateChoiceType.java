/*
 * Answers to a rating prompt, each with the lowercase text that is sent as the choice parameter.
 */
package analytics.ratechoice;

import org.jetbrains.annotations.NotNull;

public enum RateChoiceType {
    NOTHANKS("nothanks"),
    RATE("rate"),
    FEEDBACK("feedback");

    @NotNull
    public String value;

    RateChoiceType(String value) {
        this.value = value;
    }
}
