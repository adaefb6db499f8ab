/*
 * Holds the Fromtext, Totext, Language and cDt values as public strings; FavoriteAdapter displays
 * Fromtext and Totext.
 */
package in.tellavia.Model;

public class FavoritePL {
    public String Fromtext;
    public String Totext;
    public String Language;
    public String cDt;

    public FavoritePL(String Fromtext, String Totext, String Language, String cDt) {
        this.Fromtext = Fromtext;
        this.Totext = Totext;
        this.Language = Language;
        this.cDt = cDt;
    }
}
