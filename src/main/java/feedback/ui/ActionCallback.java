package feedback.ui;

/**
 * The change callback the feedback form hands to its field widgets: FormFieldItem creates it by
 * kind (0 stars, 1 check group, 4 radio group, 5 smiles) and PrivacyController with kind 3.
 * {@link #owner} is the object it serves. No file holds the branches, and their owners are out
 * of the build, so {@link #onChanged()} does nothing yet.
 */
public final class ActionCallback {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void onChanged() {
        // No kind whose owner is in the build reports a change yet.
    }
}
