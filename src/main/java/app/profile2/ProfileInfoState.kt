/*
 * Mutable screen state for editing a profile. It holds the editable fields (name, birth date
 * input, gender, email and two consent flags), the read-only type, phone and banner text, and
 * flags for errors, a hidden banner and loading. Callers change the fields in place and then push
 * the same object again as the view state. Equality and hashing cover the data and flag fields
 * except isLoading and sizeDp. A change to loading alone therefore leaves two states equal, and
 * changing any compared field changes the hash of an object already stored.
 */
package app.profile2

import app.profile.Gender
import app.sheet.ViewState
import app.state4.UiUtils
import inputfield.InputModel
import ru.zenvenix.ui.main.profile.info.ProfileInfoType

class ProfileInfoState(
    type: ProfileInfoType,
    name: String,
    birthDateModel: InputModel,
    gender: Gender?,
    phone: String,
    email: String,
    isEReceiptsEnabled: Boolean,
    isNewsEnabled: Boolean,
    infoBanner: String?
) : ViewState() {
    val type: ProfileInfoType
    var name: String
    var birthDateModel: InputModel
    var gender: Gender?
    val phone: String
    var email: String
    /**
     * Starts false and is set when a save fails email validation, then cleared again once the
     * email text changes.
     */
    var isEmailErrorShown = false
    /**
     * Starts false and is set when a save is attempted with a blank name.
     */
    var isNameErrorShown = false
    var isEReceiptsEnabled: Boolean
    var isNewsEnabled: Boolean
    val infoBanner: String?
    var hideInfoBanner = false
    /**
     * Raised while a save runs. It is left out of equals, hashCode and toString.
     */
    var isLoading = false
    /**
     * Set once from the type and never updated.
     */
    val sizeDp: Int

    init {
        this.type = type
        this.name = name
        this.birthDateModel = birthDateModel
        this.gender = gender
        this.phone = phone
        this.email = email
        this.isEReceiptsEnabled = isEReceiptsEnabled
        this.isNewsEnabled = isNewsEnabled
        this.infoBanner = infoBanner
        // NEW maps to dpToPx(24) and every other type to dpToPx(32). The stored value is whatever
        // dpToPx returns for that number.
        this.sizeDp = UiUtils.dpToPx(if (type == ProfileInfoType.NEW) 24 else 32)
    }

    /**
     * Compares twelve properties and ignores isLoading and sizeDp. Null gender and null infoBanner
     * match only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfileInfoState) {
            return false
        }
        return type == other.type && name == other.name && birthDateModel == other.birthDateModel &&
            gender == other.gender && phone == other.phone && email == other.email &&
            isEmailErrorShown == other.isEmailErrorShown && isNameErrorShown == other.isNameErrorShown &&
            isEReceiptsEnabled == other.isEReceiptsEnabled && isNewsEnabled == other.isNewsEnabled &&
            infoBanner == other.infoBanner && hideInfoBanner == other.hideInfoBanner
    }

    /**
     * Folds the same twelve properties equals uses, in the same order, with 31. Null gender or
     * banner adds 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + birthDateModel.hashCode()
        result = result * 31 + (gender?.hashCode() ?: 0)
        result = result * 31 + phone.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + isEmailErrorShown.hashCode()
        result = result * 31 + isNameErrorShown.hashCode()
        result = result * 31 + isEReceiptsEnabled.hashCode()
        result = result * 31 + isNewsEnabled.hashCode()
        result = result * 31 + (infoBanner?.hashCode() ?: 0)
        return result * 31 + hideInfoBanner.hashCode()
    }

    /**
     * Prints the same properties that equals compares, under the label "State".
     */
    override fun toString(): String {
        val sb = StringBuilder("State(type=")
        sb.append(type)
        sb.append(", name=")
        sb.append(name)
        sb.append(", birthDateModel=")
        sb.append(birthDateModel)
        sb.append(", gender=")
        sb.append(gender)
        sb.append(", phone=")
        sb.append(phone)
        sb.append(", email=")
        sb.append(email)
        sb.append(", isEmailErrorShown=")
        sb.append(isEmailErrorShown)
        sb.append(", isNameErrorShown=")
        sb.append(isNameErrorShown)
        sb.append(", isEReceiptsEnabled=")
        sb.append(isEReceiptsEnabled)
        sb.append(", isNewsEnabled=")
        sb.append(isNewsEnabled)
        sb.append(", infoBanner=")
        sb.append(infoBanner)
        sb.append(", hideInfoBanner=")
        sb.append(hideInfoBanner)
        sb.append(')')
        return sb.toString()
    }
}
