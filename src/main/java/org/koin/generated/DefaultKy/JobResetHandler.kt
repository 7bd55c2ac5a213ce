/*
 * Restarts the token exchange in the scheduler's scope whenever a domain event arrives.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.global.models.LinkInformation

class JobResetHandler(
    private val gate: JobGate,
    private val linkInformation: LinkInformation,
    private val onComplete: (LinkModel) -> Unit
) : (DomainEvent) -> Unit {
    override fun invoke(event: DomainEvent) {
        // Any other event clears the shown link (empty text, partner color), cancels the job kept
        // in the gate and stores the new one. Refresh and closed events launch an exchange with
        // true and do not track its job.
        if (event !is RefreshEvent && event !is ClosedEvent) {
            this.onComplete(LinkModel("", color = linkInformation.partnerColorInt))
            gate.job?.cancel()
            val settings = gate.settings
            gate.job = (settings.scheduler as ScopeProvider).getScope().launch {
                settings.exchangeToken(false, linkInformation, onComplete)
            }
        } else {
            val settings = gate.settings
            (settings.scheduler as ScopeProvider).getScope().launch {
                settings.exchangeToken(true, linkInformation, onComplete)
            }
        }
    }
}
