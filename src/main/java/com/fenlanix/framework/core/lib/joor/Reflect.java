/*
 * Wraps an object so its fields can be read by name through reflection. Field lookup first tries
 * public fields, including inherited ones, then walks declared fields up the superclass chain.
 * Each field found is made accessible before use. Failures surface as the unchecked
 * ReflectException.
 */
package com.fenlanix.framework.core.lib.joor;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class Reflect {
  public final Object target;
  public final boolean staticAccess;

  public Reflect(Object target) {
    this.target = target;
    this.staticAccess = false;
  }

  /**
   * A public member of a public class is returned untouched. Any other member has its access
   * checks switched off. Null input returns null.
   */
  public static <T extends AccessibleObject> T makeAccessible(T accessible) {
    if (accessible == null)
      return null;

    if (accessible instanceof Member) {
      Member member = (Member) accessible;

      if (Modifier.isPublic(member.getModifiers()) &&
              Modifier.isPublic(member.getDeclaringClass().getModifiers())) {
        return accessible;
      }
    }

    if (!accessible.isAccessible()) {
      accessible.setAccessible(true);
    }

    return accessible;
  }

  public static Field findField(Class<?> clazz, String name) {
    try {
      return makeAccessible(clazz.getField(name));
    } catch (NoSuchFieldException ignored) {
      Class<?> type = clazz;

      // Declared fields are checked class by class, for example subclass, then parent, then
      // Object, until one matches or the chain ends.
      do {
        try {
          return makeAccessible(type.getDeclaredField(name));
        } catch (NoSuchFieldException firstAttemptException) {
          type = type.getSuperclass();
        }
      } while (type != null);

      // When no class has the field, the exception thrown wraps the first, public-lookup
      // NoSuchFieldException.
      throw new ReflectException(ignored);
    }
  }

  public final Field findField(String name) throws ReflectException {
    // When staticAccess is set, target is treated as a Class to search. Otherwise the search uses
    // the object's runtime class.
    Class<?> type = staticAccess ? (Class<?>) target : target.getClass();
    return findField(type, name);
  }

  public <T> T get(String name) throws ReflectException {
    try {
      Field field = findField(name);
      return (T) field.get(target);
    } catch (Exception e) {
      throw new ReflectException(e);
    }
  }

  /**
   * Equality, hashing and text all come from the wrapped target, so two wrappers of equal objects
   * compare equal.
   */
  @Override
  public int hashCode() {
    return target.hashCode();
  }

  @Override
  public boolean equals(Object object) {
    if ((object instanceof Reflect)) {
      return target.equals(((Reflect) object).target);
    }
    return false;
  }

  @Override
  public String toString() {
    return target.toString();
  }
}
