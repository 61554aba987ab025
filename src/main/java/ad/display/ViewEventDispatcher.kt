/*
 * Adapts AdViewController calls onto an EventPublisher. Each action method forwards a fixed event
 * name to dispatch, along with either null or a small map of arguments, and each query casts what
 * dispatch returns. Only setNativeObject reaches attach, and destroy hands teardown to the
 * publisher. The class keeps no state beyond the publisher.
 */
package ad.display

import ad.events.EventPublisher

import app.imagecache.PermissionResult

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * Publishes [AdViewController] events through the [EventPublisher] and attaches it to a [CoroutineScope].
 */
internal class ViewEventDispatcher(
  private val eventPublisher: EventPublisher
) : AdViewController {

  /**
   * The hard cast throws if dispatch returns null or a non-Boolean. isLoaded differs: it maps
   * those cases to false.
   */
  override fun isAdVisible(): Boolean = eventPublisher.dispatch("adCompleted") as Boolean

  override fun getIdentifier(): String = eventPublisher.identifier

  override fun pauseAd() {
    eventPublisher.dispatch("onBackButtonPressed", null)
  }

  override fun resumeAd() {
    eventPublisher.dispatch("onClose", null)
  }

  override fun dismissAd() {
    eventPublisher.dispatch("clearBrowserRequest", null)
  }

  override fun destroy() {
    eventPublisher.destroy()
  }

  /**
   * A null result passes through as null, but a non-String result makes the cast throw.
   */
  override fun getUrl(): String? = eventPublisher.dispatch("thankYouUrl") as String?

  override fun showAd() {
    eventPublisher.dispatch("cancelDialogExitPressed", null)
  }

  override fun loadAd() {
    eventPublisher.dispatch("onErrorDialogOKPressed", null)
  }

  /**
   * A null image URL is sent as an empty string, so the url key is always present in the map.
   */
  override fun imageCaptured(imageURL: String?) {
    eventPublisher.dispatch("imageCaptured", mapOf("url" to (imageURL ?: "")))
  }

  override fun onLoadComplete() {
    eventPublisher.dispatch("didTapClose", null)
  }

  override fun onPageFinished() {
    eventPublisher.dispatch("didTapNext", null)
  }

  override fun onRenderStart() {
    eventPublisher.dispatch("internetLossDetected", null)
  }

  override fun onRenderEnd() {
    eventPublisher.dispatch("nativeClosePressed", null)
  }

  override fun startTimer() {
    eventPublisher.dispatch("webTrafficPageMinTimeComplete", null)
  }

  override fun isReady(): Boolean = eventPublisher.dispatch("closable") as Boolean

  override fun reloadAd() {
    eventPublisher.dispatch("didTapFinish", null)
  }

  /**
   * The safe cast plus comparison yields true only for a Boolean true; null or any other type
   * gives false.
   */
  override fun isLoaded(): Boolean = eventPublisher.dispatch("payoutComplete") as? Boolean == true

  override fun finishAd() {
    eventPublisher.dispatch("restoreState", null)
  }

  /**
   * Throws ClassCastException unless the object passed in is a CoroutineScope.
   */
  override fun setNativeObject(nativeObject: Any) {
    eventPublisher.attach(nativeObject as CoroutineScope)
  }

  override fun setUrl(url: String) {
    eventPublisher.dispatch("windowOpenAttempt", mapOf("url" to url))
  }

  override fun setMuted(muted: Boolean) {
    eventPublisher.dispatch("containerVisibleChange", mapOf("visible" to muted))
  }

  override fun setSize(width: Int, height: Int) {
    eventPublisher.dispatch("containerSizeChange", mapOf("width" to width, "height" to height))
  }

  override fun setProgress(newProgress: Int) {
    eventPublisher.dispatch("onNavBarButtonTapped", mapOf("index" to newProgress))
  }

  override fun onItemsUpdated(permissionResults: ArrayList<PermissionResult>, permissionId: Int) {
    // Each result becomes a JSONObject holding its permission and granted values. An empty list
    // still dispatches, with an empty permissions list beside the id.
    val permissions = permissionResults.map {
      JSONObject()
        .put("permission", it.permission)
        .put("granted", it.granted)
    }
    eventPublisher.dispatch("permissionResponse", mapOf("permissions" to permissions, "permissionId" to permissionId))
  }
}
