package app.theme;

/**
 * Keep entries in declaration order; reordering changes which attribute each index reads.
 */
public final class ThemeAttributes {
   // Attribute resource ids of a styleable, in declaration order
   public static final int[] attributeIds = new int[]{
           2130968803,
           2130968804,
           2130968805,
           2130968806,
           2130968807,
           2130968808
   };
}
