package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import sid.sdk.global.models.StandName

class StandStorageTest {
    @Test
    fun standAndPartnerReachTheirFlowsThroughTheOuterScope() = runBlocking {
        val storage: GeneralRamStorage = StandStorage(ScopeProvider())
        storage.setCurrentPartnerId("partner-1")
        // Read at once: the direct value stands in until the launched emit lands.
        assertEquals("partner-1", storage.getCurrentPartnerId())
        storage.setStand(StandName.ESA_IFT)
        withTimeout(5_000) {
            storage.partnerIdFlow.first { it == "partner-1" }
            storage.currentStandFlow.first { it == StandName.ESA_IFT }
        }
        Unit
    }
}
