package app.resources;

/**
 * Joins two strings as they are; a null part reads as "null".
 */
public class TextFormatter {

    public static String format(String first, String second) {
        return first + second;
    }
}
