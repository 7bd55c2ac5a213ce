/*
 * Turns an error response body into a BriveLixErrorResponse using Gson and ignores the integer
 * argument.
 */
package app.referral.mapper;

import okhttp3.ResponseBody;

import app.network.mappers.KeyedLoader;

import ru.zenvenix.feature.referal_program.info.data.models.BriveLixErrorResponse;

public final class BriveLixErrorMapper implements KeyedLoader {
    public final com.google.gson.Gson gson;

    public BriveLixErrorMapper(com.google.gson.Gson b_2Var) {
        this.gson = b_2Var;
    }

    @Override
    public final Object load(Integer obj, ResponseBody downloadedFile) {
        Class<BriveLixErrorResponse> cls = BriveLixErrorResponse.class;
        try {
            return this.gson.fromJson(downloadedFile.string(), cls);
        } catch (Exception unused) {
            return null;
        }
    }
}
