/*
 * Holds a fixed array of three attribute ids as a shared constant.
 */
package app.ui.dialogs;

public final class ThemeAttrs {
	// styleable attribute ids
	public static final int[] ATTRS = new int[] {
		16842964, 2130969424, 2130969425
	};
}
