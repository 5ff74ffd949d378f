// Stand-in for the trust-badge consent library (its maker's library, not used here): the user's choice on an
// element.
package com.orange.essentials.otb.model.type;

public enum UserPermissionStatus { GRANTED, NOT_GRANTED }
