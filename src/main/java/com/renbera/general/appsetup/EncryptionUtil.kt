package com.renbera.general.appsetup

/**
 * Handed to AppSetupManager by AppConfigModule.
 */
class EncryptionUtil
