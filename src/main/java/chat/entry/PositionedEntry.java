/*
 * Empty ChatEntry subtype that marks the HistoryMessage entries, AgentMessageEntry and
 * ClientMessageEntry.
 */
package chat.entry;

public abstract class PositionedEntry extends ChatEntry {
}
