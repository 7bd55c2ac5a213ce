package facets

import com.quarovex.clean.domain.models.Filter
import wi.CheckedTextAdapter

/** A clean-domain facet's values on the clean facet screen (the twin of eh.FilterAdapter), each a checkable row with its name. */
class FacetAdapter(mode: Mode) : CheckedTextAdapter<Filter>(mode, Filter::value)
