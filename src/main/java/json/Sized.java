/*
 * A contract for any object that reports an element count through size().
 */
package json;

public interface Sized {

  int size();

}
