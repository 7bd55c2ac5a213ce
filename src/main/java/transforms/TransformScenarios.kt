package transforms

import feedback.shared.sdk.api.network.entities.BaseResult
import feedback.shared.sdk.api.network.entities.Transform
import feedback.shared.sdk.api.network.entities.TransformData
import feedback.shared.sdk.api.network.entities.TransformScenario
import feedback.ui.FormFieldBase

/**
 * The page flow's (feedback.ui.CampaignFlow) reading of a campaign's transforms against the answers
 * so far: the live answers of the page's fields, the scenarios whose conditions all read fields that
 * have an answer, and each condition's answer paired with its rule.
 */

/** The current answer of each field, in the fields' order (unanswered ones too, with no values). */
internal fun List<FormFieldBase>.collectValues(): List<BaseResult> = map { it.result() }

/** The scenarios of which every condition reads a field that [results] holds an answer of. */
internal fun Transform.filterScenarios(results: List<BaseResult>): List<TransformScenario> {
    val ids = results.map { it.fieldId }
    return scenarios.filter { scenario -> ids.containsAll(scenario.conditions.map { it.from.field }) }
}

/**
 * Each condition's answer (the first in [results] with the condition's field id) with the
 * condition's rule; throws NoSuchElementException when a condition's field has no answer.
 */
internal fun TransformScenario.conditionResults(results: List<BaseResult>): List<Pair<BaseResult, TransformData?>> =
    conditions.map { condition -> Pair(results.first { it.fieldId == condition.from.field }, condition.transformData) }
