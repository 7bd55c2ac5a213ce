package contact;

/** The way a home.screen.ContactMethod reaches the shop. */
public interface ContactType {
}
