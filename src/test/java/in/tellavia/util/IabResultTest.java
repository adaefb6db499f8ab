/*
 * Checks IabResult's message rules. A null or blank message falls back to the code's description,
 * while a given message keeps it and toString appends the description. Code 0 counts as success
 * and code 6 as failure.
 */
package in.tellavia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IabResultTest {

    @Test
    public void messageFallsBackToOrAppendsTheCodesDescription() {
        assertEquals("OK", new IabResult(0, null).getMessage());
        assertEquals("User canceled", new IabResult(1, "  ").getMessage());
        assertEquals("IabResult: Buy failed (response: Item already owned)", new IabResult(7, "Buy failed").toString());
    }

    @Test
    public void onlyCodeZeroIsASuccess() {
        assertTrue(new IabResult(0, "").isSuccess());
        assertTrue(new IabResult(6, "").isFailure());
    }

    @Test
    public void unknownCodeStillGivesAMessage() {
        // Codes above the table and negative codes both reach the helper's fallback text rather
        // than failing.
        assertEquals("Unknown response code: 42", new IabResult(42, null).getMessage());
        assertEquals("Unknown response code: -1", new IabResult(-1, null).getMessage());
    }
}
