/*
 * Declares what a lite-message field descriptor provides: its number, whether it is repeated or
 * packed, and how values or a message get merged; descriptors compare with one another.
 */
package app.internal.support;

public interface FieldDescriptorLite<T extends FieldDescriptorLite<T>> extends Comparable<T> {
    MessageValue combine(MessageValue first, MessageValue second);

    int getNumber();

    com.google.android.gms.internal.measurement.b1_2 getEnumVerifier();

    com.google.android.gms.internal.measurement.c1_2 getMessageBuilder();

    MessageBuilder mergeFrom(MessageBuilder builder, MessageLite message);

    boolean isPacked();

    boolean isRepeated();
}
