/*
 * Forwards calls to Android audio routing, media route discovery and PriorityQueue construction
 * through stateless static methods, so they need no call order.
 */
package com.google.firebase

import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.media.AudioRouting.OnRoutingChangedListener
import android.media.RouteDiscoveryPreference.Builder
import java.util.Comparator
import java.util.PriorityQueue

object TimestampApiModelOutline0 {
    @JvmStatic
    fun getRoutedDevice(audioRouting: AudioRouting): AudioDeviceInfo? {
        return audioRouting.getRoutedDevice()
    }

    @JvmStatic
    fun asOnRoutingChangedListener(`object`: Any?): OnRoutingChangedListener? {
        // A null argument yields null, while a non-null object that is not a listener throws
        // ClassCastException.
        return `object` as OnRoutingChangedListener?
    }

    @JvmStatic
    fun newDiscoveryPreferenceBuilder(
        preferredFeatures: List<String>,
        activeScan: Boolean
    ): Builder? {
        return Builder(preferredFeatures, activeScan)
    }

    @JvmStatic
    fun newPriorityQueue(comparator: Comparator<Any?>?): PriorityQueue<Any?> {
        // A null comparator makes the queue use natural ordering.
        return PriorityQueue(comparator)
    }

    @JvmStatic
    fun touch() {}

    @JvmStatic
    fun touchAlternate() {}
}
