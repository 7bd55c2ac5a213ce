package attributes;

import androidx.annotation.Keep;

/**
 * The subscriber's attributes in SubscriberInfo's "attributes" object. Gson fills it; nothing
 * reads its fields yet.
 */
@Keep
public class SubscriberAttributes {
}
