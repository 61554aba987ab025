package ad.display;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import delegate.BrowserDelegate;
import delegate.DialogDelegate;
import delegate.MediaDelegate;
import delegate.NavigationDelegate;
import delegate.OrientationDelegate;
import delegate.ShareDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * Actions the ad experience can call. Method signatures are retained so they can be looked up by name.
 */
public interface AdExperienceBridge extends 
	ViewActions, 
	MediaDelegate, 
	BrowserDelegate, 
	ShareDelegate, 
	OrientationDelegate, 
	NavigationDelegate,
	DialogDelegate {

	/**
	 * Signatures are retained for lookup by name, so renaming a method or changing its parameter
	 * types here breaks that lookup.
	 */
	@Override
	@RetainMethodSignature
	void captureImage();

	@RetainMethodSignature
	void closeAdExperience();

	/**
	 * The event arrives as a JSON string rather than a parsed object.
	 */
	@Override
	@RetainMethodSignature
	void createCalendarEvent(@NotNull String calendarEventJson);

	@RetainMethodSignature
	void dismissOfferCancellationDialog();

	/**
	 * Ends the Open Measurement session.
	 */
	@RetainMethodSignature
	void endOMSession();

	@Override
	@RetainMethodSignature
	void hyprMXBrowserClosed();

	/**
	 * Opens the given URL outside of the application.
	 *
	 * @param url url to open
	 */
	@Override
	@RetainMethodSignature
	void openOutsideApplication(@NotNull String url);

	@Override
	@RetainMethodSignature
	void openShareSheet(@NotNull String text);

	/**
	 * The request id is passed along with the permission name.
	 */
	@Override
	@RetainMethodSignature
	void permissionRequest(@NotNull String permission, int requestId);

	@RetainMethodSignature
	void reportPowerState();

	/**
	 * Sets whether the browser back button is enabled.
	 *
	 * @param enabled On/off
	 */
	@Override
	@RetainMethodSignature
	void setBackButtonEnabled(boolean enabled);

	@RetainMethodSignature
	void setClosable(boolean closable);

	/**
	 * Sets whether the browser forward button is enabled.
	 *
	 * @param enabled On/off
	 */
	@Override
	@RetainMethodSignature
	void setForwardButtonEnabled(boolean enabled);

	/**
	 * Sets custom orientation properties
	 *
	 * @param allowOrientationChange boolean flag to accept orientation changes
	 * @param forceOrientation       the orientation to force
	 */
	@Override
	@RetainMethodSignature
	void setOrientationProperties(boolean allowOrientationChange, @NotNull String forceOrientation);

	@RetainMethodSignature
	void showCancelDialog(@NotNull String title, @NotNull String message, @NotNull String buttonText);

	/**
	 * Dialog options arrive as a single string.
	 */
	@Override
	@RetainMethodSignature
	void showDialog(@NotNull String dialogOptions);

	@RetainMethodSignature
	void showErrorDialog(@NotNull String message);

	/*
	 * Shows the HyprMX browser.
	 */
	@Override
	@RetainMethodSignature
	void showHyprMXBrowser(@NotNull String url);

	/*
	 * Requests the platform specific browser to open a webpage.
	 */
	@Override
	@RetainMethodSignature
	void showPlatformBrowser(@NotNull String url);

	/**
	 * Only a duration is passed; the toast text is not a parameter.
	 */
	@Override
	@RetainMethodSignature
	void showToast(int duration);

	/*
	 * Starts the Open Measurement session.
	 */
	@RetainMethodSignature
	void startOMSession(@NotNull String sessionData);

	@Override
	@RetainMethodSignature
	void storePicture(@NotNull String url);

	@Override
	@RetainMethodSignature
	void useCustomClose(boolean useCustomClose);
}
