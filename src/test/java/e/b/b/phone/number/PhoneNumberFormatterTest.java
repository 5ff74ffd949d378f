/*
 * Checks PhoneNumberFormatter.toE164Number on three kinds of input. The first is a spaced national
 * number with country code 221 and ISO code SN. The second is a bare number with a dialing
 * template, and the third is a number under five characters.
 */
package e.b.b.phone.number;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E.164 formatting used by the money-transfer screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneNumberFormatterTest {
    @Test
    public void countryCodeFromTheIsoCodeWithoutPlus() {
        assertEquals("221771234567", PhoneNumberFormatter.toE164Number("77 123 45 67", "221", "SN"));
    }

    @Test
    public void templatePrefixedUnlessTheNumberStartsWithIt() {
        assertEquals("221771234567", PhoneNumberFormatter.toE164Number("771234567", "221", null));
        // The input already starts with the template, so it is not prefixed twice, and the plus is
        // dropped from the result.
        assertEquals("221771234567", PhoneNumberFormatter.toE164Number("+221771234567", "+221", null));
    }

    @Test
    public void numbersShorterThanFiveCharactersGetTheTemplate() {
        assertEquals("221123", PhoneNumberFormatter.toE164Number("123", "221", null));
    }
}
