package presentation;

/** The feedback SDK's form presenter that ScreenController and PresenterHolder hold; no file calls a member of it. */
public class ScreenPresenter {
}
