package app.dialogs;

/**
 * Базовая спека диалога с приоритетом.
 */
public abstract class DialogSpec {
    public final int priority;

    public DialogSpec(int priority) {
        this.priority = priority;
    }
}
