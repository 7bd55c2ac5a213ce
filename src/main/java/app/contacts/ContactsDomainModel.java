/*
 * Immutable value holding two phone-number strings and a vk string, with value-based equality,
 * hashing and a readable text form. All three fields are compared, hashed and printed, so each
 * must be non-null or equals and hashCode throw NullPointerException.
 */
package app.contacts;

import app.navigation3.LogMessages;

import util.CommonUtils;

public final class ContactsDomainModel {
    public final String moscowPhoneNumber;
    public final String regionPhoneNumber;
    public final String vk;

    public ContactsDomainModel(String moscowPhoneNumber, String regionPhoneNumber, String vk) {
        this.moscowPhoneNumber = moscowPhoneNumber;
        this.regionPhoneNumber = regionPhoneNumber;
        this.vk = vk;
    }

    /**
     * Same instance returns true at once; otherwise equal only when the other object is of this
     * type and all three strings match by String.equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContactsDomainModel) {
                ContactsDomainModel model = (ContactsDomainModel) other;
                if (this.moscowPhoneNumber.equals(model.moscowPhoneNumber) && this.regionPhoneNumber.equals(model.regionPhoneNumber) && this.vk.equals(model.vk)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds moscowPhoneNumber (times 31) and regionPhoneNumber through CommonUtils.hashStep, then
     * adds vk's hash, so it uses the same three fields that equals compares.
     */
    @Override
    public final int hashCode() {
        int partial = CommonUtils.hashStep(this.moscowPhoneNumber.hashCode() * 31, 31, this.regionPhoneNumber);
        return this.vk.hashCode() + partial;
    }

    @Override
    public final String toString() {
        return LogMessages.startBuilder("ContactsDomainModel(moscowPhoneNumber=", this.moscowPhoneNumber,
                ", regionPhoneNumber=", this.regionPhoneNumber, ", vk=").append(this.vk).append(")").toString();
    }
}
