// Stand-in for Kawa's gnu.expr.Language, with only the members this app calls.
package gnu.expr;

public class Language {
    private static Language defaultLanguage;

    public static void setDefaultLanguage(Language language) {
        // Never read here, unlike Kawa, where this sets the default language.
        defaultLanguage = language;
    }
}
