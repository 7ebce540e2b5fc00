package enums;

/**
 * The health permission types READ and WRITE held as ints (1 and 2), with the enum's ordinal of
 * each (0 and 1).
 */
public final class PermissionTypes {
    public static final int READ = 1;
    public static final int WRITE = 2;

    private PermissionTypes() {
    }

    /** Every permission type, in declaration order. */
    public static int[] values() {
        return new int[]{READ, WRITE};
    }

    /** The position of the type among values(). */
    public static int ordinal(int permissionType) {
        return permissionType - 1;
    }
}
