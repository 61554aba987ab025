package initialization

/** The core JS download ended with an unsuccessful network response. */
internal class UpgradeFailed : UpgradeResult()
