package card

import com.quarovex.clean.domain.models.BonusCard
import com.quarovex.clean.domain.models.BonusesHistory
import com.quarovex.clean.domain.models.Client

/**
 * What the bonus card screen shows: the signed-in [client] (null for a guest), the [card] and its
 * bonus [history]. [isClientLoading] while the client is asked for, [isLoading] while the card and
 * history are, [isLoaded] once they have come at least once.
 */
data class CardState(
    val client: Client? = null,
    val card: BonusCard? = null,
    val history: List<BonusesHistory> = emptyList(),
    val isClientLoading: Boolean = true,
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
)
