package fullscreen;

/** A controller that receives the full-screen callbacks of an AdMob ad (see FullScreenEventRelay). */
public interface FullScreenListener {
}
