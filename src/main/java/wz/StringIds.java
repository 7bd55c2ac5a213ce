package wz;

import ru.zenvenix.R;

/**
 * The push SDK's error texts, as string resource ids.
 */
public final class StringIds {
    public static final int messageIdNull = R.string.push_message_id_null;
    public static final int addressNull = R.string.push_address_null;
    public static final int serverUrlNull = R.string.push_server_url_null;
    public static final int errorMessage = R.string.push_error_message;
    public static final int triesExceeded = R.string.push_tries_exceeded;
    public static final int unauthorized = R.string.push_unauthorized;
    public static final int notFound = R.string.push_not_found;
    public static final int responseNull = R.string.push_response_null;

    private StringIds() {
    }
}
