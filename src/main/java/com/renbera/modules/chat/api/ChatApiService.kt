package com.renbera.modules.chat.api

/**
 * Handed to ChatManager by ChatModule.
 */
class ChatApiService
