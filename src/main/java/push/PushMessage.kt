package push

import com.fensanix.sdk.model.pojo.push.Notification

/**
 * A chat push: its [notification]'s key (body_loc_key) names the handler that shows it, its args (body_loc_args)
 * the texts.
 */
class PushMessage(val notification: Notification)
