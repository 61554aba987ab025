package ads.internal;

/**
 * Marker interface without methods.
 */
public interface MarkerType {
}
