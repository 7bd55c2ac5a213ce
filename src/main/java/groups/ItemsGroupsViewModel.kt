package groups

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.valueobject.Group
import com.quarovex.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The subgroups of the screen's `parent_id` group (the root groups without one), in their order. */
class ItemsGroupsViewModel(private val api: GzApi, handle: SavedStateHandle) : ViewModel() {

    private val parentId: Long = handle["parent_id"] ?: 0
    private val state = MutableStateFlow<Resource<List<Group>>>(Resource.loading())

    init {
        load()
    }

    fun groups(): Flow<Resource<List<Group>>> = state

    fun retry() = load()

    private fun load() {
        state.value = Resource.loading(state.value.data)
        viewModelScope.launch {
            state.value = try {
                Resource.success(api.getGroups(parentId.takeIf { it != 0L }).sortedBy { it.sort ?: Int.MAX_VALUE })
            } catch (e: Exception) {
                Resource.error(e, state.value.data)
            }
        }
    }
}
