package eh

import com.quarovex.valueobject.Filter
import wi.CheckedTextAdapter

/** A facet's values on the facet screen (FacetActivity), each a checkable row with its name. */
class FilterAdapter(mode: Mode) : CheckedTextAdapter<Filter>(mode, Filter::value)
