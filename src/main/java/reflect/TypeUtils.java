package reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** Type helpers for TypeToken, backed by Gson's own type utilities. */
public final class TypeUtils {
  private TypeUtils() {}

  /** Returns an equal type whose implementation is serializable and has equals/hashCode. */
  public static Type canonicalize(Type type) {
    return $Gson$Types.canonicalize(type);
  }

  public static Class rawTypeOf(Type type) {
    return $Gson$Types.getRawType(type);
  }

  public static boolean typesEqual(Type a, Type b) {
    return $Gson$Types.equals(a, b);
  }

  public static String typeToString(Type type) {
    return $Gson$Types.typeToString(type);
  }
}
