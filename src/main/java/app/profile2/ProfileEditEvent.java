/*
 * Groups the profile edit events under ProfileEventBase and adds no members.
 */
package app.profile2;

public abstract class ProfileEditEvent extends ProfileEventBase {
}
