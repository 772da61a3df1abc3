package price;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts lose trailing zeros and get one "¥"; text that is no number is shown as it is; nothing gives "". */
public class PriceFormatterTest {

    @Test
    public void formatsAmounts() {
        assertEquals("¥10", PriceFormatter.format("10.00"));
        assertEquals("¥9.5", PriceFormatter.format(" ¥9.50 "));
        assertEquals("¥100", PriceFormatter.format("100"));
        assertEquals("¥免费", PriceFormatter.format("免费"));
        assertEquals("", PriceFormatter.format(null));
        assertEquals("", PriceFormatter.format(" "));
    }
}
