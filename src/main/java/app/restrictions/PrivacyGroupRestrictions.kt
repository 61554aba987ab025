package app.restrictions

/**
 * Restriction levels for each privacy data group.
 *
 * @param sensitiveId restriction level for sensitive identifiers
 * @param network restriction level for network-related information
 * @param preciseLocation restriction level for precise location
 * @param deviceFingerprint restriction level for device fingerprinting data
 * @param demographics restriction level for demographic information
 */
data class PrivacyGroupRestrictions(
    val sensitiveId: RestrictionLevel = RestrictionLevel.SUPPRESS,
    val network: RestrictionLevel = RestrictionLevel.SUPPRESS,
    val preciseLocation: RestrictionLevel = RestrictionLevel.SUPPRESS,
    val deviceFingerprint: RestrictionLevel = RestrictionLevel.SUPPRESS,
    val demographics: RestrictionLevel = RestrictionLevel.SUPPRESS
) {
    /**
     * Every constructor field defaults to SUPPRESS, so a no-argument instance suppresses all five
     * groups; maskAll and passAll are the only other uniform presets.
     */
    enum class RestrictionLevel {
        SUPPRESS,
        MASK,
        PASS
    }

    /**
     * Runs the action matching the given restriction level.
     * @param onPass action to execute for pass level
     * @param onMask action to execute for mask level
     * @param onSuppress action to execute for suppress level
     */
    private fun applyLevel(
        level: RestrictionLevel,
        onPass: () -> Unit,
        onMask: () -> Unit,
        onSuppress: () -> Unit
    ) {
        // Exactly one callback runs, once, on the calling thread. There is no else branch, so a
        // new level needs its own branch here.
        when (level) {
            RestrictionLevel.PASS -> onPass()
            RestrictionLevel.MASK -> onMask()
            RestrictionLevel.SUPPRESS -> onSuppress()
        }
    }

    /**
     * Runs the action matching the [sensitiveId] level.
     * @param onPass action when restriction level is PASS
     * @param onMask action when restriction level is MASK
     * @param onSuppress action when restriction level is SUPPRESS
     */
    fun applySensitiveId(
        onPass: () -> Unit = {},
        onMask: () -> Unit = {},
        onSuppress: () -> Unit = {}
    ) {
        // Only sensitive IDs let callers act on SUPPRESS. Every callback defaults to a no-op, so
        // any level left out does nothing.
        applyLevel(sensitiveId, onPass, onMask, onSuppress)
    }

    /**
     * Runs the action matching the [deviceFingerprint] level; nothing runs for SUPPRESS.
     * @param onPass action when restriction level is PASS
     * @param onMask action when restriction level is MASK
     */
    fun applyDeviceFingerprint(onPass: () -> Unit, onMask: () -> Unit) {
        // SUPPRESS gets an empty action, so the caller is never told the group was suppressed.
        // Location, network and demographics behave the same way.
        applyLevel(deviceFingerprint, onPass, onMask, {})
    }

    /**
     * [Runnable] variant of [applyDeviceFingerprint].
     * @param onPass action when restriction level is PASS
     * @param onMask action when restriction level is MASK
     */
    fun handleDeviceFingerprint(
        onPass: Runnable,
        onMask: Runnable
    ) = applyDeviceFingerprint(
        onPass = { onPass.run() },
        onMask = { onMask.run() }
    )

    /**
     * Runs the action matching the [preciseLocation] level; nothing runs for SUPPRESS.
     * @param onPass action when restriction level is PASS
     * @param onMask action when restriction level is MASK
     */
    fun applyPreciseLocation(onPass: () -> Unit, onMask: () -> Unit) {
        applyLevel(preciseLocation, onPass, onMask, {})
    }

    /**
     * Runs the action matching the [network] level; nothing runs for SUPPRESS.
     * @param onPass action when restriction level is PASS
     * @param onMask action when restriction level is MASK
     */
    fun applyNetwork(onPass: () -> Unit, onMask: () -> Unit) {
        applyLevel(network, onPass, onMask, {})
    }

    /**
     * [Runnable] variant of [applySensitiveId].
     * @param onPass action when restriction level is PASS
     * @param onMask action when restriction level is MASK
     * @param onSuppress action when restriction level is SUPPRESS
     */
    fun handleSensitiveId(
        onPass: Runnable,
        onMask: Runnable,
        onSuppress: Runnable
    ) = applySensitiveId(
        onPass = { onPass.run() },
        onMask = { onMask.run() },
        onSuppress = { onSuppress.run() }
    )

    /**
     * Runs the action matching the [demographics] level; nothing runs for SUPPRESS.
     * @param onPass action when restriction level is PASS
     * @param onMask action when restriction level is MASK
     */
    fun handleDemographics(
        onPass: () -> Unit,
        onMask: () -> Unit
    ) = applyLevel(demographics, onPass = onPass, onMask = onMask, onSuppress = {})

    /**
     * Combines this group instance with another, field by field.
     */
    fun merge(other: PrivacyGroupRestrictions): PrivacyGroupRestrictions =
        copy(
            sensitiveId = de.a_2.j(this.sensitiveId, other.sensitiveId),
            network = de.a_2.j(this.network, other.network),
            preciseLocation = de.a_2.j(this.preciseLocation, other.preciseLocation),
            deviceFingerprint = de.a_2.j(this.deviceFingerprint, other.deviceFingerprint),
            demographics = de.a_2.j(this.demographics, other.demographics)
        )

    companion object PRESETS {

        /**
         * Creates restrictions with all groups set to [RestrictionLevel.MASK].
         * @return PrivacyGroupRestrictions with all groups set to MASK
         */
        fun maskAll(): PrivacyGroupRestrictions = PrivacyGroupRestrictions(
            sensitiveId = RestrictionLevel.MASK,
            network = RestrictionLevel.MASK,
            preciseLocation = RestrictionLevel.MASK,
            deviceFingerprint = RestrictionLevel.MASK,
            demographics = RestrictionLevel.MASK
        )

        /**
         * Creates restrictions with all groups set to [RestrictionLevel.PASS].
         * @return PrivacyGroupRestrictions with all groups set to PASS
         */
        fun passAll(): PrivacyGroupRestrictions = PrivacyGroupRestrictions(
            sensitiveId = RestrictionLevel.PASS,
            network = RestrictionLevel.PASS,
            preciseLocation = RestrictionLevel.PASS,
            deviceFingerprint = RestrictionLevel.PASS,
            demographics = RestrictionLevel.PASS
        )
    }
}
