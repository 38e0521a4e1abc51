/*
 * Supplies a NavigationHost for a requested host class type.
 */
package navigation2;

public interface NavigationFactory {
   <T extends NavigationHost> NavigationHost provide(Class<? extends T> clazz);
}
