package zoom;

/** Callback receiving a scale value */
public interface ScaleListener {

  /**
   * Receives one scale factor per call.
   */
  void onScale(float factor);
}
