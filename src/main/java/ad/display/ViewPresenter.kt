/*
 * Carries ad-experience bridge calls onto a view controller's coroutine scope. Every method
 * launches a coroutine in that scope and returns at once, so callers never wait for the work.
 * Seven methods first check a weakly held presenter and, if it is still reachable, build an
 * actions task on the main dispatcher. The rest launch their matching call with no such check. The
 * scope is held strongly, while the presenter is held only through a WeakReference.
 */
package ad.display

import actions.ActivityBindingTask
import actions.CalendarEventTask
import actions.CustomCloseButtonTask
import actions.DismissCancellationDialogTask
import actions.EndOmSessionTask
import actions.LoadUrlTask
import actions.SessionDestroyTask

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating CoroutineScope to scope makes each bare launch below use that controller's context
 * and job, so cancelling that scope cancels work launched here.
 */
internal class ViewPresenter(
  presenter: HyprMXBaseViewController,
  private val scope: HyprMXBaseViewController
) : AdExperienceBridge, CoroutineScope by scope {

  /**
   * The constructor parameter of the same name initialises this. Once the presenter is garbage
   * collected, the presenter-checked tasks below are skipped.
   */
  internal val presenter = WeakReference(presenter)

  override fun captureImage() {
    launch {
      // If get returns null, the let block is skipped and the coroutine ends doing nothing. The
      // presenter value itself is never passed to the task.
      presenter.get()?.let {
        // withContext suspends this coroutine until the task is constructed on the main thread,
        // whatever dispatcher the scope uses.
        withContext(Dispatchers.Main) { actions.ActivityBindingTask() }
      }
    }
  }

  override fun closeAdExperience() {
    launch {
      presenter.get()?.let {
        withContext(Dispatchers.Main) { actions.SessionDestroyTask() }
      }
    }
  }

  override fun createCalendarEvent(data: String) {
    launch {
      presenter.get()?.let {
        withContext(Dispatchers.Main) { actions.CalendarEventTask(data) }
      }
    }
  }

  override fun dismissOfferCancellationDialog() {
    launch {
      presenter.get()?.let {
        withContext(Dispatchers.Main) { actions.DismissCancellationDialogTask() }
      }
    }
  }

  override fun endOMSession() {
    launch {
      presenter.get()?.let {
        withContext(Dispatchers.Main) { actions.EndOmSessionTask() }
      }
    }
  }

  override fun hyprMXBrowserClosed() {
    // From here down, apart from storePicture and useCustomClose, calls launch directly with no
    // presenter check, so they still run after the presenter is gone.
    launch { HyprMXBrowserClosedCoroutine() }
  }

  override fun loadThankYouPage(url: String) {
    launch { LoadThankYouPageCoroutine(url) }
  }

  override fun loadWebTrafficPage(url: String, index: Int, tag: String?) {
    launch { LoadWebTrafficPageCoroutine(url, index, tag) }
  }

  override fun openOutsideApplication(url: String) {
    launch { OpenOutsideApplicationCoroutine(url) }
  }

  override fun openShareSheet(data: String) {
    launch { OpenShareSheetCoroutine(data) }
  }

  override fun pauseCountDownTimer() {
    launch { PauseCountDownTimerCoroutine() }
  }

  /**
   * The permissions arrive as a single string and are passed on unparsed together with their id.
   */
  override fun permissionRequest(permissions: String, permissionId: Int) {
    launch { PermissionRequestCoroutine(permissions, permissionId) }
  }

  override fun reportPowerState() {
    launch { ReportPowerStateCoroutine() }
  }

  override fun resumeCountDownTimer() {
    launch { ResumeCountDownTimerCoroutine() }
  }

  override fun setBackButtonEnabled(enabled: Boolean) {
    launch { SetBackButtonEnabledCoroutine(enabled) }
  }

  override fun setClosable(closable: Boolean) {
    launch { SetClosableCoroutine(closable) }
  }

  override fun setForwardButtonEnabled(enabled: Boolean) {
    launch { SetForwardButtonEnabledCoroutine(enabled) }
  }

  override fun setOrientationProperties(
    allowOrientationChange: Boolean,
    forceOrientationChange: String
  ) {
    launch { SetOrientationPropertiesCoroutine(allowOrientationChange, forceOrientationChange) }
  }

  override fun showCancelDialog(message: String, exitButton: String, continueButton: String) {
    launch { ShowCancelDialogCoroutine(message, exitButton, continueButton) }
  }

  override fun showDialog(jsonConfiguration: String) {
    launch { ShowDialogCoroutine(jsonConfiguration) }
  }

  override fun showErrorDialog(message: String) {
    launch { ShowErrorDialogCoroutine(message) }
  }

  override fun showFinishButton() {
    launch { ShowFinishButtonCoroutine() }
  }

  override fun showHyprMXBrowser(viewModelIdentifier: String) {
    launch { ShowHyprMXBrowserCoroutine(viewModelIdentifier) }
  }

  override fun showNextButton() {
    launch { ShowNextButtonCoroutine() }
  }

  override fun showPlatformBrowser(url: String) {
    launch { ShowPlatformBrowserCoroutine(url) }
  }

  override fun showToast(webVersion: Int) {
    launch { ShowToastCoroutine(webVersion) }
  }

  override fun showWebTrafficHeader(sdkOffset: Int) {
    launch { ShowWebTrafficHeaderCoroutine(sdkOffset) }
  }

  override fun skipThankYouPage(skip: Boolean) {
    launch { SkipThankYouPageCoroutine(skip) }
  }

  override fun startCountDownTimer(seconds: Int) {
    launch { StartCountDownTimerCoroutine(seconds) }
  }

  override fun startOMSession(args: String) {
    launch { StartOMSessionCoroutine(args) }
  }

  override fun storePicture(url: String) {
    launch {
      presenter.get()?.let {
        // The url reaches LoadUrlTask unchanged. As with the first five methods, nothing happens
        // if the presenter was collected.
        withContext(Dispatchers.Main) { actions.LoadUrlTask(url) }
      }
    }
  }

  override fun useCustomClose(useCustomClose: Boolean) {
    launch {
      presenter.get()?.let {
        withContext(Dispatchers.Main) { actions.CustomCloseButtonTask(useCustomClose) }
      }
    }
  }
}
