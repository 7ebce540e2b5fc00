/*
 * Declares four argument-free boolean queries for implementations to answer.
 */
package app.internal.support;

public interface BooleanFlagSet {
    boolean isEnabledFirst();

    boolean isEnabledFourth();

    boolean isEnabledSecond();

    boolean isEnabledThird();
}
