package app.internal.support;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.zzhi;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

/**
 * A class which represents an arbitrary set of fields of some message type.
 */
public final class FieldSet<T extends FieldDescriptorLite<T>> {
  /** Construct a new, mutable FieldSet. */
  public FieldSet() {
    int marker = SortedFieldMap.initMarker;
    // Mutable sets get a map sized 16; the immutable default below gets 0.
    this.fields = new SortedFieldArrayMap(16);
  }

  /**
   * Construct an immutable default instance.
   */
  public FieldSet(boolean dummy) {
    int marker = SortedFieldMap.initMarker;
    // Size 0 is enough because this instance is made immutable before any entry is set.
    this.fields = new SortedFieldArrayMap(0);
    makeImmutable();
    // The second call returns at once, since immutable is already true.
    makeImmutable();
  }

  /**
   * Map from a field to its value. Values are checked by {@link #verifyType} when set.
   */
  public final SortedFieldMap<T, Object> fields;

  /** Whether this field set is immutable. */
  public boolean immutable;

  /** Whether a {@link LazyValue} has been set in this FieldSet. */
  public boolean hasLazyField;

  /** Clones the FieldSet. The returned FieldSet will be mutable. */
  @Override
  public Object clone() {
    // The copy goes through setField, so every value is type-checked again and repeated lists
    // become new lists. Element objects themselves are shared with this set.
    FieldSet<T> clone = new FieldSet<>();
    for (int i = 0; i < fields.getNumArrayEntries(); i++) {
      Map.Entry<T, Object> entry = fields.getArrayEntryAt(i);
      clone.setField(entry.getKey(), entry.getValue());
    }
    for (Map.Entry<T, Object> entry : fields.getOverflowEntries()) {
      clone.setField(entry.getKey(), entry.getValue());
    }
    // Copied explicitly because setField sets the flag only for top-level LazyValue values.
    clone.hasLazyField = hasLazyField;
    return clone;
  }


  /** An immutable empty FieldSet. */
  public static final FieldSet EMPTY = new FieldSet<>(true);

  /** Make this FieldSet immutable from this point forward. */
  public void makeImmutable() {
    // Repeated calls are harmless; the map is frozen only once.
    if (immutable) {
      return;
    }
    fields.makeImmutable();
    immutable = true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldSet)) {
      return false;
    }

    FieldSet<?> other = (FieldSet<?>) o;
    // Equality and hashCode depend only on the entries, not on the immutable or hasLazyField
    // flags.
    return fields.equals(other.fields);
  }

  @Override
  public int hashCode() {
    return fields.hashCode();
  }

  /**
   * Gets the value of a field.
   *
   * <p>If the value is not set, the returned value is {@code null}. Lazy values can not be
   * read and cause a {@link NoSuchMethodError}.
   *
   * @param field the field to fetch.
   * @return the value; {@code null} if the field is not set.
   */
  public Object getField(T field) {
    final Object value;
    value = fields.get(field);
    if (value instanceof LazyValue) {
      LazyValue lazyValue = (LazyValue) value;
      int marker = LazyValue.initMarker;
      throw new NoSuchMethodError();
    }
    return value;
  }


  /**
   * Merges the given entry into this FieldSet. Lazy values cause a {@link NoSuchMethodError}.
   */
  public void mergeEntry(Map.Entry<T, Object> entry) {
    T descriptor = entry.getKey();
    Object otherValue = entry.getValue();
    // Checked before any change, so a lazy entry leaves this set untouched.
    if (otherValue instanceof LazyValue) {
      LazyValue other = (LazyValue) otherValue;
      int marker = LazyValue.initMarker;
      throw new NoSuchMethodError();
    }
    if (descriptor.isRepeated()) {
      // The existing list is extended in place, with each element cloned. Merging [3] into [1, 2]
      // gives [1, 2, 3].
      Object value = getField(descriptor);
      if (value == null) {
        value = new ArrayList<>();
      }
      for (Object element : (List<?>) otherValue) {
        ((List<Object>) value).add(cloneValue(element));
      }
      fields.putEntry(descriptor, value);
    } else {
      // Singular messages are merged into an existing value; any other singular value replaces the
      // old one with a clone.
      if (descriptor.getMessageBuilder() == c1_2.MESSAGE) {
        Object value = getField(descriptor);
        if (value == null) {
          fields.putEntry(descriptor, cloneValue(otherValue));
        } else {
          // Merge the messages.
          if (value instanceof MutableMessage) {
            otherValue =
                descriptor.combine((MutableMessage) value, (MutableMessage) otherValue);
          } else {
            otherValue =
                ((t0_2.b_2) descriptor.mergeFrom(((ProtoMessage) value).toBuilder(), (ProtoMessage) otherValue)).l();
          }
          fields.putEntry(descriptor, otherValue);
        }
      } else {
        fields.putEntry(descriptor, cloneValue(otherValue));
      }
    }
  }

  /**
   * Sets a field to a particular value.
   *
   * <p>If the field is repeated, this requires the value to be a {@link List}, whose
   * contents are copied.
   *
   * <p>If the value is a {@link LazyValue} object, the {@link #hasLazyField} field
   * will be set to {@code true}.
   *
   * @param descriptor the field to set.
   * @param value the value to set.
   */
  public void setField(T descriptor, Object value) {
    if (descriptor.isRepeated()) {
      // Repeated fields need a List; each element is checked, not the list itself.
      if (!(value instanceof List)) {
        throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
      }
      // Wrap the contents in a new list so that the caller cannot change
      // the list's contents after setting it.
      List<Object> newList = new ArrayList<>();
      newList.addAll((List<?>) value);
      for (Object element : newList) {
        verifyType(descriptor.getEnumVerifier(), element);
      }
      value = newList;
    } else {
      // A null value fails in verifyType with NullPointerException, so no field can be set to
      // null. For repeated fields a null element fails the same way.
      verifyType(descriptor.getEnumVerifier(), value);
    }

    // For repeated fields value is now the list, so a LazyValue element never sets hasLazyField.
    if (value instanceof LazyValue) {
      hasLazyField = true;
    }

    // Replaces any earlier value for this field.
    fields.putEntry(descriptor, value);
  }


  /** Returns an iterator to iterate through this FieldSet. */
  public Iterator<Map.Entry<T, Object>> entryIterator() {
    // Only a set that has held a top-level LazyValue gets the wrapping iterator.
    if (hasLazyField) {
      return new LazyEntryIterator<>(fields.entrySet().iterator());
    }
    return fields.entrySet().iterator();
  }

  /** Returns whether every message field in this FieldSet is initialized. */
  public boolean isInitialized() {
    // Array entries are checked first, then overflow entries; the first uninitialized message ends
    // the check.
    for (int i = 0; i < fields.getNumArrayEntries(); i++) {
      if (!isInitialized(fields.getArrayEntryAt(i))) {
        return false;
      }
    }
    for (Map.Entry<T, Object> entry : fields.getOverflowEntries()) {
      if (!isInitialized(entry)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Check whether a field is initialized.
   *
   * <ul>
   * <li>For message fields, its initialized iff all of its messages are initialized.
   * <li>For other fields, its always initialized.
   * </ul>
   */
  public static <T extends FieldDescriptorLite<T>> boolean isInitialized(Map.Entry<T, Object> entry) {
    T descriptor = entry.getKey();
    // Fields that are not messages are always initialized.
    if (descriptor.getMessageBuilder() == c1_2.MESSAGE) {
      if (descriptor.isRepeated()) {
        for (ProtoMessage element : (List<ProtoMessage>) entry.getValue()) {
          if (!element.isInitialized()) {
            return false;
          }
        }
      } else {
        Object value = entry.getValue();
        if (value instanceof ProtoMessage) {
          if (!((ProtoMessage) value).isInitialized()) {
            return false;
          }
        } else if (value instanceof LazyValue) {
          // A lazy value counts as initialized without being inspected.
          return true;
        } else {
          // Any other type in a singular message field is rejected.
          throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
        }
      }
    }
    return true;
  }

  /** Returns the serialized size of the given value, without the field tag. */
  public static int computeSingularSize(b1_2 type, Object value) {
    switch (type) {
      case DOUBLE: {
        ((Double) value).doubleValue();
        Logger logger = zzhi.c;
        return 8;
      }
      case FLOAT: {
        ((Float) value).floatValue();
        Logger logger = zzhi.c;
        return 4;
      }
      case INT64:
        return zzhi.R((Long) value);
      case UINT64:
        return zzhi.R((Long) value);
      case INT32:
        return zzhi.T((Integer) value);
      case FIXED64: {
        ((Long) value).longValue();
        Logger logger = zzhi.c;
        return 8;
      }
      case FIXED32: {
        ((Integer) value).intValue();
        Logger logger = zzhi.c;
        return 4;
      }
      case BOOL: {
        ((Boolean) value).booleanValue();
        Logger logger = zzhi.c;
        return 1;
      }
      // No length prefix is added here; computeElementSize counts the group's tag twice.
      case GROUP: {
        ProtoMessage message = (ProtoMessage) value;
        Logger logger = zzhi.c;
        return message.getSerializedSize();
      }
      case MESSAGE: {
        int messageSize;
        if (value instanceof LazyValue) {
          LazyValueBase lazyValue = (LazyValue) value;
          Logger logger = zzhi.c;
          messageSize = lazyValue.getSerializedSize();
        } else {
          ProtoMessage message = (ProtoMessage) value;
          Logger logger = zzhi.c;
          messageSize = message.getSerializedSize();
        }
        // The message size plus zzhi.X of that size.
        return zzhi.X(messageSize) + messageSize;
      }
      case STRING:
        if (value instanceof ByteData) {
          return zzhi.C((ByteData) value);
        } else {
          return zzhi.B((String) value);
        }
      case BYTES:
        if (value instanceof ByteData) {
          return zzhi.C((ByteData) value);
        } else {
          byte[] bytes = (byte[]) value;
          Logger logger = zzhi.c;
          return zzhi.X(bytes.length) + bytes.length;
        }
      case UINT32:
        return zzhi.X((Integer) value);
      case SFIXED32: {
        ((Integer) value).intValue();
        Logger logger = zzhi.c;
        return 4;
      }
      case SFIXED64: {
        ((Long) value).longValue();
        Logger logger = zzhi.c;
        return 8;
      }
      case SINT32:
        return zzhi.a0((Integer) value);
      case SINT64:
        return zzhi.W((Long) value);

      case ENUM:
        // An enum is sized by its number, whether stored as EnumValue or as Integer.
        if (value instanceof EnumValue) {
          return zzhi.T(((EnumValue) value).getNumber());
        } else {
          return zzhi.T((Integer) value);
        }
      default:
        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
    }
  }

  /** Returns a copy of mutable messages and byte arrays; other values are returned as they are. */
  public static Object cloneValue(Object value) {
    // Only mutable messages and byte arrays are copied; strings, boxed numbers and other messages
    // are shared with the caller.
    if (value instanceof MutableMessage) {
      return ((MutableMessage) value).copy();
    } else if (value instanceof byte[]) {
      byte[] copy = (byte[]) value;
      byte[] result = new byte[copy.length];
      System.arraycopy(copy, 0, result, 0, copy.length);
      return result;
    } else {
      return value;
    }
  }

  /** Validates that the given value is the correct type for the given field type. */
  public static void verifyType(b1_2 type, Object value) {
    Charset charset = ProtoInternal.CHARSET;
    // A null value always fails here, before the type switch.
    Objects.requireNonNull(value);
    boolean isInvalidType = false;
    // ENUM accepts Integer or EnumValue, BYTE_STRING accepts ByteData or byte[], and MESSAGE
    // accepts ProtoMessage or LazyValue.
    switch(type.e) {
      case INT:
        isInvalidType = !(value instanceof Integer);
        break;
      case LONG:
        isInvalidType = !(value instanceof Long);
        break;
      case FLOAT:
        isInvalidType = !(value instanceof Float);
        break;
      case DOUBLE:
        isInvalidType = !(value instanceof Double);
        break;
      case BOOLEAN:
        isInvalidType = !(value instanceof Boolean);
        break;
      case STRING:
        isInvalidType = !(value instanceof String);
        break;
      case BYTE_STRING:
        isInvalidType = !((value instanceof ByteData) || (value instanceof byte[]));
        break;
      case ENUM:
        isInvalidType = !((value instanceof Integer) || (value instanceof EnumValue));
        break;
      case MESSAGE:
        isInvalidType = !((value instanceof ProtoMessage) || (value instanceof LazyValue));
        break;
      default:
        // Any other kind is rejected.
        isInvalidType = true;
        break;
    }
    if (isInvalidType) {
      throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
    }
  }

  /**
   * @param descriptor the descriptor of the corresponding field
   * @param value     the object of an element of that field
   */
  public static int computeFieldSize(FieldDescriptorLite<?> descriptor, Object value) {
    b1_2 type = descriptor.getEnumVerifier();
    int number = descriptor.getNumber();
    if (descriptor.isRepeated()) {
      // Packed: one tag and one length for the whole list, then the elements without tags. Three
      // FIXED32 elements give dataSize 12. An empty list still counts the tag and length.
      if (descriptor.isPacked()) {
        int dataSize = 0;
        for (Object element : (List<?>) value) {
          dataSize += computeSingularSize(type, element);
        }
        return dataSize + zzhi.P(number) + zzhi.X(dataSize);
      } else {
        // Unpacked: each element carries its own tag, and an empty list adds 0.
        int size = 0;
        for (Object element : (List<?>) value) {
          size += computeElementSize(type, number, element);
        }
        return size;
      }
    } else {
      return computeElementSize(type, number, value);
    }
  }

  /**
   * @param type     is the type associated with the field
   * @param fieldNumber the field number of an element when serialized
   * @param value    the object of the corresponding element
   */
  public static int computeElementSize(b1_2 type, int fieldNumber, Object value) {
    int tagSize = zzhi.P(fieldNumber);
    // A group's tag is counted twice, once to start it and once to end it.
    if (type == b1_2.GROUP) {
      ProtoMessage message = (ProtoMessage) value;
      if (message instanceof AbstractProtoMessage) {
        AbstractProtoMessage lazyMessage = (AbstractProtoMessage) message;
      }
      tagSize *= 2;
    }
    return tagSize + computeSingularSize(type, value);
  }

  /**
   * Compute the number of bytes needed to encode an entry of the field.
   *
   * <p>Message fields that are neither repeated nor packed are sized in message-set form:
   * two fixed tags, the field number and the length-prefixed message.
   *
   * @param entry the entry whose size is about to compute.
   */
  public static int computeEntrySize(Map.Entry entry) {
    FieldDescriptorLite descriptor = (FieldDescriptorLite) entry.getKey();
    Object value = entry.getValue();
    if (descriptor.getMessageBuilder() == c1_2.MESSAGE
        && !descriptor.isRepeated()
        && !descriptor.isPacked()) {
      // Both branches sum the same parts; only the source of the message size differs.
      if (value instanceof LazyValue) {
        LazyValueBase lazyValue = (LazyValue) value;
        int msetLength = zzhi.X(8) << 1;
        msetLength += zzhi.Y(2, ((FieldDescriptorLite<?>) entry.getKey()).getNumber());
        msetLength += zzhi.X(24);
        int messageSize = lazyValue.getSerializedSize();
        msetLength += zzhi.X(messageSize) + messageSize;
        return msetLength;
      } else {
        ProtoMessage message = (ProtoMessage) value;
        int msetLength = zzhi.X(8) << 1;
        msetLength += zzhi.Y(2, ((FieldDescriptorLite<?>) entry.getKey()).getNumber());
        msetLength += zzhi.X(24);
        int messageSize = message.getSerializedSize();
        msetLength += zzhi.X(messageSize) + messageSize;
        return msetLength;
      }
    } else {
      // Repeated or packed message fields, and all other fields, are sized normally.
      return computeFieldSize(descriptor, value);
    }
  }
}
