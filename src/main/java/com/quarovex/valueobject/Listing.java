/*
 * Holds three values handed in at construction: a list holder, a status holder typed by Resource,
 * and a retry holder typed by Runnable. It returns each one unchanged through its getter. The type
 * parameter T is not used by any member.
 */
package com.quarovex.valueobject;

import tj.g_2;

public class Listing<T> {
    private hl.a_2<Runnable> retry;
    private g_2<Object> list;
    private g_2<Resource> status;

    public Listing(g_2<Object> list, g_2<Resource> status, hl.a_2<Runnable> retry) {
        this.list = list;
        this.status = status;
        this.retry = retry;
    }

    public g_2<Object> getList() {
        return list;
    }

    public g_2<Resource> getStatus() {
        return status;
    }

    public hl.a_2<Runnable> retry() {
        return retry;
    }
}
