/*
 * One callback method that receives a URL string.
 */
package app.imagecache;

public interface LinkClickListener {
    void onLinkedClicked(String url);
}
