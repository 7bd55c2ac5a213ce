package app.dialogs;

/**
 * Хост диалогов.
 */
public interface DialogHost {

    /** Тип активного диалога. */
    DialogKind getDialogKind();

    /** Открыт ли сейчас диалог хоста. */
    public boolean isShowing();
}
