/*
 * Maps billing response codes to readable text, with a fallback message for any code outside the
 * table.
 */
package in.tellavia.util;

public class IabHelper {
    // Descriptions of the billing service's response codes, indexed by code.
    private static final String[] RESPONSE_DESCS = {
            "OK", "User canceled", "Service unavailable", "Billing unavailable", "Item unavailable",
            "Developer error", "Error", "Item already owned", "Item not owned"};

    public static String getResponseDesc(int code) {
        // Codes such as 42 or -1 get a message quoting the code instead of an out-of-bounds array
        // read.
        if (code < 0 || code >= RESPONSE_DESCS.length) {
            return "Unknown response code: " + code;
        }
        return RESPONSE_DESCS[code];
    }
}
