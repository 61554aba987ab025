package app.memory

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import core.CallbackOwner
import observer.NoOpStateObserver
import observer.StateObserver
import observer.StateObservers
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class MemoryTrimListener(
    owner: CallbackOwner,
    private val context: Context,
    trackForeground: Boolean
) : ComponentCallbacks2, StateObserver.Listener {

    // Last state reported by the observer
    @Volatile private var foreground: Boolean

    // Hold the owner weakly to allow GC if not needed anymore
    private val ownerRef = WeakReference(owner)

    // Real observer when tracking is on, otherwise a no-op one
    private val scheduler: StateObserver = if (trackForeground) {
        // When tracking, the owner's beforeCallback runs before the observer is created with this
        // as its listener.
        owner.beforeCallback()
        StateObservers.create(context, this, null)
    } else {
        NoOpStateObserver()
    }
    /**
     * This init must come after the scheduler property, since initializers run in order and
     * isActive needs the observer built.
     */
    init {
        foreground = scheduler.isActive()
    }

    fun isForeground(): Boolean = foreground

    // Set once shutdown has run
    private val shutdownDone = AtomicBoolean(false)

    /** Subscribe to trim memory events. */
    fun register() { context.registerComponentCallbacks(this) }

    /** Unsubscribe and stop listening (safe to call more than once). */
    fun shutdown() {
        // getAndSet makes this atomic, so concurrent callers still unregister and stop the
        // observer just once.
        if (shutdownDone.getAndSet(true)) return // Only shut down once
        context.unregisterComponentCallbacks(this)
        scheduler.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A configuration change is also a chance to detach once the owner has been collected.
        if (ownerRef.get() == null) shutdown()
    }
    /**
     * Low memory is treated as the most severe trim level.
     */
    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    override fun onTrimMemory(level: Int) {
        val owner = ownerRef.get() // Grab owner of callback
        // With the owner gone, unregister so the context stops calling this listener.
        if (owner == null) {
            shutdown()
            return
        }
        owner.beforeCallback()
        owner.trimMemory(level)
    }

    override fun onStateChanged(foreground: Boolean) {
        val owner = ownerRef.get()
        if(owner == null) {
            shutdown()
        } else {
            owner.beforeCallback()
            // Volatile, so isForeground on other threads sees this update.
            this.foreground = foreground
        }
    }

    companion object
}
