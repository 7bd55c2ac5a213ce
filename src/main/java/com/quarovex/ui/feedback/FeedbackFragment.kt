/*
 * Hosts a feedback screen that forwards taps to FeedbackViewModel and renders its flows. Click
 * listeners call select, back and changeMode, and subject row clicks pass their id to select. Each
 * view-model flow gets its own coroutine in the view lifecycle scope and runs only while the view
 * is at least STARTED. A merged stream of true-only signals forces the subject list to rebind
 * completely.
 */
package com.quarovex.ui.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import coil.load
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tk.Resource
import java.io.File

class FeedbackFragment : BookFragment<FragmentFeedbackBinding>(R.layout.fragment_feedback) {

    private val model by viewModels<FeedbackViewModel>()
    /**
     * Assigned in onViewCreated before the subjects collector is launched, so handleSubjectsOf
     * never sees it uninitialised.
     */
    private lateinit var subjectsRowAdapter: DRowAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle is used so collectors stop when the view is destroyed and never touch
        // a stale binding.
        val owner = viewLifecycleOwner

        binding.run {

            // Both the photo and the add-photo button call select with a null id, unlike subject
            // rows, which pass theirs.
            photoView.setOnClickListener {
                model.select(null)
            }

            addPhotoView.setOnClickListener {
                model.select(null)
            }

            backView.setOnClickListener {
                model.back()
            }

            modeView.setOnClickListener {
                model.changeMode()
            }
        }

        // The adapter gets the fragment lifecycle and the selectedSubjectId flow, and it forwards
        // each row click to the model.
        subjectsRowAdapter =
            DRowAdapter(lifecycle, model.selectedSubjectId) { id ->
                model.select(id)
            }
        binding.subjectsRvView.adapter = subjectsRowAdapter

        // Each flow is collected only while the view is at least STARTED
        owner.lifecycleScope.launch {
            model.isLoading
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.progressBar.showIfTrue(it)
                }
        }

        owner.lifecycleScope.launch {
            model.photo
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { file ->
                    showPhotoOf(file)
                }
        }

        owner.lifecycleScope.launch {
            model.situations
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { resource ->
                    handleSituationsOf(resource)
                }
        }

        owner.lifecycleScope.launch {
            model.subjects
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { resource ->
                    handleSubjectsOf(resource)
                }
        }

        binding.run {
            owner.lifecycleScope.launch {
                // Only `true` values pass through; an initial `true` refreshes the list at start
                merge(
                    model.isSubjectMode.filter { it },
                    model.isSubjectNotSelected.filter { it },
                    model.isLoading.filter { it },
                    model.selectedSubjectId.map { it != null }.filter { it },
                ).onStart {
                    emit(true)
                }.collect {
                    // Rebinds every row even when the submitted list is unchanged. The safe call
                    // does nothing if no adapter is set.
                    subjectsRvView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun handleSubjectsOf(resource: Resource) {

        binding.subjectsRvView.showIfTrue(resource is Resource.Upon)

        resource.receiveIfSuccessFor(binding.subjectsRvView) { subjects ->
            subjectsRowAdapter.submitList(subjects)
        }
    }

    private fun handleSituationsOf(situations: Resource) {
        situations.receiveIfSuccessFor(binding.modeView) {
        }
    }

    private fun showPhotoOf(file: File?) = binding.run {

        if (file == null) {

            // Clears the previous image so an old photo is not shown when the card becomes visible
            // again.
            photoView.setImageDrawable(null)
            addPhotoView.visibility = View.VISIBLE
            photoCardView.visibility = View.GONE

        } else {

            // Coil shows the placeholder while the file loads, then crossfades to the image.
            photoView.load(file) {
                placeholder(R.drawable.bg_stroke)
                crossfade(true)
            }

            addPhotoView.visibility = View.GONE
            photoCardView.visibility = View.VISIBLE
        }
    }

}
