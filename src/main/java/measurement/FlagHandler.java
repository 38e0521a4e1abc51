/*
 * Handler contract reporting whether it is active, its priority and its Rule.
 */
package measurement;

public interface FlagHandler {
   boolean isActive();

   int getPriority();

   Rule getRule();
}
