/*
 * Declares an empty abstract base type parameterized by an element type.
 */
package app.base;

public abstract class BaseOptions<T> {
}
