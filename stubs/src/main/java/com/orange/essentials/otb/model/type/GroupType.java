// Stand-in for the trust-badge consent library (its maker's library, not used here): the section an element
// is listed in.
package com.orange.essentials.otb.model.type;

public enum GroupType { PERMISSIONS, APP_DATA }
