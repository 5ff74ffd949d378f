/*
 * Takes a looked-up contact and stores a Beneficiary on the authentication activity, using the
 * phone number given at construction. A present contact also adds its display name and photo
 * thumbnail. The e164 template and country code are left null in both branches.
 */
package app.transfer.om.ui;

import com.orange.omnis.transfer.cynovo.ui.TransferOMUserAuthenticationActivity;

import app.contacts.repository.Contact;

import transfer.cynovo.model.Beneficiary;

import androidx.lifecycle.Observer;

public final class TransferOMUserAuthObserver implements Observer {
    public final TransferOMUserAuthenticationActivity activity;
    public final String phoneNumber;

    public TransferOMUserAuthObserver(TransferOMUserAuthenticationActivity transferOMUserAuthenticationActivity, String str) {
        this.activity = transferOMUserAuthenticationActivity;
        this.phoneNumber = str;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Contact contact = (Contact) o;
        if (contact == null) {
            // A null contact still produces a beneficiary that carries only the number.
            this.activity.selectedBeneficiary = new Beneficiary(null, this.phoneNumber, null, null, null);
        } else {
            this.activity.selectedBeneficiary = new Beneficiary(contact.getDisplayName(), this.phoneNumber, contact.getPhotoThumbUri(), null, null);
        }
    }
}
