/*
 * Holds two boxed Integer constants named as sign-in and picker request codes.
 */
package app.ui.dialogs;

public final class ResultCodes {
     public static final Integer SIGN_IN_REQUEST = 15;
     public static final Integer PICKER_REQUEST = 236;
}
