// Stand-in for the trust-badge consent library (its maker's library, not used here): whether the app uses
// what an element describes.
package com.orange.essentials.otb.model.type;

public enum AppUsesPermission { TRUE, FALSE }
