package app.chat.model;

/** The message row view model that app.databinding.AvatarMessageBinding holds; no file reads a member of it. */
public class MessageItemViewModel {
}
