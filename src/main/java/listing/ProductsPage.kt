package listing

import com.quarovex.clean.domain.models.Meta
import com.quarovex.clean.domain.models.Product

/** A page of a group's products, with what they can be sorted and filtered by ([meta]). */
class ProductsPage(val list: List<Product>?, val meta: Meta?)
