/*
 * Maps each RestrictionCategory value onto its matching protobuf RestrictionKind constant through
 * a when expression with no else branch.
 */
package app.restrictions

import io.bidmachine.protobuf.sdk.RestrictionKind

/**
 * Converts RestrictionCategory to protobuf RestrictionKind.
 */
fun RestrictionCategory.toRestrictionKind(): RestrictionKind = when (this) {
    // Without an else branch, every new RestrictionCategory value needs its own mapping here
    // before the code compiles.
    RestrictionCategory.NONE -> RestrictionKind.RESTRICTION_KIND_NONE
    RestrictionCategory.CCPA_OPT_OUT -> RestrictionKind.RESTRICTION_KIND_CCPA_OPT_OUT
    RestrictionCategory.GDPR_NO_CONSENT -> RestrictionKind.RESTRICTION_KIND_GDPR_NO_CONSENT
    RestrictionCategory.NON_PERSONALIZED -> RestrictionKind.RESTRICTION_KIND_NON_PERSONALIZED
    RestrictionCategory.COPPA -> RestrictionKind.RESTRICTION_KIND_COPPA
}
