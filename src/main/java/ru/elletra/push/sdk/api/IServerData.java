package ru.elletra.push.sdk.api;

/**
 * The push server's address and credentials, as a worker or service hands them to the API
 * clients.
 */
public interface IServerData {
    String getServerUrl();

    String getServerLogin();

    String getServerPassword();

    String getLogsUrl();

    String getAppVersion();
}
