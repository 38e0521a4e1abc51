package pairs;

/**
 * Second half of the pair a builder of kind 4 (androidx.navigation.m) is made from; the builder keeps it
 * as given.
 */
public final class PairSecond {
}
