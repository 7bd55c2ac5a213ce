/*
 * Drives one campaign's feedback form. Field edits go through onFieldChanged, which re-runs
 * evaluateField and updateBlockVisibility for targets of SHOW transforms that read the edited
 * field. navigate first checks required fields and privacy sections, then picks a TRANSITION
 * transform to open a URL or deeplink, open another page, or close. Each check reads the same
 * merged data: the results in fieldResults joined with the live values of the wrappers in
 * fieldWrappers.
 */
package feedback.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import feedback.shared.sdk.api.network.entities.BaseResult
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.FieldResult
import feedback.shared.sdk.api.network.entities.FieldType
import feedback.shared.sdk.api.network.entities.PageResult
import feedback.shared.sdk.api.network.entities.PageType
import feedback.shared.sdk.api.network.entities.PrivacyType
import feedback.shared.sdk.api.network.entities.Transform
import feedback.shared.sdk.api.network.entities.TransformAction
import feedback.shared.sdk.api.network.entities.TransformData
import feedback.shared.sdk.api.network.entities.TransformRule
import feedback.shared.sdk.api.network.entities.TransformType
import links.appendSystemParams
import storage.FieldResultsHolder
import transforms.collectValues
import transforms.conditionResults
import transforms.filterScenarios

/**
 * Per-campaign form state: evaluates show and transition transforms
 * and validates the fields of the current page.
 */
internal class CampaignFlow(
    val campaign: Campaign,
    val pageProvider: PageProvider,
    val campaignController: CampaignController,
    val fieldResultsHolder: FieldResultsHolder,
    val activityProvider: WeakActivityRef,
    val userData: CacheHolder,
    val dialogHolder: FeedbackFormView,
) {
    /**
     * Extra results that every condition check joins with the wrappers' current values; a result
     * equal to a wrapper value appears only once, because union builds a set.
     */
    val fieldResults: ArrayList<BaseResult> = ArrayList()
    val fieldWrappers: ArrayList<FormFieldBase> = ArrayList()
    val blockWrappers: ArrayList<BlockWrapper> = ArrayList()
    val sectionWrappers: ArrayList<PrivacyController> = ArrayList()
    /**
     * Set to true only when a URL or DEEPLINK transition ends the form.
     */
    var exited: Boolean = false

    /**
     * Only wrappers whose result reports a value are sent. The two Int arguments go straight into
     * close and externalLink; navigate passes 0 for both.
     */
    fun createPageResult(currentFlowInvitationId: Int, templateType: Int): PageResult =
        PageResult(
            pageId = pageProvider.currentPage().id,
            fields = fieldWrappers.mapNotNull { if (it.result().isValuePresent()) it.result() else null }
                .toTypedArray(),
            close = currentFlowInvitationId,
            externalLink = templateType,
        )

    /**
     * Only SHOW transforms with at least one scenario that has a condition sourced from the
     * changed field are re-evaluated, so the other targets keep their visibility.
     */
    fun onFieldChanged(changed: FormFieldBase) {
        val showTransforms = transforms
            .filter { t -> t.to.action == TransformAction.SHOW }
            .filter { t ->
                t.scenarios.filter { s ->
                    s.conditions.map { c -> c.from.field }.contains(changed.result().fieldId)
                }.isNotEmpty()
            }
        showTransforms.forEach { transform ->
            fieldWrappers.firstOrNull { f -> f.field.id == transform.to.value }?.let {
                // The callback is empty, so per-condition outcomes are dropped here.
                evaluateField(it) { _, _ -> }
            }
            blockWrappers.firstOrNull { b -> b.model.id == transform.to.value }
                ?.let { updateBlockVisibility(it) }
        }
        val session = campaignController.session
        val listener = session.campaignResultListener
        // Requires an active campaign.
        session.currentCampaign
        // Field events are stored only when the SDK settings enable them, keyed by field id, and a
        // later change to the same field overwrites the earlier entry.
        if (listener.sdkSettings.settings.fieldsEventEnabled) {
            listener.fieldEvents[changed.field.id] = changed.result().results
        }
    }

    fun evaluateField(
        formField: FormFieldBase,
        onConditionChecked: ((Boolean, String) -> Unit)?,
    ) {
        // Visibility is read before applyVisibility so a visible-to-hidden switch can be detected.
        val visible = formField.isVisible()
        // The field is shown if any SHOW transform targeting it has a scenario whose conditions
        // all match. A scenario with no conditions counts as matching. If no SHOW transform
        // targets the field, shown is false.
        val shown =
            transforms
                .filter { t -> t.to.value == formField.field.id }
                .filter { t -> t.to.action == TransformAction.SHOW }
                .map { wrapperTransform ->
                    val da = fieldWrappers.collectValues()
                    val df = fieldResults.union(da).toList()
                    wrapperTransform
                        .filterScenarios(df)
                        .map { scenario ->
                            fun matches(list: List<Pair<BaseResult, TransformData?>>): Boolean {
                                if (list.isEmpty()) return true
                                // Conditions are checked in order, and the callback fires once per
                                // checked condition with the scenario id. The loop stops at the
                                // first failure, so later conditions get no callback.
                                list.forEach {
                                    val result = it.second?.matchesData(it.first) ?: false
                                    onConditionChecked?.invoke(result, scenario.id)

                                    if (!result) return false
                                }
                                return true
                            }
                            matches(scenario.conditionResults(df))
                        }.contains(true)
                }.contains(true)
        formField.applyVisibility(shown)
        // Hiding a field that was visible is passed on as a change, so fields and blocks whose
        // SHOW conditions read it are re-evaluated too.
        if (visible && !shown) {
            onFieldChanged(formField)
        }
    }

    /**
     * A missing value array counts as empty. Example: a rule value of ["b","a"] against values
     * ["a","b"] is EQUAL, since both are sorted first. ["a"] against ["a","c"] fails EQUAL but
     * passes CONTAIN. Any other rule never matches.
     */
    private fun TransformData.matchesData(other: BaseResult): Boolean {
        val values = other.getValues() ?: emptyArray()
        return when (rule) {
            TransformRule.EQUAL -> {
                value.sortedArray().contentEquals(values.sortedArray())
            }

            TransformRule.CONTAIN -> {
                value.any { values.contains(it) }
            }

            TransformRule.FILLED -> {
                values.isNotEmpty()
            }

            else -> false
        }
    }

    /**
     * The block argument is not read. Nothing happens while validateFields reports a problem,
     * which it signals by returning true.
     */
    fun navigate(block: BlockWrapper) {
        if (validateFields()) return
        val page = pageProvider.currentPage()
        // Candidates are TRANSITION transforms with a condition on the current page. Those with
        // more scenarios are tried first. The first one with a matching scenario wins, and
        // sortedByDescending keeps the original order among equal sizes.
        val nextTransform = transforms
            .filter { it.to.action == TransformAction.TRANSITION }
            .filter { t ->
                t.scenarios.filter { s ->
                    s.conditions.map { c -> c.from.page }.contains(page.id)
                }.isNotEmpty()
            }.sortedByDescending { it.scenarios.size }
            .firstOrNull { wrapperTransform ->
                val da = fieldWrappers.collectValues()
                val df = fieldResults.union(da).toList()
                // A scenario with no conditions passes both this filter and the all() check below,
                // so it always matches.
                wrapperTransform.scenarios.filter { scenario ->
                    val fromFiles =
                        df.map { it.fieldId }
                    // A scenario is considered only when every source field it reads already has
                    // a result; conditions without a source field need no result.
                    fromFiles.containsAll(scenario.conditions.mapNotNull { it.from.field }) ||
                        scenario.conditions.all { it.from.field == null }
                }.map { scenario ->
                    scenario.conditions
                        .map { condition ->
                            if (condition.transformData == null) {
                                // Conditions without data only require the target to be filled.
                                Pair<BaseResult, TransformData?>(
                                    df.firstOrNull { it.fieldId == condition.from.field }
                                        ?: FieldResult("", FieldType.COMMENT, condition.id),
                                    TransformData(TransformRule.FILLED, arrayOf()),
                                )
                            } else {
                                // The eligibility filter above guarantees a result exists for each
                                // non-null source field, so first() finds one here.
                                Pair<BaseResult, TransformData?>(
                                    df.first { it.fieldId == condition.from.field },
                                    condition.transformData,
                                )
                            }
                        }
                        .all { it.second?.matchesData(it.first) ?: false }
                }.contains(true)
            }

        campaignController.let { dialogWrapper ->
            nextTransform
                ?.apply {
                    // A transform of any other type is selected but does nothing, so the form
                    // stays on the current page.
                    when (to.type) {
                        TransformType.URL, TransformType.DEEPLINK -> {
                            try {
                                val builder = Uri.parse(to.value).buildUpon()
                                // User query parameters missing from userData.params are sent with
                                // the value "nodata".
                                to.queryParams?.let { queryParams ->
                                    builder.appendSystemParams(queryParams.system)
                                    val params = userData.params
                                    for (key in queryParams.user) {
                                        builder.appendQueryParameter(key, params[key] ?: "nodata")
                                    }
                                }
                                val uri = builder.build()
                                activityProvider.getActivity()
                                    ?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            exited = true
                            dialogWrapper.close()
                        }

                        // A PAGE transition from a page of type LAST closes the form instead of
                        // opening the target.
                        TransformType.PAGE -> {
                            if (pageProvider.currentPage().type == PageType.LAST) {
                                dialogWrapper.close()
                            } else {
                                dialogWrapper.openPage(to.value, createPageResult(0, 0))
                            }
                        }

                        else -> {}
                    }
                }
                ?: if (pageProvider.currentPage().type == PageType.LAST) dialogWrapper.close()
                else dialogWrapper.openPage("", createPageResult(0, 0))
        }
    }

    /**
     * A campaign without transforms yields an empty array, so every SHOW check evaluates to false
     * and navigation takes the fallback path.
     */
    val transforms: Array<Transform>
        get() = campaign.transforms ?: emptyArray()

    /**
     * Uses the same matching as evaluateField, but without the per-condition callback and without
     * passing a hide on as a change. The view is toggled between VISIBLE and GONE directly.
     */
    fun updateBlockVisibility(block: BlockWrapper) = with(block) {
        val shown: Boolean =
            transforms
                .filter { t -> t.to.value == model.id }
                .filter { t -> t.to.action == TransformAction.SHOW }
                .map { transform ->
                    val da = fieldWrappers.collectValues()
                    val df = fieldResults.union(da).toList()
                    transform
                        .filterScenarios(df)
                        .map { scenario ->
                            fun matches(conditions: List<Pair<BaseResult, TransformData?>>): Boolean {
                                if (conditions.isEmpty()) return true
                                return conditions.all { c ->
                                    c.second?.matchesData(c.first) ?: false
                                }
                            }

                            matches(scenario.conditionResults(df))
                        }.contains(true)
                }.contains(true)
        view?.visibility = if (shown) VISIBLE else GONE
    }

    /**
     * Returns true when any visible required field lacks a value or any visible privacy section is
     * unaccepted. Hidden required fields are skipped, and fields that are not required never get
     * their error state touched.
     */
    fun validateFields(): Boolean {
        var scrolled = false
        fieldWrappers.forEach { w ->
            var fieldValid = true
            // A valid required field has its error message cleared with an empty string. An
            // invalid one shows its warning only when a warning is defined.
            if (w.field.required == true && w.isVisible()) {
                val isValid = w.result().isValuePresent()
                w.hasError = !isValid
                if (!isValid) {
                    w.field.warning?.let { w.setErrorMessage(it) }
                } else {
                    w.setErrorMessage("")
                }
                fieldValid = !w.hasError
            }
            // Scroll only to the first invalid field.
            if (!fieldValid) {
                if (!scrolled) {
                    // Any failure, including the cast of title to NestedScrollView, is ignored, so
                    // validation still completes without scrolling.
                    try {
                        dialogHolder.viewBindings?.let {
                            val scrollView = it.title as NestedScrollView
                            scrollView.smoothScrollTo(0, w.viewBinding.root.top)
                        }
                    } catch (e: Exception) {
                    }
                }
                // Setting the flag after the first invalid field keeps later invalid fields from
                // moving the scroll position, and it also becomes the return value.
                scrolled = true
            }
        }
        sectionWrappers.forEach { w ->
            var accepted = true
            if (w.binding.content.visibility == VISIBLE) {
                // Checkbox sections count only when checked. A TEXT section is always accepted.
                accepted = when (w.privacy.type) {
                    PrivacyType.CHECKBOX_DISABLED, PrivacyType.CHECKBOX_ENABLED -> w.isChecked
                    PrivacyType.TEXT -> true
                }
                if (!accepted) {
                    w.binding.warningFrame.visibility = VISIBLE
                    w.formView.viewBindings?.let {
                        val scrollView = it.title as NestedScrollView
                        // The view jumps to the bottom at once, then scrolls smoothly to the full
                        // content height after the next layout, so the warning frame just made
                        // visible is reached.
                        scrollView.fullScroll(View.FOCUS_DOWN)
                        scrollView.doOnLayout {
                            scrollView.smoothScrollTo(0, scrollView.getChildAt(0).height)
                        }
                    }
                }
            }
            if (!accepted) {
                scrolled = true
            }
        }
        return scrolled
    }
}
