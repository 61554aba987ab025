/*
 * An empty interface with no methods that types can implement as a tag.
 */
package app.imagecache;

public interface Marker {}
