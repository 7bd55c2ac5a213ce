/*
 * Builds the body of an unsubscribe request and signs it during construction under the
 * "unsubscribe" label. The signed text is the address followed by the tokens joined by
 * DataParser.arrayToString, with the note appended only when one is given.
 */
package ru.elletra.push.sdk.api.requestParams;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import crypto.SignatureProvider;
import ru.elletra.push.sdk.utils.DataParser;

@Keep
public class UnsubscribeParams {

    private final String address;
    private String note;
    private String signature;
    private final String[] tokens;

    /*
     * Параметры запроса
     *
     * address  - адрес абонента
     * tokens   - массив удаляемых токенов
     * note     - примечание, входит в подпись
     */
    public UnsubscribeParams(Context context, String address, String[] tokens, String note) {
        this.address = address;
        this.tokens = tokens;
        // Computed before the branch because both forms of the signed text include it.
        String tokenList = DataParser.arrayToString(tokens);
        // With a null or empty note, the note field stays null and is left out of the signed text.
        // For example, address "a" and joined tokens "t" sign "at", while note "n" signs "atn".
        if(TextUtils.isEmpty(note)) {
            signature = SignatureProvider.getInstance(context, address).sign(context, "unsubscribe", String.format("%s%s", address, tokenList));
        } else {
            if(TextUtils.isEmpty(note)) return;
            this.note = note;
            signature = SignatureProvider.getInstance(context, address).sign(context, "unsubscribe", String.format("%s%s%s", address, tokenList, note));
        }
    }

    public String getAddress() {
        return address;
    }

    public String getNote() {
        return note;
    }

    public String getSignature() {
        return signature;
    }

    public String[] getTokens() {
        return tokens;
    }
}
