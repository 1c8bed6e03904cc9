package com.renbera.modules.factsfamily.api

/**
 * Handed to FactsAuthViewModel by its factory.
 */
class AuthConfiguration
