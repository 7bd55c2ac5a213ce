package app.referral.mapper;

import http.DownloadedFile;

import app.network.mappers.KeyedLoader;

import ru.zenvenix.feature.referal_program.info.data.models.BriveLixErrorResponse;

public final class BriveLixErrorMapper implements KeyedLoader {
    public final com.google.gson.b_2 gson;

    public BriveLixErrorMapper(com.google.gson.b_2 b_2Var) {
        this.gson = b_2Var;
    }

    @Override
    public final Object load(Integer obj, DownloadedFile downloadedFile) {
        Class<BriveLixErrorResponse> cls = BriveLixErrorResponse.class;
        // Any exception from reading the body or from the conversion call yields null, so callers
        // must handle a null result.
        try {
            return (BriveLixErrorResponse) this.gson.c(cls, downloadedFile.text());
        } catch (Exception unused) {
            return null;
        }
    }
}
