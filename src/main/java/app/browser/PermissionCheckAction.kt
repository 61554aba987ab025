/*
 * Opens the permission string as an intent URL and, when that succeeds, calls the banner's b().
 */
package app.browser

import app.imagecache.ExternalIntents

internal fun HyprMXBrowserPresenter.permissionCheckAction(permission: String) {
    context?.let {
        if (ExternalIntents.openIntentUrl(it, permission)) {
            adapterListener?.adapter?.banner?.b()
        }
    }
}
