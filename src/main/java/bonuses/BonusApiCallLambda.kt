/*
 * Wraps each parameterless loyalty endpoint in a class that implements a suspend function type, so
 * a request can be handed around as a value and run later. Every wrapper keeps a BonusesLoader
 * and, on each invoke, calls the matching method of its api property. Each call starts a new
 * request, and no result is cached.
 */
package bonuses

import retrofit2.Response
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramMainResponse
import ru.zenvenix.feature.bonus_program.response.club.BonusProgramClubResponse
import ru.zenvenix.feature.bonus_program.response.congratulation.BonusCongratulationResponse
import ru.zenvenix.feature.bonus_program.response.levels.BonusProgramLevelsResponse
import ru.zenvenix.feature.bonus_program.response.rules.BonusProgramRulesResponse

/**
 * Calling an instance, as in BonusLevelsLambda(loader)(), suspends until fetchLevels returns its
 * Response.
 */
class BonusLevelsLambda(
    val repository: BonusesLoader
) : suspend () -> Response<BonusProgramLevelsResponse> {

    override suspend operator fun invoke() = repository.api.fetchLevels()
}

class BonusClubLambda(
    val repository: BonusesLoader
) : suspend () -> Response<BonusProgramClubResponse> {

    override suspend operator fun invoke() = repository.api.fetchClub()
}

class BonusMainLambda(
    val repository: BonusesLoader
) : suspend () -> Response<BonusProgramMainResponse> {

    override suspend operator fun invoke() = repository.api.fetchMain()
}

class BonusWelcomeLambda(
    val repository: BonusesLoader
) : suspend () -> Response<BonusCongratulationResponse> {

    override suspend operator fun invoke() = repository.api.fetchWelcome()
}

class BonusRulesLambda(
    val repository: BonusesLoader
) : suspend () -> Response<BonusProgramRulesResponse> {

    override suspend operator fun invoke() = repository.api.fetchRules()
}
