package app.invoice.di

import app.chat.ui.Mitanix

/**
 * The app's hook on the chat SDK: set as its listener once the SDK is set up, so the chat
 * activity keeps the app's plain bubble drawables.
 */
object MitanixSdkHandler : Mitanix.Hook
