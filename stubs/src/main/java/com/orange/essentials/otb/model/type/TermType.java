// Stand-in for the trust-badge consent library (its maker's library, not used here): how a term is shown.
package com.orange.essentials.otb.model.type;

public enum TermType { TEXT }
