package bundles

import app.state4.TextValue

/**
 * A titled collection of bundle products; BundleCollection is one kind.
 */
abstract class BundleCollectionBase {
    abstract val id: String
    abstract val label: TextValue
}
