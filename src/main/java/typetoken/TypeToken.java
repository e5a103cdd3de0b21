/*
 * Wraps a reflective Type after passing it through TypeUtils.canonicalize, keeping the raw class
 * and a hash taken once at construction. Equality and printing delegate to TypeUtils on the stored
 * type.
 */
package typetoken;

import reflect.TypeUtils;

import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken {

  private final Class rawType;

  private final Type type;

  private final int hash;

  private TypeToken(Type type) {
    Objects.requireNonNull(type);
    this.type = TypeUtils.canonicalize(type);
    this.rawType = TypeUtils.rawTypeOf(this.type);
    // The hash is computed once from the stored type, and hashCode returns it without recomputing.
    this.hash = this.type.hashCode();
  }

  public static TypeToken fromClass(Class cls) {
    return new TypeToken(cls);
  }

  public static TypeToken fromType(Type type) {
    return new TypeToken(type);
  }

  public final Class getRawType() {
    return this.rawType;
  }

  public final Type getType() {
    return this.type;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof TypeToken) {
      TypeToken token = (TypeToken) o;
      return TypeUtils.typesEqual(this.type, token.type);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }

  @Override
  public final String toString() {
    return TypeUtils.typeToString(this.type);
  }
}
