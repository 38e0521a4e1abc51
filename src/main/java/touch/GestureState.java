/*
 * Two marker states, Active and Idle, each exposed as one shared INSTANCE so states can be
 * compared by identity.
 */
package touch;

public abstract class GestureState {

   public static final class Active extends GestureState {
      public static final GestureState.Active INSTANCE = new GestureState.Active();
   }


   public static final class Idle extends GestureState {
      public static final GestureState.Idle INSTANCE = new GestureState.Idle();
   }
}
