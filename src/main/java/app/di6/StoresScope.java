/*
 * The tr.a_2 is wrapped with a StoresScope vr.b_2 in a yr.a_2 for ModuleDeclarations(4), and the
 * vr.b_2 then goes into session.d.
 */
package app.di6;

public abstract class StoresScope {
    public static final tr.a_2 scope;

    static {
        tr.a_2 session = new tr.a_2();
        vr.b_2 qualifier = new vr.b_2("StoresScope");
        yr.a_2 scopeDsl = new yr.a_2(qualifier, session);
        new ModuleDeclarations(4).invoke(scopeDsl);
        session.d.add(qualifier);
        scope = session;
    }
}
