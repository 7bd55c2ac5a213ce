/*
 * Turns view-model state into the lists the chat screen shows, with kind choosing the input. Kind
 * 0 maps a ChatState to ChatListItem rows, and any other kind maps a TypingState to the
 * participants who are typing. For kind 0, each source in the state becomes an entry in one
 * TreeMap keyed by a sequence or timestamp, so the map's comparator sets the display order. A pass
 * over the map then groups runs of chat entries by sender through ChatViewModel.flush and gives
 * every other entry its own row.
 */
package chat

import com.fensanix.sdk.model.pojo.message.b_2
import chat.entry.AgentMessageEntry
import chat.entry.ChatEntry
import chat.entry.ClientMessageEntry
import chat.entry.ContactFormEntry
import entry.EntryBase
import entry.EntryDefaults
import chat.entry.EventEntry
import entry.FileEntry
import chat.entry.HeadEntry
import chat.entry.RatingEntry
import chat.entry.SendingMessageEntry
import chat.entry.UnsupportedEntry
import items.ChatListItem
import ordering.SequenceComparator
import ordering.SequenceSelector
import app.version.VersionParser
import participant.ChatParticipant
import participant.ParticipantSource
import rating.RatingState
import app.typing.TypingState
import java.util.Collections
import java.util.TreeMap

class ChatItemsBuilder(val chatModel: ChatViewModel, val kind: Int) : Function1<Any, Any> {

    override operator fun invoke(rawState: Any): Any {
        when (this.kind) {
            0 -> {
                val st = rawState as ChatState
                val fileStorage = chatModel.fileStorage
                val defaults = EntryDefaults
                val uid = st.clientId
                val footer = st.showFooter
                val e = st.chatEvent

                // A blank clientId yields no message rows at all, only the optional footer item.
                if (!uid.isBlank()) {
                    val list1 = ArrayList<ChatEntry>(st.size())
                    val reductor: Comparator<Long> = SequenceComparator(SequenceSelector(14), 2)
                    val treeMap: TreeMap<Long, EntryBase> = TreeMap(reductor)

                    for (m in e.messages) {
                        // A sender id that parses as a number and differs from the client's id
                        // marks an agent message. For example, d() of "42" with uid "abc" is an
                        // agent message, while a non-numeric id, or one equal to uid, is a client
                        // message.
                        if (m.d().toLongOrNull() != null && m.d() != uid) {
                            val sequence = m.h()
                            // The flag is true only for messages whose h() is at least that of the
                            // last message in the list. With an empty list the fallback is 0.
                            val value = AgentMessageEntry(m, defaults, m.h() >= (e.messages.lastOrNull()?.h() ?: 0L))
                            ChatViewModel.put(treeMap, sequence, value)
                        } else {
                            val value2 = ClientMessageEntry(m, defaults)
                            ChatViewModel.put(treeMap, m.h(), value2)
                        }
                    }

                    for (message in st.messageQueue.messages()) {
                        val value3 = SendingMessageEntry(message, defaults)
                        ChatViewModel.put(treeMap, message.e(), value3)
                    }
                    for (m2 in st.disconnects) {
                        ChatViewModel.put(treeMap, m2.timestamp, EventEntry(m2))
                    }

                    for (fs in st.fileStates.snapshot().entries) {
                        val value8 = FileEntry(fs.value, defaults)
                        ChatViewModel.put(treeMap, fs.value.timestamp, value8)
                    }
                    val sendingMessage = st.sendingState.message
                    if (sendingMessage != null) {
                        ChatViewModel.put(treeMap, sendingMessage.e(), SendingMessageEntry(sendingMessage, defaults))
                    }
                    val contactFormState = st.contactForm
                    val i7 = contactFormState.contactForm
                    if (!fileStorage.isEnabled() && i7 != null) {
                        // The key is one above the first message's h(), so the form sorts right
                        // after it. With no messages the form's own timestamp is used instead. The
                        // form is added only while fileStorage.isEnabled() is false.
                        val key = e.messages.firstOrNull()?.let { it.h() + 1L } ?: i7.timestamp
                        val value15 = ContactFormEntry(contactFormState)
                        ChatViewModel.put(treeMap, key, value15)
                    }

                    for (sms in st.socketMessages.snapshot()) {
                        // The sort key is the second value of the pair that VersionParser returns
                        // for the message's e().
                        val tk = VersionParser.parse(sms.e())
                        val value11 = UnsupportedEntry(sms)
                        ChatViewModel.put(treeMap, tk.second, value11)
                    }

                    val ratingState = st.rating
                    if (ratingState.state !is RatingState.Hidden) {
                        val value12 = RatingEntry(ratingState)
                        ChatViewModel.put(treeMap, ratingState.sequence, value12)
                    }

                    val list2 = ArrayList<ChatListItem>(st.size())

                    // Consecutive ChatEntry values collect in list1 and are handed to flush when
                    // the sender changes. Every other entry type first flushes the pending run and
                    // then becomes a single row with its own numeric tag.
                    for (entry in treeMap.values) {
                        val lastEntry: ChatEntry? = list1.lastOrNull()

                        when (entry) {
                            is ChatEntry -> {
                                // Sender keys fall back to the client id when extra is blank.
                                // Example: with uid "u1", two entries with blank extra both key as
                                // "u1" and stay in one run. A following entry with extra "agent7"
                                // differs, so the run is flushed before that entry is added.
                                val uid1 = if (entry.extra.isBlank()) uid else entry.extra
                                val uid2 = if (!lastEntry?.extra.isNullOrBlank()) lastEntry?.extra else uid
                                if (uid2 == null) {
                                    list1.add(entry)
                                } else {
                                    if (uid1 != uid2) {
                                        ChatViewModel.flush(uid, list1, list2)
                                    }
                                    list1.add(entry)
                                }
                            }
                            is EventEntry -> {
                                ChatViewModel.flush(uid, list1, list2)
                                list2.add(ChatListItem(5, entry))
                            }
                            is ContactFormEntry -> {
                                ChatViewModel.flush(uid, list1, list2)
                                list2.add(ChatListItem(15, entry))
                            }
                            is UnsupportedEntry -> {
                                ChatViewModel.flush(uid, list1, list2)
                                list2.add(ChatListItem(16, entry))
                            }
                            is RatingEntry -> {
                                ChatViewModel.flush(uid, list1, list2)
                                list2.add(ChatListItem(17, entry))
                            }
                        }
                    }

                    // Flushes the last run, which no later entry has closed.
                    if (list1.isNotEmpty()) {
                        ChatViewModel.flush(uid, list1, list2)
                    }

                    // With no agent online, a sent or delivered client message on top gets a header before it
                    if (st.loading && fileStorage.isEnabled() && list2.isNotEmpty()) {
                        var online = false
                        // A missing participants value counts as no one online.
                        val participants: List<ChatParticipant> = chatModel.participants.e() ?: emptyList()
                        for (p in participants) {
                            if (p.source == ParticipantSource.Online) {
                                online = true
                                break
                            }
                        }
                        if (!online) {
                            val entry = list2.first().payload as EntryBase
                            if (entry is ClientMessageEntry) {
                                val message = entry.message
                                if (message.g() == b_2.d_2.a ||
                                    message.g() == b_2.a_2.a
                                ) {
                                    list2.add(0, ChatListItem(14, HeadEntry))
                                }
                            }
                        }
                    }

                    // The footer row is appended last, after any header, so it always ends the
                    // list.
                    if (footer) {
                        list2.add(ChatListItem())
                    }

                    return list2
                } else {
                    val emptyList: List<ChatListItem>

                    if (footer) {
                        emptyList = listOf(ChatListItem())
                    } else {
                        emptyList = Collections.emptyList()
                    }
                    return emptyList
                }
            } else -> {
                // Each typing agent id is looked up as a string. Ids with no known participant are
                // skipped, so the result can be shorter than state.agents.
                val state = rawState as TypingState
                val listOfNotNull = ArrayList<ChatParticipant>()
                for (ti in state.agents) {
                    val pInfo = chatModel.participantRepository.findById(ti.agentId.toString())
                    if (pInfo != null) {
                        listOfNotNull.add(pInfo)
                    }
                }

                return listOfNotNull
            }
        }

    }
}
