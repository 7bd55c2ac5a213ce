/*
 * Two gender values, each carrying the string resource used as its label.
 */
package app.profile;

import app.state4.ResourceText;

import ru.zenvenix.R;

public enum Gender {
    MALE(new ResourceText(R.string.profile_gender_male)),
    FEMALE(new ResourceText(R.string.profile_gender_female));

    public final ResourceText label;

    Gender(ResourceText resourceText) {
        this.label = resourceText;
    }
}
