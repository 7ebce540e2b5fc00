package concat;

/**
 * Joins the parts of an overflow message: text, number, text, number.
 */
public class IntConcat {

    public static String join(String first, int left, String middle, int right) {
        return first + left + middle + right;
    }
}
