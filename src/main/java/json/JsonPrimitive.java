/*
 * Holds one non-null Boolean, Number or String and converts it on request to int, long, boolean,
 * string or Number. Equality compares numbers by value rather than by boxed type: two integral
 * values compare as longs, and any other pair of numbers compares as doubles.
 */
package json;

import app.ink.LazyNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/** A class representing a Json primitive value: a boolean, a number or a string. */
public final class JsonPrimitive extends JsonElement {
  /**
   * This is always a Boolean, Number or String, because the constructors accept only those types
   * and reject null.
   */
  public final Serializable value;

  public JsonPrimitive(Boolean bool) {
    this.value = Objects.requireNonNull(bool);
  }

  public JsonPrimitive(Number number) {
    this.value = Objects.requireNonNull(number);
  }

  public JsonPrimitive(String string) {
    this.value = Objects.requireNonNull(string);
  }

  @Override
  public int getAsInt() {
    // A non-number is parsed from its string form, so "42" gives 42, while "4.5", "abc" or a
    // Boolean (as "true") throws NumberFormatException.
    return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(getAsString());
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }
    // Integral values match across types, so Integer 5 equals Long 5; a BigInteger takes part
    // through its low 64 bits from longValue.
    if (isIntegral(this) && isIntegral(other)) {
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }
    // Mixed or floating-point numbers compare as doubles, so Integer 5 equals Double 5.0, and NaN
    // is counted equal to NaN.
    if (value instanceof Number && other.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      double b = other.getAsNumber().doubleValue();
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    return value.equals(other.value);
  }

  /** Returns {@code true} if this is an integral number */
  public static boolean isIntegral(JsonPrimitive primitive) {
    Serializable value = primitive.value;
    if (value instanceof Number) {
      Number number = (Number) value;
      // Float, Double and any other Number subclass, such as BigDecimal or LazyNumber, count as
      // non-integral.
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }
    if (isIntegral(this)) {
      long value = getAsNumber().longValue();
      // Folds the 64 bits into 32 the way Long.hashCode does, so the integral value 5 hashes to 5.
      return (int)(value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int)(value ^ (value >>> 32));
    }
    return value.hashCode();
  }

  @Override
  public long getAsLong() {
    return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(getAsString());
  }

  @Override
  public String getAsString() {
    if (value instanceof String) {
      return (String) value;
    } else if (value instanceof Number) {
      return getAsNumber().toString();
    } else if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    }
    throw new AssertionError("Unexpected value type: " + value.getClass());
  }

  public boolean getAsBoolean() {
    // Any non-Boolean goes through Boolean.parseBoolean, so only the string "true", in any case,
    // gives true; every number gives false.
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getAsString());
  }

  public Number getAsNumber() {
    if (value instanceof Number) {
      return (Number) value;
    }
    if (value instanceof String) {
      // A string is wrapped in a LazyNumber rather than parsed here.
      return new LazyNumber((String) value);
    }
    throw new UnsupportedOperationException("Primitive is neither a number nor a string");
  }

}
