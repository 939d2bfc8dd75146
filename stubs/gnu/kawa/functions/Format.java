// Stand-in for Kawa's gnu.kawa.functions.Format, with only the members this app calls.
package gnu.kawa.functions;

import gnu.lists.FString;

public class Format {
    /**
     * format(destination, template, args...): each ~A in the template is replaced by the display
     * form of the next argument. The destination FALSE gives the text back as a string.
     */
    public static Object format(Object... args) {
        // Only ~A is handled and args[0] is never read; Kawa writes to a port when it is #t.
        String template = args[1].toString();
        StringBuilder text = new StringBuilder();
        int next = 2;
        int start = 0;
        for (int at = template.indexOf("~A"); at >= 0; at = template.indexOf("~A", start)) {
            text.append(template, start, at).append(args[next++]);
            start = at + 2;
        }
        return new FString(text.append(template.substring(start)).toString());
    }
}
