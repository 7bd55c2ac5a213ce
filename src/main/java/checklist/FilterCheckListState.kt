package checklist

import app.filter.checklist.CheckItem
import app.sheet.ViewState

/** The check-list sheet's state: the filter's name and its values (null until the filter is found). */
class FilterCheckListState : ViewState() {
    var checkList: CheckList? = null

    data class CheckList(val title: String, val items: List<CheckItem>)
}
