package com.renbera.modules.profile.api

/**
 * Handed to FactsAuthViewModel by its factory.
 */
class ProfileJPCApiService
