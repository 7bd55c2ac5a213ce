package app.state4;

/**
 * The date formats the server sends and the screens print, each with its SimpleDateFormat
 * pattern. ISO values are read as an ISO-8601 instant.
 */
public enum DateFormatPattern {
    ISO("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    instant("yyyy-MM-dd'T'HH:mm:ss"),
    yyyyMMddHHmmss("yyyy-MM-dd HH:mm:ss"),
    dMMMM("d MMMM"),
    HHmm("HH:mm");

    public final String pattern;

    DateFormatPattern(String pattern) {
        this.pattern = pattern;
    }
}
