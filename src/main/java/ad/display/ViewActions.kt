/*
 * Declares the view callbacks an ad display can receive. Most have empty default bodies, so an
 * implementer overrides only the calls it needs.
 */
package ad.display

import com.hyprmx.android.sdk.annotation.RetainMethodSignature

internal interface ViewActions {

  @RetainMethodSignature
  fun loadThankYouPage(url: String) {}

  @RetainMethodSignature
  fun loadWebTrafficPage(url: String, index: Int, tag: String?) {}

  @RetainMethodSignature
  fun pauseCountDownTimer() {}

  @RetainMethodSignature
  fun resumeCountDownTimer() {}

  @RetainMethodSignature
  fun showFinishButton() {}

  @RetainMethodSignature
  fun showNextButton() {}

  @RetainMethodSignature
  fun showWebTrafficHeader(index: Int) {}

  @RetainMethodSignature
  fun skipThankYouPage(skip: Boolean) {}

  @RetainMethodSignature
  fun startCountDownTimer(seconds: Int) {}

  /**
   * Unlike the methods above, this setter and the next have no default body, so every implementer
   * must supply both.
   */
  @RetainMethodSignature
  fun setBackButtonEnabled(enabled: Boolean)

  @RetainMethodSignature
  fun setForwardButtonEnabled(enabled: Boolean)
}
