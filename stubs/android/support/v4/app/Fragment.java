package android.support.v4.app;

/**
 * Stand-in for the old support-library Fragment. arouter-compiler 1.5.2 looks this type up by name when it
 * generates the route groups (the app itself uses AndroidX fragments); without it the processor stops.
 */
public class Fragment {
}
