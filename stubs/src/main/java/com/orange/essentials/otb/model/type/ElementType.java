// Stand-in for the trust-badge consent library (its maker's library, not used here): the kinds of
// element the trust-badge screen lists.
package com.orange.essentials.otb.model.type;

public enum ElementType { LOCATION, STORAGE, PHONE, CONTACTS, NOTIFICATIONS, IMPROVEMENT_PROGRAM }
